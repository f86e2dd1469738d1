package callbacks;

import android.app.Activity;

import androidx.activity.result.c_2;

import app.compat.CompatDelegate;
import app.ui.AdShowHelper;

import consentinfo.ConsentStatus;

/**
 * The consent update succeeded: asks for the consent form; its dismissal reaches AdShowHelper.
 */
public final class ConsentSuccessListener implements Runnable {
    public final c_2 manager;
    public final ConsentStatus status;

    public ConsentSuccessListener(c_2 manager, ConsentStatus status) {
        this.manager = manager;
        this.status = status;
    }

    /**
     * manager.s must be the Activity from c_2's activity constructor. The content-holder form
     * keeps a ClipDescription there, and the cast would fail.
     */
    @Override
    public final void run() {
        // Kind 10: the form's dismissal.
        this.status.loadAndShowFormIfRequired((Activity) this.manager.s,
                new CompatDelegate(10, new AdShowHelper(this.manager, this.status)));
    }
}
