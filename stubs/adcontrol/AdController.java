// Stand-in for the ads SDK's full-screen ad: there is no ad network here, so the ad closes at once.
package adcontrol;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdController {
    public Runnable callback;

    /** The ad is dismissed on the main looper's next turn, after the caller set its callback. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.run();
            }
        });
    }

    /** Runs when the ad is dismissed. */
    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
