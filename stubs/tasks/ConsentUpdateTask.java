// Stand-in for the consent SDK's update request: no consent server here, the answer is "not required".
package tasks;

import android.app.Activity;

import com.google.android.gms.internal.ads.uo0;

import consent.ConsentParams;
import consentinfo.ConsentUpdater;

import java.util.function.Consumer;

public class ConsentUpdateTask implements Runnable {
    public final ConsentUpdater updater;
    public final Activity activity;
    public final ConsentParams params;
    public final Runnable onSuccess;
    public final Consumer<uo0> onFailure;
    public final int kind;

    public ConsentUpdateTask(ConsentUpdater updater, Activity activity, ConsentParams params,
                             Runnable onSuccess, Consumer<uo0> onFailure, int kind) {
        this.updater = updater;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    /** Consent is not required: the status is marked updated and onSuccess runs. */
    @Override
    public void run() {
        updater.status.updated = true;
        onSuccess.run();
    }
}
