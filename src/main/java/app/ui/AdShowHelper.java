/*
 * Logs an optional error, then starts ad SDK initialization with the host's activity when consent
 * allows requesting ads.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.uo0;

import sdk.AdsInitializer;

import java.util.concurrent.atomic.AtomicBoolean;

import consentinfo.ConsentStatus;

public final class AdShowHelper {
    public final androidx.activity.result.c_2 host;
    public final ConsentStatus consent;

    public AdShowHelper(androidx.activity.result.c_2 host, ConsentStatus consent) {
        this.host = host;
        this.consent = consent;
    }

    public final void showAdIfAllowed(uo0 error) {
        androidx.activity.result.c_2 holder = this.host;
        if (error != null) {
            Log.w((String) holder.r, String.format("%s: %s", error.r, (String) error.s));
        }

        if (this.consent.canRequestAds()) {
            // getAndSet(true) lets only the first allowed call initialize, and later calls find
            // the flag already true and skip it; when consent is refused, the flag is left unset.
            if (!((AtomicBoolean) holder.t).getAndSet(true)) {
                Activity activity = (Activity) holder.s;
                AdsInitializer.getInstance().initialize(activity, null);
            }
        }
    }
}
