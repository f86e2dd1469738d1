/*
 * Sets up app-wide ad handling and shows an app-open ad each time the process comes to the
 * foreground. At application start it registers itself for activity callbacks, logs a parsed SDK
 * version, starts AdsInitializer and builds the AppOpenAdManager. Activity starts keep
 * currentActivity pointing at the latest started activity, and the ON_START handler hands that
 * activity to the manager. The manager's isShowingAd flag stops activities started while an ad is
 * showing from being recorded.
 */
package com.zenvetor.womencottonsarees;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.Version;

import sdk.AdsInitializer;

import listeners.OnShowAdCompleteListener;

import ui.AppOpenAdManager;
import ui.InitListener;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Created at the end of onCreate. onActivityStarted reads its isShowingAd flag, so it must
     * exist before any activity starts.
     */
    public AppOpenAdManager appOpenAdManager;

    /**
     * Last activity started while no ad was showing. It stays null until the first such start and
     * is the target of onMoveToForeground.
     */
    public Activity currentActivity;
    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);

        // Log the Mobile Ads SDK version.
        StringBuilder builder = new StringBuilder("Google Mobile Ads SDK Version: ");
        AdsInitializer.getInstance();
        // The split argument is a regex, hence the escaped dot. "23.3.0" gives three parts and
        // Version(23, 3, 0); any other part count, or a non-numeric part, falls back to 0.0.0.
        String[] parts = TextUtils.split("23.3.0", "\\.");
        Version version;
        if (parts.length != 3) {
            version = new Version(0, 0, 0);
        } else {
            try {
                version = new Version(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                version = new Version(0, 0, 0);
            }
        }
        Log.d("MyApplication", builder.append(version).toString());

        InitListener initListener = new InitListener();
        AdsInitializer.getInstance().initialize(this, initListener);

        ProcessLifecycleOwner.y.v.a(this);
        appOpenAdManager = new AppOpenAdManager(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        // Shows the ad on the activity recorded last. The completion listener is built around the
        // same manager.
        appOpenAdManager.showAdIfAvailable(currentActivity, new OnShowAdCompleteListener(appOpenAdManager));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Updating the currentActivity only when an ad is not showing.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

}
