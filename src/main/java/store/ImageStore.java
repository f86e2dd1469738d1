package store;

import android.graphics.Bitmap;

/**
 * The picture handed from screen to screen: FrameFitting and Stickers put it here, Stickers and
 * OfFitting show it, imageView1 clears it.
 */
public final class ImageStore {
    /**
     * One static picture; each writer replaces the one before.
     */
    public static Bitmap bitmap;
}
