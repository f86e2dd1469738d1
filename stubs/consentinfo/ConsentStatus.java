// Stand-in for the consent SDK's consent information.
package consentinfo;

import android.app.Activity;

import com.google.android.gms.internal.ads.jv0;

public class ConsentStatus {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentUpdater updater = new ConsentUpdater(this);
    /** Set once an update succeeded. */
    public boolean updated;

    public boolean canRequestAds() {
        return updated;
    }

    /** No form is required here, so it is dismissed at once without an error. */
    public void loadAndShowFormIfRequired(Activity activity, jv0 onDismissed) {
        onDismissed.submit(null);
    }
}
