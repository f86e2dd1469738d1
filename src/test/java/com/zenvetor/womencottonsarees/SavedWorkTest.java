/*
 * Tests what follows a saved picture. Before each test, a blank 40 by 30 bitmap is saved through
 * OfFitting, the result is followed into imageView1, and that screen and the file's path are kept.
 * From there the tests cover the preview's banner and share, a path that cannot be read, the My
 * work gallery with its share and delete, an undecodable file in the gallery, and waiting for a
 * registered ad before leaving. AdRegistry.ad is cleared after each test so a test that sets it
 * leaves none behind.
 */
package com.zenvetor.womencottonsarees;

import static com.zenvetor.womencottonsarees.FrameFittingTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import adcontrol.AdController;
import app.ui.ImagePathAdapter;
import ads.AdRegistry;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import store.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class SavedWorkTest {
    imageView1 preview;
    String saved;

    /** A picture saved by OfFitting, previewed in imageView1. */
    @Before
    public void save() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // OfFitting takes the picture it saves from ImageStore.
        ImageStore.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        OfFitting fitting = Robolectric.buildActivity(OfFitting.class).setup().get();
        // Logs from setup are cleared so the banner-log count in the first test counts only what
        // the preview does.
        ShadowLog.clear();
        fitting.findViewById(R.id.btnsave).performClick();
        preview = next(fitting, imageView1.class);
        saved = preview.imagePath;
        // OfFitting keeps the storage root of the first test in this JVM: the gallery is pointed
        // there, and earlier tests' pictures are removed.
        File folder = new File(saved).getParentFile();
        // After cleanup only this run's file is left, so the gallery shows exactly one picture.
        for (File file : folder.listFiles()) {
            if (!file.getPath().equals(saved)) {
                file.delete();
            }
        }
        // The gallery looks under the external storage root, so that root is pointed at the
        // folder's parent.
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().toPath());
    }

    @After
    public void clearAd() {
        AdRegistry.ad = null;
    }

    @Test
    public void previewShowsLoadsBannerOnceAndShares() {
        assertTrue(new File(saved).length() > 0);
        assertNotNull(((ImageView) preview.findViewById(R.id.back)).getDrawable());
        // The picture held in ImageStore is released once it has been saved.
        assertNull(ImageStore.bitmap);
        // The banner loads only after a layout pass gives the container its size, and the single
        // AdBannerView log shows it loads once.
        preview.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(preview.isReadyToLoadAd);
        assertEquals(1, ShadowLog.getLogsForTag("AdBannerView").size());
        preview.findViewById(R.id.share).performClick();
        // The share goes through a chooser, so the real share intent is inside EXTRA_INTENT.
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(saved)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(preview.getString(R.string.sharesubject), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void unreadablePathReturnsToFrames() {
        // No file exists at this path, so the picture cannot load.
        Intent intent = new Intent().putExtra("prev_image", "/no/such.JPEG");
        imageView1 broken = Robolectric.buildActivity(imageView1.class, intent).setup().get();
        assertEquals(broken.getString(R.string.tryagain), ShadowToast.getTextOfLatestToast());
        assertTrue(broken.isFinishing());
        next(broken, SelectFrame.class);
    }

    /** My work without an ad, a tap on the saved picture, its share and its delete. */
    @Test
    public void myWorkBrowseAndDelete() {
        preview.findViewById(R.id.myWork).performClick();
        assertTrue(preview.isFinishing());
        DisplayGalleryActivity gallery = next(preview, DisplayGalleryActivity.class);
        GridView grid = gallery.findViewById(R.id.gridgallery);
        assertEquals(1, grid.getAdapter().getCount());
        // The static list matches the adapter's single entry.
        assertEquals(1, DisplayGalleryActivity.galleryList.size());
        grid.performItemClick(null, 0, 0);
        // A tap opens imageView, a different screen from the imageView1 preview.
        imageView view = next(gallery, imageView.class);
        view.findViewById(R.id.share).performClick();
        Intent share = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(saved)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        view.findViewById(R.id.delete).performClick();
        assertFalse(new File(saved).exists());
        // Deleting removes the file and reopens the gallery, which is now empty.
        gallery = next(view, DisplayGalleryActivity.class);
        assertEquals(0, ((GridView) gallery.findViewById(R.id.gridgallery)).getAdapter().getCount());
        gallery.findViewById(R.id.closeapp).performClick();
        assertTrue(gallery.isFinishing());
    }

    /** A saved file that is no picture shows as an empty tile. */
    @Test
    public void undecodableFileShowsEmpty() throws Exception {
        File bad = new File(new File(saved).getParentFile(), "bad.JPEG");
        Files.write(bad.toPath(), new byte[]{1});
        DisplayGalleryActivity gallery = Robolectric.buildActivity(DisplayGalleryActivity.class).setup().get();
        GridView grid = gallery.findViewById(R.id.gridgallery);
        // The tile is found by path because the order of the listed files is not assumed.
        View tile = grid.getAdapter().getView(ImagePathAdapter.imagePaths.indexOf(bad.getPath()), null, grid);
        assertNull(((BitmapDrawable) ((ImageView) tile).getDrawable()).getBitmap());
    }

    @Test
    public void myWorkWaitsForTheAd() {
        // A bare AdController with nothing overridden counts as a registered ad.
        AdRegistry.ad = new AdController();
        preview.findViewById(R.id.myWork).performClick();
        // Nothing starts until the ad's close has run on the main looper; then the registry is
        // empty and the gallery opens.
        assertNull(shadowOf(preview).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AdRegistry.ad);
        next(preview, DisplayGalleryActivity.class);
    }
}
