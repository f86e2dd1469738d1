// Stand-in for the ads SDK's interstitial holder: the stand-in network has no fill.
package ads;

import android.app.Activity;
import android.util.Log;

import adcontrol.AdController;

public class AdRegistry {
    /** The loaded interstitial; no fill leaves it null, and only a test sets it. */
    public static AdController ad;

    /** Asks for an interstitial for the activity; the answer is always no fill. */
    public static void register(Activity activity) {
        Log.d("AdRegistry", "Interstitial requested for " + activity.getClass().getSimpleName() + ": no fill");
    }
}
