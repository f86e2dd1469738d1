/*
 * Handles the image screen's clicks by action code. Code 0 shares the file at imagePath through a
 * chooser. Any other code either shows a registered ad, handing it a DeferredAction with code 2
 * and this listener as its callback, or, with no ad, returns to the gallery and finishes the image
 * screen.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvetor.womencottonsarees.DisplayGalleryActivity;
import com.zenvetor.womencottonsarees.R;
import com.zenvetor.womencottonsarees.imageView1;

import java.io.File;

import adcontrol.AdController;
import ads.AdRegistry;

public final class ImageClickListener implements View.OnClickListener {
    public final int action;
    public final imageView1 host;

    public ImageClickListener(imageView1 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                imageView1 activity = this.host;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.sharesubject));
                // The stream URI is built from imagePath as a file on disk.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.imagePath)));
                // The wildcard image type lets any app that accepts images appear in the chooser.
                shareIntent.setType("image/*");
                // The receiving app gets read permission on the stream URI; without it the chooser
                // target may be unable to open the file.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.shareto)));
                return;
            }
            default: {
                AdController ad = AdRegistry.ad;
                // With an ad registered, the gallery is not opened and the screen is not finished
                // on this click.
                if (ad != null) {
                    ad.show(this.host);
                    AdRegistry.ad.setCallback(new DeferredAction(2, this));
                    return;
                }
                this.host.startActivity(new Intent(this.host, DisplayGalleryActivity.class));
                this.host.finish();
                return;
            }
        }
    }
}
