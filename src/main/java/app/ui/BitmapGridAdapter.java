/*
 * Feeds a fixed array of bitmaps to a grid as one cropped, padded image per position. All cells
 * are sized from one base value, and the first highlightCount positions are drawn on a blue
 * background.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class BitmapGridAdapter extends BaseAdapter {
    public final Context context;
    public final Bitmap[] bitmaps;
    /**
     * Positions below this count are highlighted; 0 or a negative count highlights none.
     */
    public final int highlightCount;
    /**
     * Read only when a new view is created, so a later change affects only views built after it.
     */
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
        // Returns the bitmap itself; a position outside the array throws
        // ArrayIndexOutOfBoundsException.
        return this.bitmaps[position];
    }

    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(this.context);
            int size = this.size;
            // Every item gets the same box: for size 150, width 100 and height 100+50 = 150.
            AbsListView.LayoutParams layout = new AbsListView.LayoutParams((int)(size / 1.5), (int)(size / 1.5) + size / 3);

            // Both terms truncate: size 100 gives width 66 and height 66+33 = 99.
            imageView.setLayoutParams(layout);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        // Highlight is set on every call, so a recycled view drops the one of its old position.
        imageView.setBackgroundColor(position < this.highlightCount ? Color.BLUE : Color.TRANSPARENT);
        imageView.setImageBitmap(this.bitmaps[position]);
        return imageView;
    }
}
