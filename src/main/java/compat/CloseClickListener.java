/*
 * Finishes the held activity whenever its view is clicked. The stored kind does not change what
 * onClick does.
 */
package compat;

import android.app.Activity;
import android.view.View;

/**
 * The close button of a screen; kind 3 SelectFrame.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public CloseClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
