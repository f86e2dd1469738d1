package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Views are sized from size; the first highlightCount items get a blue background.
 */
public final class BitmapGridAdapter extends BaseAdapter {
    public final Context context;
    public final Bitmap[] bitmaps;
    public final int highlightCount;
    public int size = 0;

    public BitmapGridAdapter(Context context, Bitmap[] bitmaps, int highlightCount, int size) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.highlightCount = highlightCount;
        this.size = size;
    }

    public final int getCount() {
        return this.bitmaps.length;
    }

    public final Object getItem(int position) {
        return this.bitmaps[position];
    }

    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        Bitmap[] items = this.bitmaps;
        if (convertView == null) {
            imageView = new ImageView(this.context);
            int w = items[position] != null ? items[position].getWidth() : 0;
            int h = items[position] != null ? items[position].getHeight() : 0;
            int size = this.size;
            AbsListView.LayoutParams layout;

            if (w < h) {
                // Both orientations yield the same box: for size 150, width 100 and height 100+50
                // = 150.
                layout = new AbsListView.LayoutParams((int)(size / 1.5), (int)(size / 1.5) + size / 3);
            } else {
                layout = new AbsListView.LayoutParams((int)(size / 1.5), (int)(size / 1.5) + size / 3);
            }

            imageView.setLayoutParams(layout);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        // Highlight is set on every call, so a recycled view drops the one of its old position.
        imageView.setBackgroundColor(position < this.highlightCount ? -16776961 : 0);
        imageView.setImageBitmap(this.bitmaps[position]);
        return imageView;
    }
}
