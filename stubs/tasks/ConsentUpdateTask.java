// Stand-in for the consent SDK's update request: no consent server here, the answer is "not required".
package tasks;

import android.app.Activity;

import com.google.android.gms.internal.ads.uo0;

import consent.ConsentParams;
import consentinfo.ConsentUpdater;

import java.util.function.Consumer;

public class ConsentUpdateTask implements Runnable {
    public final ConsentUpdater updater;
    public final Runnable onSuccess;

    public ConsentUpdateTask(ConsentUpdater updater, Activity activity, ConsentParams params,
                             Runnable onSuccess, Consumer<uo0> onFailure, int kind) {
        this.updater = updater;
        // Params and onFailure are dropped, though real updates can fail.
        this.onSuccess = onSuccess;
    }

    /** Consent is not required: the status is marked updated and onSuccess runs. */
    @Override
    public void run() {
        updater.status.updated = true;
        onSuccess.run();
    }
}
