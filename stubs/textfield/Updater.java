// Stand-in for the material text field's counter: shows the field's length.
package textfield;

import android.widget.EditText;
import android.widget.TextView;

public class Updater {
    public final EditText editText;
    public final TextView counter;

    public Updater(EditText editText, TextView counter) {
        this.editText = editText;
        this.counter = counter;
    }

    public void update() {
        counter.setText(String.valueOf(editText.length()));
    }
}
