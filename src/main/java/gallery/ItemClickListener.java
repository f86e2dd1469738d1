/*
 * Casts the target to OfFitting on every tap, whatever the kind. The adapter position indexes
 * thumbs directly, so the strip's adapter must hold the thumbnails in the same order and number.
 */
package gallery;

import android.view.View;
import android.widget.AdapterView;

import com.zenvetor.womencottonsarees.OfFitting;

/**
 * Strip taps; kind 2 (OfFitting, the only one) lays the tapped thumbnail on outerFrame.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OfFitting activity = (OfFitting) this.target;
        activity.outerFrame.setImageBitmap(activity.thumbs[position]);
    }
}
