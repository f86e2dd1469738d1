/*
 * Dialog button handler chosen by kind. Kind 0 only dismisses. Any other kind asks the held
 * FrameFitting for the camera permission under request code 100, so a result handler for that code
 * decides what follows.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenvetor.womencottonsarees.FrameFitting;

import core.Permissions;

/**
 * The camera rationale dialog's buttons: kind 0 "DONT ALLOW", 1 "ALLOW".
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final FrameFitting activity;
    public final int kind;

    public PermissionDialogListener(FrameFitting activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                Permissions.request(this.activity, new String[]{"android.permission.CAMERA"}, 100);
                return;
            }
        }
    }
}
