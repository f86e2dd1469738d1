package com.zenvetor.womencottonsarees;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;

import app.ui.GalleryGestureListener;
import app.ui.ScrollState;

/**
 * A list laid out left to right, scrolled by nextX. GalleryGestureListener turns touches into
 * drags, flings and item clicks; a fling runs through the scroller, one layout pass per frame.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    // Scroll offset in pixels the next layout pass shows; maxX is the offset of the list's end.
    public int nextX;
    public int maxX;
    // Adapter position of the first child; child indices count from it.
    public int firstAdapterIndex;
    // Set when a touch stops a fling, so that touch clicks nothing.
    public boolean blockTouch;
    public View.OnClickListener clickListener;
    public ScrollState scrollState = ScrollState.SCROLL_STATE_IDLE;
    public View pressedChild;
    // One view per adapter position, made once; only those on screen are children.
    public final ArrayList<View> cells = new ArrayList<View>();
    public final Scroller scroller;
    public final GestureDetector gestureDetector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GalleryGestureListener(this));
    }

    /**
     * Marks a drag in progress; onTouchEvent returns the state to idle on lift or cancel.
     */
    public static void beginTouchScroll(HorizontalListView list) {
        list.scrollState = ScrollState.SCROLL_STATE_TOUCH_SCROLL;
    }

    /** A drag past either end is held at that end. */
    public static void updateOverscroll(HorizontalListView list, int dx) {
        // Clamps nextX into 0..maxX. For example, maxX 500 and nextX 620 give 500, and -30 gives
        // 0.
        list.nextX = Math.max(0, Math.min(list.nextX, list.maxX));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Cached cells belong to the old adapter, so they are dropped and rebuilt from position 0
        // on the next layout.
        cells.clear();
        nextX = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    public void handleDown(MotionEvent e) {
        // Decided before the fling is stopped, because the state is reset to idle two lines below.
        blockTouch = scrollState == ScrollState.SCROLL_STATE_FLING;
        scroller.forceFinished(true);
        scrollState = ScrollState.SCROLL_STATE_IDLE;
        releasePressedChild();
        int index = getChildIndexAt((int) e.getX(), (int) e.getY());
        // A touch that only stopped a fling gets no pressed highlight.
        if (!blockTouch && index >= 0) {
            pressedChild = getChildAt(index);
            pressedChild.setPressed(true);
        }
    }

    public void handleFling(float velocityX) {
        // A finger moving right (positive velocity) brings earlier items back, so nextX falls.
        scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        scrollState = ScrollState.SCROLL_STATE_FLING;
        requestLayout();
    }

    public void releasePressedChild() {
        if (pressedChild != null) {
            pressedChild.setPressed(false);
            pressedChild = null;
        }
    }

    /** Index of the child under (x, y), or -1. */
    public int getChildIndexAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Right and bottom are exclusive, so a point on an edge shared by two children belongs
            // to one of them only.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    public void setDisallowParentIntercept(Boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Up and cancel are handled before the detector sees the event: the press is cleared,
        // interception is handed back to the parent, and a drag ends.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            releasePressedChild();
            setDisallowParentIntercept(false);
            if (scrollState == ScrollState.SCROLL_STATE_TOUCH_SCROLL) {
                scrollState = ScrollState.SCROLL_STATE_IDLE;
            }
        }
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so the detector receives the whole gesture.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        // While a fling runs, each pass takes the scroller's current offset.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // All children are removed and re-added on every pass; cells keep their views, so no view
        // is built twice.
        removeAllViewsInLayout();
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Cells are created lazily, once per position and in position order; getView never
            // gets a recycled view.
            if (i == cells.size()) {
                cells.add(adapter.getView(i, null, this));
            }
            View cell = cells.get(i);
            ViewGroup.LayoutParams lp = cell.getLayoutParams();
            // A fixed width is measured exactly; a wrap or match width lets the cell choose its
            // own width.
            int widthSpec = lp != null && lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            cell.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            total += cell.getMeasuredWidth();
        }
        // For example, cells totalling 1500 px in a 1080 px wide list give maxX 420; a list
        // narrower than the view gives 0.
        maxX = Math.max(0, total - width);
        // Cells that overlap the visible width become children, in adapter order.
        int x = -nextX;
        for (int i = 0; i < cells.size(); i++) {
            View cell = cells.get(i);
            int w = cell.getMeasuredWidth();
            // A cell counts if any part lies inside 0..width. For example, with nextX 100, a cell
            // at 0..80 ends at -20 and is skipped.
            if (x + w > 0 && x < width) {
                if (getChildCount() == 0) {
                    firstAdapterIndex = i;
                }
                ViewGroup.LayoutParams lp = cell.getLayoutParams();
                addViewInLayout(cell, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
                cell.layout(x, 0, x + w, height);
            }
            x += w;
        }
        if (!scroller.isFinished()) {
            // Another pass is posted while the scroller runs, which animates the fling.
            post(this::requestLayout);
        } else if (scrollState == ScrollState.SCROLL_STATE_FLING) {
            // A finished fling returns the state to idle.
            scrollState = ScrollState.SCROLL_STATE_IDLE;
        }
    }
}
