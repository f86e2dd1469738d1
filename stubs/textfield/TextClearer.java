// Stand-in for the material text field's clear-text end icon: shown while the field has text.
package textfield;

import android.view.View;
import android.widget.EditText;

public class TextClearer {
    public EditText editText;
    public final View icon;

    public TextClearer(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void refresh() {
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
