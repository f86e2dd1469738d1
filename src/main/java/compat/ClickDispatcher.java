/*
 * Click handler that finishes the held activity on every click. The kind value is stored, but each
 * kind takes the same path.
 */
package compat;

import android.app.Activity;
import android.view.View;

/**
 * The close button of a screen; kind 2 DisplayGalleryActivity.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ClickDispatcher(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
