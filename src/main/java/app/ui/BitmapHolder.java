package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

/**
 * The photo of MultiTouchView: where its centre sits and how much it is scaled. The bitmap is
 * shared, so a later photo keeps the place and scale of the first.
 */
public final class BitmapHolder {
    public static int count = 0;
    public static Bitmap bitmap;
    public float centerX;
    public float centerY;
    public float scale = 1.0f;

    /** Centres the photo on the screen, scaled to the screen's width. */
    public final void load(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        this.centerX = metrics.widthPixels / 2.0f;
        this.centerY = metrics.heightPixels / 2.0f;
        // Call only after bitmap is set. For example, a 1080 px wide screen and a 540 px wide
        // bitmap give scale 2.0.
        this.scale = (float) metrics.widthPixels / bitmap.getWidth();
    }
}
