package androidx.activity.result;

import android.app.Activity;
import android.content.ClipDescription;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Two roles. The consent manager: r its log tag, s the activity, t an AtomicBoolean set once ads
 * are initialised. The content holder below API 25: r the clip, s its description, t the link.
 */
public final class c_2 {
    public final Object r;
    public final Object s;
    public final Object t;

    public c_2(Activity activity) {
        // r doubles as the log tag that ConsentFailureCallback casts to String.
        this.r = "ConsentManager";
        this.s = activity;
        // Starts false, so ads count as not initialised until something sets it.
        this.t = new AtomicBoolean(false);
    }

    // The two ints (kind and flags of the compiled form) are not kept.
    public c_2(Uri clip, ClipDescription description, Uri metaData, int kind, int flags) {
        this.r = clip;
        this.s = description;
        this.t = metaData;
    }
}
