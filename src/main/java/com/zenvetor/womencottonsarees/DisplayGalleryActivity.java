/*
 * Lists every file in the app's save folder on external storage and shows them in a grid, with a
 * banner ad and a close button. It fills two public static lists: galleryList gets every file path
 * in reverse listing order, and ImagePathAdapter.imagePaths gets only the non-empty files in
 * listing order. The adapter is built without either list, and imagePaths is refilled only after
 * the adapter is already set on the grid.
 */
package com.zenvetor.womencottonsarees;

import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import ads.AdBannerView;

import app.ui.GalleryItemClickListener;
import app.ui.ImagePathAdapter;

import compat.ClickDispatcher;
import compat.CompatActivity;

import java.io.File;
import java.util.ArrayList;

import listeners.LayoutListener;

public class DisplayGalleryActivity extends CompatActivity {
    /**
     * Static, so it outlives this activity and can be read by other classes; onCreate clears it
     * before refilling, so entries don't pile up across launches.
     */
    public static final ArrayList galleryList = new ArrayList();
    public static ImagePathAdapter adapter = null;
    /**
     * Folder path relative to the external storage root, with a leading slash; null until onCreate
     * sets it.
     */
    public static String savePath = null;

    public String saveFolderName;
    public AdBannerView adView;
    public FrameLayout adContainer;
    public File[] savedFiles = null;
    public boolean itemClicked = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mywork);

        adContainer = findViewById(R.id.adv);
        adView = new AdBannerView(this);
        adContainer.addView(adView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutListener(4, this)
        );

        // The name is the "save" string and the app name joined with no separator, e.g. "Saved" +
        // "Sarees" gives "SavedSarees"; savePath below names the same folder.
        saveFolderName = getResources().getString(R.string.save)  + getString(R.string.app_name);

        ((ImageView) findViewById(R.id.closeapp)).setOnClickListener(new ClickDispatcher(2, this));

        GridView gridView = (GridView) findViewById(R.id.gridgallery);
        galleryList.clear();

        File appFolder = new File(Environment.getExternalStorageDirectory(), saveFolderName);
        File[] folderFiles;
        // listFiles returns null when the folder can't be read, so a missing folder and an
        // unreadable one both leave savedFiles null and the count zero.
        if (!appFolder.isDirectory() || (folderFiles = appFolder.listFiles()) == null) {
            savedFiles = null;
        } else {
            savedFiles = folderFiles;
        }
        int fileCount = savedFiles != null ? savedFiles.length : 0;

        // Add all file paths into the shared list, last file first
        for (int i = --fileCount; i >= 0; i--) {
            galleryList.add(savedFiles[i].getAbsolutePath());
        }

        adapter = new ImagePathAdapter(this, this.getResources().getDisplayMetrics().densityDpi);
        gridView.setAdapter(adapter);
        // Register the non-empty saved images with the adapter
        savePath = "/" + getString(R.string.save) + getString(R.string.app_name);
        File savesFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + savePath);
        File[] files = savesFolder.listFiles();
        if (files != null) {
            // Cleared only when the listing succeeds; if listFiles returns null, paths from an
            // earlier launch stay in imagePaths.
            ImagePathAdapter.imagePaths.clear();
            for (File file : files) {
                // Zero-length files are skipped here; galleryList already holds every file from the
                // reversed loop above.
                if (file.length() > 0) {
                    ImagePathAdapter.imagePaths.add(file.getAbsolutePath());
                }
            }
        }

        gridView.setOnItemClickListener(new GalleryItemClickListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

}
