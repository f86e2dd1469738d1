// Stand-in for the consent SDK's information updater.
package consentinfo;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ConsentUpdater {
    public final ConsentStatus status;
    /** Runs the update on the main looper. */
    public final Executor executor = new Handler(Looper.getMainLooper())::post;

    public ConsentUpdater(ConsentStatus status) {
        this.status = status;
    }
}
