/*
 * Handles the Stickers screen's buttons by kind. Save puts a capture of mainFrame in the static
 * ImageStore and opens OfFitting, leaving Stickers underneath. Back only finishes. Any other kind
 * hides the sticker and resets the list, the current holder and the count together, so the three
 * agree on an empty list.
 */
package ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.zenvetor.womencottonsarees.OfFitting;
import com.zenvetor.womencottonsarees.Stickers;

import store.ImageStore;

/**
 * Stickers' buttons: kind 0 save, 1 iv_2 (back), 2 Steakers1 (takes the sticker off).
 */
public final class StickerClickListener implements View.OnClickListener {
    public final Stickers screen;
    public final int kind;

    public StickerClickListener(Stickers screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Stickers activity = this.screen;
        switch (this.kind) {
            case 0: {
                // The picture with its sticker is captured from mainFrame and handed to OfFitting.
                activity.mainFrame.setDrawingCacheEnabled(true);
                ImageStore.bitmap = Bitmap.createBitmap(activity.mainFrame.getDrawingCache());
                activity.mainFrame.setDrawingCacheEnabled(false);
                activity.startActivity(new Intent(activity, OfFitting.class));
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            default: {
                // These four resets undo what a sticker tap in GalleryItemClickListener sets up:
                // visibility, list entry, holder and count.
                activity.stickerView1.setVisibility(View.GONE);
                activity.stickerItems.clear();
                activity.stickerHolder = null;
                activity.count = 0;
                return;
            }
        }
    }
}
