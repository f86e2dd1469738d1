/*
 * Turns gesture detector callbacks into actions on a HorizontalListView. Down and fling go
 * straight to the list, and a scroll shifts the list's nextX offset and asks for layout. Long
 * press and single tap find the child under the touch point and report its adapter position to the
 * list's item listeners. Item callbacks are suppressed while the list's blockTouch is set.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvetor.womencottonsarees.HorizontalListView;

public final class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final HorizontalListView list;

    public GalleryGestureListener(HorizontalListView list) {
        this.list = list;
    }

    public final boolean onDown(MotionEvent e) {
        this.list.handleDown(e);
        return true;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.list.handleFling(velocityX);
        return true;
    }

    public final void onLongPress(MotionEvent e) {
        int childIndex;
        View child;
        HorizontalListView listView = this.list;
        // The list's pressed child is released first, whether or not a child is hit.
        listView.releasePressedChild();
        childIndex = listView.getChildIndexAt((int)e.getX(), (int)e.getY());
        if (childIndex >= 0 && !listView.blockTouch) {
            child = listView.getChildAt(childIndex);
            AdapterView.OnItemLongClickListener listener = listView.getOnItemLongClickListener();
            if (listener != null) {
                // Child index plus firstAdapterIndex gives the adapter position: child 2 with
                // firstAdapterIndex 10 is position 12.
                int position = childIndex + listView.firstAdapterIndex;
                boolean handled = listener.onItemLongClick(listView, child, position, listView.adapter.getItemId(position));
                if (handled) {
                    // Haptic feedback is given only when the listener returns true.
                    listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }
        }
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        HorizontalListView listView = this.list;
        listView.setDisallowParentIntercept(true);
        HorizontalListView.beginTouchScroll(listView);
        listView.releasePressedChild();
        // distanceX is the previous x minus the current x. nextX takes its truncated value but
        // updateOverscroll gets the rounded one, so 2.6 adds 2 to nextX and passes 3.
        int dx = (int)distanceX;
        listView.nextX += dx;
        HorizontalListView.updateOverscroll(listView, Math.round(distanceX));
        listView.requestLayout();
        return true;
    }

    public final boolean onSingleTapConfirmed(MotionEvent e) {
        HorizontalListView listView = this.list;
        listView.releasePressedChild();
        AdapterView.OnItemClickListener clickListener = listView.getOnItemClickListener();
        int childIndex = listView.getChildIndexAt((int)e.getX(), (int)e.getY());
        if (childIndex >= 0 && !listView.blockTouch) {
            View child = listView.getChildAt(childIndex);
            int position = childIndex + listView.firstAdapterIndex;
            // true is returned only when an item listener got the tap; otherwise the list's own
            // click listener runs, and false is returned even if it fired.
            if (clickListener != null) {
                clickListener.onItemClick(listView, child, position, listView.adapter.getItemId(position));
                return true;
            }
        }
        View.OnClickListener extraClick = listView.clickListener;
        if (extraClick != null && !listView.blockTouch) {
            extraClick.onClick(listView);
        }
        return false;
    }
}
