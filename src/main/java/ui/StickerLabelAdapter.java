package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The sticker list's cells: one label each, on a solid cell of fixed width, two shades in turn.
 */
public final class StickerLabelAdapter extends BaseAdapter {
    public final Context context;
    public final String[] labels;

    public StickerLabelAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
    }

    public final int getCount() {
        return this.labels.length;
    }

    public final Object getItem(int position) {
        // position must lie in 0..labels.length-1.
        return this.labels[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new view on every call; convertView is never reused. HorizontalListView caches cells,
        // so it asks once per position.
        TextView cell = new TextView(this.context);
        cell.setText(this.labels[position]);
        // Even positions get the first shade, odd positions the second.
        cell.setBackgroundColor(position % 2 == 0 ? 0xFFE91E63 : 0xFF9C27B0);
        // 80dp wide; the list gives the height.
        int width = (int) (80 * this.context.getResources().getDisplayMetrics().density);
        // For example, density 2.0 gives 160 px.
        cell.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        return cell;
    }
}
