// Stand-in for the ads SDK's entry point: initialising marks the SDK ready.
package sdk;

import android.content.Context;
import android.util.Log;

public class AdsInitializer {
    public static final AdsInitializer instance = new AdsInitializer();

    public boolean initialized;

    public static AdsInitializer getInstance() {
        return instance;
    }

    /** Marks the SDK initialized, then runs the callback when one is given. */
    public void initialize(Context context, Runnable onInitialized) {
        Log.d("AdsInitializer", "Initialized from " + context.getClass().getSimpleName());
        initialized = true;
        if (onInitialized != null) {
            // Runs the callback at once, not asynchronously as the real SDK does.
            onInitialized.run();
        }
    }
}
