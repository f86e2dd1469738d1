/*
 * Follows the frame-picking flow under Robolectric. FrontScreen opens SelectFrame, and a grid tap
 * there opens FrameFitting with the chosen frame's path in the framepath extra. FrameFitting takes
 * a photo from a chooser, scales it into the static BitmapHolder, flips it and passes the result
 * through the static ImageStore to Stickers. The helpers write coloured PNGs, follow the next
 * started activity, open FrameFitting on a bundled frame and deliver a picked photo as an activity
 * result.
 */
package com.zenvetor.womencottonsarees;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import app.ui.BitmapGridAdapter;
import app.ui.BitmapHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import store.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class FrameFittingTest {
    @Before
    public void reset() {
        // These statics outlive a single test in the same JVM, so each test starts with no picture
        // and a count of zero.
        BitmapHolder.count = 0;
        ImageStore.bitmap = null;
    }

    /** A PNG of the given colour, or of two: the left half and the right half. */
    static File png(File file, int w, int h, int... colors) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with the last colour, then the left half is painted with the
        // first. With RED, BLUE on 30 pixels, columns 0 to 14 are red and 15 to 29 blue; with one
        // colour the image is uniform.
        bitmap.eraseColor(colors[colors.length - 1]);
        Paint paint = new Paint();
        paint.setColor(colors[0]);
        new Canvas(bitmap).drawRect(0, 0, w / 2f, h, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // This pops the intent, so each started activity can be followed once. The new activity is
        // built from that same intent so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the front screen: a bundled frame, then a user frame, each opens FrameFitting. */
    @Test
    public void pickingAFrameOpensFrameFitting() throws Exception {
        Activity app = Robolectric.buildActivity(FrontScreen.class).setup().get();
        // Frames saved by the user live in the private dir named by server_folder_name; mine.png
        // is written before the grid is built so SelectFrame lists it.
        File userFrames = app.getDir(app.getString(R.string.server_folder_name), 0);
        File mine = png(new File(userFrames, "mine.png"), 300, 200, Color.RED);
        app.findViewById(R.id.start).performClick();
        SelectFrame select = next(app, SelectFrame.class);
        GridView grid = select.findViewById(R.id.gridviewframes);
        assertEquals(19, grid.getAdapter().getCount());
        // Position 0 holds the user frame and position 1 the first bundled one, as the two taps
        // show.
        grid.performItemClick(null, 1, 0);
        assertTrue(select.isFinishing());
        FrameFitting bundled = next(select, FrameFitting.class);
        // Bundled frames are passed as asset-relative paths, user frames as absolute file paths.
        assertEquals("thumb/frm01.png", bundled.getIntent().getStringExtra("framepath"));
        assertNotNull(((ImageView) bundled.findViewById(R.id.imageView1)).getDrawable());

        // A fresh SelectFrame is built because the first one finished on the tap.
        select = Robolectric.buildActivity(SelectFrame.class).setup().get();
        ((GridView) select.findViewById(R.id.gridviewframes)).performItemClick(null, 0, 0);
        FrameFitting user = next(select, FrameFitting.class);
        assertEquals(mine.getAbsolutePath(), user.getIntent().getStringExtra("framepath"));
        // This frame is 300 by 200, wider than tall, and FrameFitting asks for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, user.getRequestedOrientation());
    }

    /** A corrupt user frame shows an empty tile and opens no frame; no extras closes FrameFitting. */
    @Test
    public void corruptFrameAndNoExtras() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A single byte cannot decode as an image.
        Files.write(new File(app.getDir(app.getString(R.string.server_folder_name), 0), "bad.png").toPath(), new byte[]{1});
        SelectFrame select = Robolectric.buildActivity(SelectFrame.class).setup().get();
        GridView grid = select.findViewById(R.id.gridviewframes);
        // The tile still gets a BitmapDrawable, but with no bitmap in it.
        assertNull(((BitmapDrawable) ((ImageView) grid.getAdapter().getView(0, null, grid)).getDrawable()).getBitmap());
        grid.performItemClick(null, 0, 0);
        // FrameFitting opens anyway and shows no frame.
        assertNull(((ImageView) next(select, FrameFitting.class).findViewById(R.id.imageView1)).getDrawable());
        // Started without any extras, FrameFitting finishes during setup.
        assertTrue(Robolectric.buildActivity(FrameFitting.class).setup().get().isFinishing());
    }

    FrameFitting fitting() {
        Intent intent = new Intent().putExtra("framepath", "thumb/frm01.png");
        return Robolectric.buildActivity(FrameFitting.class, intent).setup().get();
    }

    void pick(FrameFitting fitting, File photo) {
        fitting.findViewById(R.id.camera).performClick();
        // The camera button starts a chooser for a result with request code 1; -1 is RESULT_OK,
        // and the data carries the photo's file URI.
        ShadowActivity.IntentForResult chooser = shadowOf(fitting).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        shadowOf(fitting).receiveResult(chooser.intent, -1, new Intent().setData(Uri.fromFile(photo)));
    }

    /** A picked photo is flipped, ok hands the picture to Stickers, and back reopens the frames. */
    @Test
    public void pickFlipAndOkReachStickers() throws Exception {
        FrameFitting fitting = fitting();
        File photo = png(File.createTempFile("photo", ".png"), 30, 30, Color.RED, Color.BLUE);
        pick(fitting, photo);
        // The 30-pixel photo is held at 10 pixels wide, and in the next test 60 becomes 20, a
        // third both times. The red half stays on the left.
        assertEquals(10, BitmapHolder.bitmap.getWidth());
        assertEquals(Color.RED, BitmapHolder.bitmap.getPixel(0, 0));
        fitting.findViewById(R.id.flip).performClick();
        // After the flip the red edge sits at the last column, 9.
        assertEquals(Color.RED, BitmapHolder.bitmap.getPixel(9, 0));
        fitting.findViewById(R.id.ok).performClick();
        // Ok stores the picture in ImageStore before Stickers opens.
        assertNotNull(ImageStore.bitmap);
        next(fitting, Stickers.class);
        fitting.onBackPressed();
        // Back goes to SelectFrame, not to the screen that opened FrameFitting.
        next(fitting, SelectFrame.class);
    }

    /** The first photo gets a new holder placed afresh; a later one keeps its place. */
    @Test
    public void laterPhotosKeepTheHolder() throws Exception {
        FrameFitting fitting = fitting();
        MultiTouchView canvas = fitting.canvasView;
        // The holder present before any photo, used to show that the first pick replaces it.
        BitmapHolder start = canvas.bitmapHolder;
        pick(fitting, png(File.createTempFile("aaa", ".png"), 30, 30, Color.GREEN));
        BitmapHolder holder = canvas.bitmapHolder;
        assertNotSame(start, holder);
        // Moving the centre shows whether a later pick places the holder afresh.
        holder.centerX = 5;
        pick(fitting, png(File.createTempFile("bbb", ".png"), 60, 60, Color.YELLOW));
        assertSame(holder, canvas.bitmapHolder);
        assertEquals(5, holder.centerX, 0);
        assertEquals(20, BitmapHolder.bitmap.getWidth());
    }

    /** Below API 33 the camera rationale dialog's buttons dismiss or ask for the camera. */
    @Test
    public void rationaleDialogButtons() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is faked to 30 to reach the branch for releases below 33. It is global, so the
        // finally block puts the real value back.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            // With the rationale flag set, FrameFitting shows its dialog during setup.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
            FrameFitting fitting = fitting();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // The dismissal is posted, so the looper must run before the dialog reports not
            // showing.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            fitting = fitting();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The positive button requests the camera with request code 100.
            assertEquals(100, shadowOf(fitting).getLastRequestedPermission().requestCode);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** A recycled grid view takes the highlight of its new position. */
    @Test
    public void recycledViewTakesItsHighlight() {
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        BitmapGridAdapter adapter = new BitmapGridAdapter(RuntimeEnvironment.getApplication(), new Bitmap[]{b, b}, 1, 150);
        ImageView view = (ImageView) adapter.getView(0, null, null);
        // Position 0 is drawn on blue.
        assertEquals(Color.BLUE, ((ColorDrawable) view.getBackground()).getColor());
        // Reusing that view for position 1 resets the background to 0, transparent, so a recycled
        // view never keeps an old highlight.
        adapter.getView(1, view, null);
        assertEquals(0, ((ColorDrawable) view.getBackground()).getColor());
    }
}
