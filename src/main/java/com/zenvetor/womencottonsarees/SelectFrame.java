/*
 * Grid screen listing frame thumbnails. The user's image files from a private app directory come
 * first, scaled down, followed by the bundled frames from the thumb/ asset folder. It adds a
 * banner ad and a close button and builds one Bitmap array holding both groups. That array, the
 * count of user frames and the screen density go to BitmapGridAdapter, and item taps go to
 * GalleryItemClickListener.
 */
package com.zenvetor.womencottonsarees;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import ads.AdBannerView;

import compat.CloseClickListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import listeners.LayoutListener;

import app.ui.BitmapGridAdapter;
import ui.FrameFileFilter;
import app.ui.GalleryItemClickListener;

public class SelectFrame extends Activity {

    /**
     * Eighteen bundled frames, read from assets/thumb/ and placed after all user frames in thumbs.
     */
    public final String[] frameFileNames = {"frm01.png", "frm02.png", "frm03.png",
            "frm04.png", "frm05.png", "frm06.png", "frm07.png", "frm08.png",
            "frm09.png", "frm10.png", "frm11.png", "frm12.png", "frm13.png",
            "frm14.png", "frm15.png", "frm16.png", "frm17.png", "frm18.png",};

    public Bitmap[] thumbs;
    public GridView gridView = null;
    /**
     * Files accepted by FrameFileFilter in the private frames directory, in listFiles order. Their
     * count marks where the bundled frames begin in thumbs.
     */
    public final ArrayList<File> userFrames = new ArrayList<File>();
    public boolean initialized = false;

    public FrameLayout adContainer;
    public AdBannerView adView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.frames);

        adContainer = findViewById(R.id.topad);
        adView = new AdBannerView(this);
        adContainer.addView(adView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(7, this));

        ImageView closeImage = (ImageView) findViewById(R.id.closeapp);
        closeImage.setOnClickListener(new CloseClickListener(3, SelectFrame.this));
        gridView = (GridView) findViewById(R.id.gridviewframes);

        // getDir creates the directory when it is absent, so a first run yields an empty list of
        // user frames.
        File framesDir = getDir(this.getString(R.string.server_folder_name), MODE_PRIVATE);

        File[] frameFiles = framesDir.getAbsoluteFile().listFiles(new FrameFileFilter());
        for (File file : frameFiles) {

            userFrames.add(file);
        }
        // For example, 2 user files give 20 slots: user frames at 0 and 1, then frm01 at 2 through
        // frm18 at 19.
        thumbs = new Bitmap[(userFrames.size()) + frameFileNames.length];
        int i = 0, j = 0;
        try {
            // i rises once per user file, whether it decoded or not. It therefore equals
            // userFrames.size() after the loop and serves as the offset for the assets.
            while (i < userFrames.size()) {

                File frameFile = userFrames.get(i);


                Bitmap bitmap = BitmapFactory.decodeFile(frameFile.getPath());
                // A file that is no image keeps its slot, shown as an empty tile.
                if (bitmap == null) {
                    i++;
                    continue;
                }

                Bitmap resized;
                int imageWidth = bitmap.getWidth();
                int imageHeight = bitmap.getHeight();

                // Landscape sources become 250x200 and all others 200x250, scaled without
                // filtering and regardless of their exact aspect ratio.
                if (imageWidth > imageHeight) {
                    resized = Bitmap.createScaledBitmap(bitmap, 250, 200, false);
                } else {

                    resized = Bitmap.createScaledBitmap(bitmap, 200, 250, false);
                }
                thumbs[i] = resized;
                i++;
            }
            for (j = 0; j < frameFileNames.length; j++) {
                InputStream asset = getAssets().open("thumb/" + frameFileNames[j]);
                Bitmap bitmap = BitmapFactory.decodeStream(asset);
                asset.close();
                thumbs[j + i] = bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The adapter's size argument is the screen density in dpi, not a pixel size.
        int gridSize = getResources().getDisplayMetrics().densityDpi;

        BitmapGridAdapter gridAdapter = new BitmapGridAdapter(this, thumbs, userFrames.size(), gridSize);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new GalleryItemClickListener(this, 1));
    }

}
