/*
 * Handles front-screen clicks by action code: code 0 opens the frame selection screen, and any
 * other code asks for exit confirmation in an alert dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.zenvetor.womencottonsarees.FrontScreen;
import com.zenvetor.womencottonsarees.R;
import com.zenvetor.womencottonsarees.SelectFrame;

public final class FrontClickListener implements View.OnClickListener {
    public final FrontScreen screen;
    public final int action;

    public FrontClickListener(FrontScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                FrontScreen activity = this.screen;
                activity.startActivity(new Intent(activity, SelectFrame.class));
                return;
            }
            default: {
                FrontScreen activity = this.screen;
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                dialog.setTitle(activity.getString(R.string.please_confirm));
                dialog.setMessage(activity.getString(R.string.youwantexit));
                // Both buttons get an ExitDialogListener holding this listener, through which it
                // reaches the screen; the yes button uses code 0 and the no button uses code 1.
                dialog.setPositiveButton(activity.getString(R.string.yes), new ExitDialogListener(this, 0));
                dialog.setNegativeButton(activity.getString(R.string.no), new ExitDialogListener(this, 1));
                // The dialog is shown right after it is built, and no reference to it is kept.
                dialog.show();
                return;
            }
        }
    }
}
