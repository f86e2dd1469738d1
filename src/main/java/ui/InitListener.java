package ui;

import android.util.Log;

/**
 * Runs once the ads SDK is initialised.
 */
public final class InitListener implements Runnable {
    @Override
    public final void run() {
        // Only logs that initialisation finished.
        Log.d("MyApplication", "Mobile Ads SDK initialized");
    }
}
