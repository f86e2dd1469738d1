/*
 * Shows image files named in a static list of paths as same-size, cropped grid tiles, decoding
 * each file at one-eighth resolution on every getView call. The path list is shared by all
 * instances, so every adapter's count follows its current size.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ImagePathAdapter extends BaseAdapter {
    /**
     * Raw list whose entries are cast to String in getView; a non-String entry throws
     * ClassCastException there.
     */
    public static final ArrayList imagePaths = new ArrayList();
    public final Context context;
    /**
     * One options object is reused for every decode, and getView sets both of its fields before
     * each use.
     */
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public int thumbSize = 0;

    public ImagePathAdapter(Context context, int thumbSize) {
        this.context = context;
        this.thumbSize = thumbSize;
    }

    public final int getCount() {
        return imagePaths.size();
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // inSampleSize 8 divides each dimension by 8, so a 4000 by 3000 photo decodes to 500 by
        // 375, one sixty-fourth of the pixels.
        this.decodeOptions.inSampleSize = 8;
        this.decodeOptions.inJustDecodeBounds = false;
        // Decoding happens on every call, even for recycled views; a missing or unreadable file
        // gives a null bitmap, shown as an empty tile.
        Bitmap bitmap = BitmapFactory.decodeFile((String) imagePaths.get(position), this.decodeOptions);

        if (convertView == null) {
            imageView = new ImageView(this.context);
            int thumb = this.thumbSize;
            // Every tile gets the same size: for thumb 300, width 200 and height 200+100 = 300.
            AbsListView.LayoutParams layout = new AbsListView.LayoutParams((int)(thumb / 1.5), (int)(thumb / 1.5) + thumb / 3);

            imageView.setLayoutParams(layout);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageBitmap(bitmap);
        return imageView;
    }
}
