/*
 * Covers Stickers and OfFitting. Stickers shows the picture from ImageStore with a horizontal
 * sticker list, where a tap adds a sticker and tapping the sticker removes it. Save passes the
 * composed frame to OfFitting through ImageStore. OfFitting writes a JPEG and opens imageView1,
 * first waiting for any registered ad to close. HorizontalListView is driven by hand: layout fixes
 * its size and touch feeds it synthetic events, then runs the looper and lays it out again so
 * scrolls settle into new children.
 */
package com.zenvetor.womencottonsarees;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import adcontrol.AdController;
import ads.AdRegistry;
import store.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    @After
    public void reset() {
        AdRegistry.ad = null;
        ImageStore.bitmap = null;
    }

    private Stickers startStickers() {
        ImageStore.bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        Stickers screen = Robolectric.buildActivity(Stickers.class).setup().get();
        // Laying out at once gives the list children before any touch reaches it.
        layout(screen.stickerList);
        return screen;
    }

    // 300x100; the cells are 80 wide.
    private static void layout(HorizontalListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 100);
    }

    // Touches at (x[i], 10), `step` ms apart: a down, moves, an up.
    private static void touch(HorizontalListView list, int step, float... x) {
        // Every event shares the down time t and is stamped step times i after it, so step sets
        // the speed of a drag.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < x.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == x.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * i, action, x[i], 10, 0));
        }
        // 400 ms lets delayed tap and fling callbacks run, and the new layout applies the scroll.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        layout(list);
    }

    private OfFitting openOfFitting() {
        Stickers screen = startStickers();
        screen.findViewById(R.id.save).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OfFitting.class.getName(), next.getComponent().getClassName());
        // The picture passed on is the size of mainFrame, not the 60 by 80 source.
        assertEquals(screen.mainFrame.getWidth(), ImageStore.bitmap.getWidth());
        return Robolectric.buildActivity(OfFitting.class, next).setup().get();
    }

    // imageView1 is opened in a fresh task with a JPEG of mainFrame; returns its path.
    private static String assertSaved(OfFitting screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(imageView1.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly these two, so back from the preview does not return here.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        String path = next.getStringExtra("prev_image");
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(screen.mainFrame.getWidth(), saved.getWidth());
        assertEquals(screen.mainFrame.getHeight(), saved.getHeight());
        assertEquals(View.VISIBLE, screen.saveButton.getVisibility());
        assertTrue(screen.isFinishing());
        return path;
    }

    @Test
    public void stickerGoesOnAndOffAndBackFinishes() {
        Stickers screen = startStickers();
        // Two points make a tap at x 100, which falls in the second 80-wide cell, from 80 to 159,
        // so position 1.
        touch(screen.stickerList, 10, 100, 100);
        assertEquals(1, screen.position);
        assertEquals(1, screen.count);
        assertEquals(1, screen.stickerItems.size());
        assertEquals(View.VISIBLE, screen.stickerView1.getVisibility());

        // Tapping the placed sticker removes it again.
        screen.stickerView1.performClick();
        assertEquals(0, screen.count);
        assertTrue(screen.stickerItems.isEmpty());
        assertNotEquals(View.VISIBLE, screen.stickerView1.getVisibility());

        screen.findViewById(R.id.iv_2).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tappedThumbnailBecomesOuterFrame() {
        OfFitting screen = openOfFitting();
        AdapterView<?> gallery = screen.findViewById(R.id.gallery);
        // The thumbnail's own bitmap object becomes the outer frame, not a copy.
        gallery.performItemClick(null, 3, 3);
        assertSame(screen.thumbs[3], ((BitmapDrawable) screen.outerFrame.getDrawable()).getBitmap());
    }

    @Test
    public void saveWithoutAdGoesToFilesDir() {
        OfFitting screen = openOfFitting();
        // With no ad registered the JPEG is written under the app's files dir.
        screen.saveButton.performClick();
        assertTrue(assertSaved(screen).startsWith(screen.getFilesDir().getPath()));
    }

    @Test
    public void saveWithAdWaitsForItToCloseAndGoesToExternalStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        OfFitting screen = openOfFitting();
        AdRegistry.ad = new AdController();
        screen.saveButton.performClick();
        // While the ad is registered, saving starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(getMainLooper()).idle();
        assertNull(AdRegistry.ad);
        // Once the ad has closed, storage is mounted and the JPEG goes under storageRoot.
        assertTrue(assertSaved(screen).startsWith(OfFitting.storageRoot));
    }

    @Test
    public void tapHitsTheChildUnderIt() {
        HorizontalListView list = startStickers().stickerList;
        // A width of 300 over 80-wide cells needs four children: 0 to 79, 80 to 159, 160 to 239
        // and 240 to 319, the last one cut off.
        assertEquals(4, list.getChildCount());
        // x 170 lies in the third child, from 160 to 239, and y 150 is below the 100-high list.
        assertEquals(2, list.getChildIndexAt(170, 50));
        assertEquals(-1, list.getChildIndexAt(170, 150));
    }

    @Test
    public void dragThenTapGivesTheAdapterPosition() {
        Stickers screen = startStickers();
        // Slow 300 ms steps drag left from 250 to 50, a 200-pixel scroll with no fling. 200
        // divided by 80 puts two whole cells off screen, so adapter index 2 comes first.
        touch(screen.stickerList, 300, 250, 150, 50, 50, 50);
        assertEquals(200, screen.stickerList.nextX);
        assertEquals(2, screen.stickerList.firstAdapterIndex);

        // A tap at x 10 hits the first visible child, which is now adapter position 2.
        touch(screen.stickerList, 10, 10, 10);
        assertEquals(2, screen.position);
    }

    @Test
    public void flingMovesTheListOn() {
        HorizontalListView list = startStickers().stickerList;
        // Steps of 80 pixels every 10 ms make a fast 240-pixel drag; the extra three seconds let
        // the fling carry the list past 240 and past index 3.
        touch(list, 10, 280, 200, 120, 40);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        layout(list);
        assertTrue(list.nextX > 240);
        assertTrue(list.firstAdapterIndex > 3);
    }
}
