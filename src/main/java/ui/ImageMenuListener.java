/*
 * Handles imageView's buttons using the file at imagePath. Share opens a chooser and leaves this
 * screen open. The other kinds fall through, reopen DisplayGalleryActivity and finish this screen;
 * kind 2 deletes the file first, so the gallery opens after the file is gone.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvetor.womencottonsarees.DisplayGalleryActivity;
import com.zenvetor.womencottonsarees.R;
import com.zenvetor.womencottonsarees.imageView;

import java.io.File;

/**
 * imageView's buttons: kind 0 share, 1 my work, 2 delete.
 */
public final class ImageMenuListener implements View.OnClickListener {
    public final imageView host;
    public final int kind;

    public ImageMenuListener(imageView host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        imageView activity = this.host;
        switch (this.kind) {
            case 0: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.sharesubject));
                // The stream is a file URI built from the saved picture's path.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.imagePath)));
                shareIntent.setType("image/*");
                // The read grant lets the app chosen in the chooser open that stream.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.shareto)));
                return;
            }
            case 2: {
                new File(activity.imagePath).delete();
                // break rather than return, so the delete goes on to reopen the gallery.
                break;
            }
        }
        // My work, and the gallery again after a delete.
        activity.startActivity(new Intent(activity, DisplayGalleryActivity.class));
        // Finishing keeps this image's screen off the back stack behind the gallery.
        activity.finish();
    }
}
