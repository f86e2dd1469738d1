/*
 * Custom view that draws the static BitmapHolder bitmap around a movable centre at a uniform
 * scale, and changes that centre and scale from touch. setPinchWidget must run first: until a
 * holder exists, nothing is drawn and touches are declined. A single-finger move shifts the centre
 * by the pointer's delta. With two or more fingers, the ratio of the new finger span to the old
 * one multiplies the scale. Each move redraws.
 */
package com.zenvetor.womencottonsarees;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.BitmapHolder;

/**
 * Draws the holder's photo; one finger moves it, two fingers scale it.
 */
public class MultiTouchView extends View {
    /**
     * A new holder is made by each setPinchWidget; it is null until the first call.
     */
    public BitmapHolder bitmapHolder;
    public Context context;
    public float lastX;
    public float lastY;
    /**
     * Finger distance at the last two-finger event; while it is 0, scaling waits for a span to be
     * recorded.
     */
    public float lastSpan;

    public MultiTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public final void setPinchWidget(Bitmap bitmap) {
        // The bitmap is stored before load runs, because load divides the screen width by the
        // bitmap's width.
        BitmapHolder.bitmap = bitmap;
        this.bitmapHolder = new BitmapHolder();
        this.bitmapHolder.load(this.context.getResources());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BitmapHolder holder = this.bitmapHolder;
        Bitmap bitmap = BitmapHolder.bitmap;
        if (holder == null || bitmap == null) {
            return;
        }
        canvas.save();
        // Translating to the centre before scaling makes the scale pivot on the photo's centre
        // rather than on the view's corner.
        canvas.translate(holder.centerX, holder.centerY);
        canvas.scale(holder.scale, holder.scale);
        // Drawing at minus half the size puts the bitmap's middle on the translated origin.
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f, null);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        BitmapHolder holder = this.bitmapHolder;
        if (holder == null) {
            // Returning false declines the gesture, so the rest of its events do not arrive here.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    if (this.lastSpan > 0) {
                        // Example: fingers 200 px apart that move to 300 px multiply the scale by
                        // 1.5. The guard above avoids dividing by zero.
                        holder.scale *= span / this.lastSpan;
                    }
                    this.lastSpan = span;
                } else {
                    holder.centerX += event.getX() - this.lastX;
                    holder.centerY += event.getY() - this.lastY;
                }
                this.lastX = event.getX();
                this.lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays moves the photo on from where it is now.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                this.lastX = event.getX(stays);
                this.lastY = event.getY(stays);
                break;
        }
        return true;
    }

    /** The distance between the first two fingers. */
    public static float span(MotionEvent event) {
        // Only pointers 0 and 1 are measured, so a third finger does not change the scale.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
