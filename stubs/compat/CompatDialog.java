// Stand-in for appcompat's AlertDialog: the platform dialog, filled from its controller when shown.
package compat;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class CompatDialog extends AlertDialog {
    public final DialogController controller = new DialogController(this);

    public CompatDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The controller's button icons are ignored here, though appcompat's alert controller
        // shows them.
        setMessage(controller.message);
        if (controller.negativeText != null) {
            setButton(BUTTON_NEGATIVE, controller.negativeText, controller.negativeMessage);
        }
        if (controller.positiveText != null) {
            setButton(BUTTON_POSITIVE, controller.positiveText, controller.positiveMessage);
        }
        super.onCreate(savedInstanceState);
    }
}
