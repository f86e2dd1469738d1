/*
 * Shows an array of bitmaps as stretched images on a dark grey, padded background. Background,
 * padding and scaling are set once per new view, and reused views only receive the bitmap for
 * their new position.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class BitmapStripAdapter extends BaseAdapter {
    public final Context context;
    public final Bitmap[] bitmaps;

    public BitmapStripAdapter(Context context, Bitmap[] bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    public final int getCount() {
        return this.bitmaps.length;
    }

    public final Object getItem(int position) {
        // Items are the boxed positions, not the bitmaps, so callers index bitmaps themselves.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this.context);
            // FIT_XY stretches each bitmap to fill the view, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundColor(Color.DKGRAY);
            imageView.setPadding(10, 10, 10, 10);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageBitmap(this.bitmaps[position]);
        return imageView;
    }
}
