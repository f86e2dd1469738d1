/*
 * Holds touch and fling state as public mutable fields, with no behaviour of its own.
 */
package app.ui;

public final class FlingTracker {
    /**
     * All four per-child arrays have a fixed length of 20, so index 20 or higher throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] childLefts = new int[20];
    public final float[] childWidths = new float[20];
    public final float[] childHeights = new float[20];
    public final float[] childScales = new float[20];
    public boolean hasDownX = false;
    public boolean isTouching = false;
    public boolean isFlinging = false;
    public float downX = 0.0f;
    public float lastX = 0.0f;
    public long flingStartTime;
    public float minVelocity;
    public float flingVelocity;
    public float scrollOffset;
    public float startOffset;
    public float totalDistance;
    public boolean isLongPressed;
    public boolean isScrollPending;
}
