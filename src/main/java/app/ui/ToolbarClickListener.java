/*
 * Handles FrameFitting's toolbar by kind, working on the static photo in BitmapHolder and the
 * static capture in ImageStore. Kind 0 starts a picker whose answer comes back under request 1,
 * kind 1 mirrors the shared photo in place, and any other kind snapshots mainFrame and moves on to
 * Stickers.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.zenvetor.womencottonsarees.FrameFitting;
import com.zenvetor.womencottonsarees.Stickers;

import store.ImageStore;

/**
 * FrameFitting's toolbar: kind 0 camera, 1 flip, 2 ok.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final FrameFitting activity;
    public final int kind;

    public ToolbarClickListener(FrameFitting activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        FrameFitting activity = this.activity;
        switch (this.kind) {
            case 0: {
                // A photo from the gallery, or one from the camera written to tempFile; both
                // come back as request 1.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera saves its image to tempFile instead of returning it in the result
                // intent.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.tempFile));
                Intent chooser = Intent.createChooser(pick, "Select Picture");
                // EXTRA_INITIAL_INTENTS puts the camera next to the gallery apps in one chooser.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                activity.startActivityForResult(chooser, 1);
                return;
            }
            case 1: {
                Bitmap photo = BitmapHolder.bitmap;
                Matrix mirror = new Matrix();
                // Scaling x by -1 gives a left-right mirror. createBitmap applies it at the same
                // width and height.
                mirror.preScale(-1.0f, 1.0f);
                // The result replaces the static bitmap, so every holder that draws it shows the
                // flip. The bitmap must already be set, or photo.getWidth throws.
                BitmapHolder.bitmap = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mirror, false);
                activity.canvasView.invalidate();
                return;
            }
            default: {
                // The drawing cache is switched on only for this capture and off again right after
                // it.
                activity.mainFrame.setDrawingCacheEnabled(true);
                ImageStore.bitmap = Bitmap.createBitmap(activity.mainFrame.getDrawingCache());
                activity.mainFrame.setDrawingCacheEnabled(false);
                activity.startActivity(new Intent(activity, Stickers.class));
                return;
            }
        }
    }
}
