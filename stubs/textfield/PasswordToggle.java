// Stand-in for the material text field's password toggle end icon: checked while the text shows.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

public class PasswordToggle {
    public EditText textView;
    public final Checkable icon;

    public PasswordToggle(EditText textView, Checkable icon) {
        this.textView = textView;
        this.icon = icon;
    }

    public void refresh() {
        icon.setChecked(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
