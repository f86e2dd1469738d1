package listeners;

import android.util.Log;

import ui.AppOpenAdManager;

/**
 * Told when the app open ad is done with, shown or not.
 */
public final class OnShowAdCompleteListener {
    public final AppOpenAdManager manager;

    public OnShowAdCompleteListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    /**
     * Called whether or not an ad showed; it only logs.
     */
    public final void onShowAdComplete() {
        Log.d("MyApplication", "App open ad complete");
    }
}
