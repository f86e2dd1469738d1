package ui;

import android.app.Activity;
import android.app.Application;

import adcontrol.AdController;

import listeners.OnShowAdCompleteListener;

/**
 * Shows the app open ad when there is one. Nothing loads one here (no fill); only a test sets ad.
 */
public final class AppOpenAdManager {
    public boolean isShowingAd;
    public AdController ad;

    public AppOpenAdManager(Application application) {
    }

    public final void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        // A second call while an ad shows is dropped, and its listener is never told.
        if (this.isShowingAd) {
            return;
        }
        if (this.ad == null) {
            // With no ad the caller is told at once, so it carries on without waiting.
            listener.onShowAdComplete();
            return;
        }
        this.isShowingAd = true;
        // On dismissal the ad is spent: the mark and the ad are cleared before the listener hears.
        this.ad.setCallback(() -> {
            this.isShowingAd = false;
            this.ad = null;
            listener.onShowAdComplete();
        });
        this.ad.show(activity);
    }
}
