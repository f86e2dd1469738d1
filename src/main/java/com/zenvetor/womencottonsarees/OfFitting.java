/*
 * Screen that shows the shared edited image next to a strip of thumbnails from assets and saves
 * the composed layout as a JPEG. onCreate locks the orientation to the image's shape, adds a
 * banner ad and sets the static save folder name. It then loads the thumbnails into a gallery and
 * attaches listeners for gallery taps and the save button. saveCanvasAsJpeg renders the mainFrame
 * layout, so whatever is layered in it ends up in the file, and it depends on onCreate having set
 * folderName first.
 */
package com.zenvetor.womencottonsarees;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ads.AdBannerView;

import com.zenvetor.womencottonsarees.ecogallery.EcoGallery;

import store.ImageStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import listeners.LayoutListener;

import app.ui.ActionClickListener;
import app.ui.BitmapStripAdapter;

import gallery.ItemClickListener;

public class OfFitting extends Activity {

    public ImageView outerFrame;
    /**
     * Resolved once when the class loads. Paths are built by plain concatenation with folderName,
     * which starts with a separator.
     */
    public static final String storageRoot = Environment.getExternalStorageDirectory().toString();
    public String savePath;
    /**
     * Static, and set in onCreate to separator + save string + app name; saveCanvasAsJpeg must not
     * run before that.
     */
    public static String folderName;
    /**
     * Twenty asset names under tumbof/. Their order fixes the gallery positions.
     */
    public final String[] thumbFileNames = {"0.png", "1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png", "9.png",
            "10.png", "11.png", "12.png", "13.png", "14.png", "15.png", "16.png", "17.png", "18.png", "19.png"};
    /**
     * Same length as thumbFileNames. An entry stays null when its asset fails to open or decode.
     */
    public Bitmap[] thumbs;
    public RelativeLayout mainFrame;

    public ImageView saveButton;


    public boolean busy = false;
    public FrameLayout adContainer;
    public AdBannerView adView;


    /**
     * Picks external storage when it is mounted, otherwise the app's private files directory, and
     * creates the folder if it is absent. It then writes mainFrame's drawing as a full-quality
     * JPEG named from the current time. The returned path is the target file whether or not the
     * write succeeded.
     */
    public final String saveCanvasAsJpeg() {
        System.gc();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File file = new File(storageRoot + folderName);



            if (!file.exists()) {

                file.mkdirs();
            }

            savePath = storageRoot + folderName;
        } else {


            try {

                File saveDir = new File(this.getFilesDir() + folderName);

                if (!saveDir.exists()) {
                    saveDir.mkdir();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Desire folder in sd card not found",
                        Toast.LENGTH_LONG).show();

                e.printStackTrace();
            }

            savePath = this.getFilesDir() + folderName;
        }


        Calendar c = Calendar.getInstance();
        // The pattern gives year, abbreviated month name, day, unpadded hour, minutes and seconds.
        // Two saves within the same second therefore target the same file, which FileOutputStream
        // overwrites.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMMddHmmss");
        String formattedDate = df.format(c.getTime());


        File file = new File(savePath + "/" + formattedDate + ".JPEG");
        try (FileOutputStream fos = new FileOutputStream(file)) {

            // The drawing cache exists only while it is enabled, so a bitmap is taken from it
            // before it is switched off again.
            mainFrame.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(mainFrame.getDrawingCache());
            mainFrame.setDrawingCacheEnabled(false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {

            // A FileNotFoundException means the file could not be created and is reported as lack
            // of space; any other failure is silent.
            Toast.makeText(OfFitting.this, OfFitting.this.getString(R.string.notspace), Toast.LENGTH_LONG).show();

        } catch (Exception e) {

        }
        System.gc();
        return file.getAbsolutePath();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();
        // The image comes from the shared ImageStore. Without it the screen shows a retry message
        // and finishes.
        if (ImageStore.bitmap == null) {
            Toast.makeText(OfFitting.this, OfFitting.this.getString(R.string.tryagain), Toast.LENGTH_LONG).show();
            finish();
        } else {
            int imageWidth = ImageStore.bitmap.getWidth();
            int imageHeight = ImageStore.bitmap.getHeight();

            int orientation;
            // Wider than tall means landscape, e.g. 1200x800. A square 800x800 image counts as
            // portrait.
            if (imageWidth > imageHeight) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }

            setRequestedOrientation(orientation);
        }

        setContentView(R.layout.offitting);

        adContainer = findViewById(R.id.adViewouter);
        adView = new AdBannerView(this);
        adContainer.addView(adView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(6, this));

        folderName=File.separator+OfFitting.this.getString(R.string.save)+OfFitting.this.getString(R.string.app_name);
        ImageView canvas = (ImageView) findViewById(R.id.canvas_view);

        canvas.setImageBitmap(ImageStore.bitmap);

        outerFrame = (ImageView) findViewById(R.id.outerFrame);
        this.mainFrame = (RelativeLayout) findViewById(R.id.mainFrame);


        thumbs = new Bitmap[thumbFileNames.length];
        int i = 0;
        // Loads each thumbnail in order. A failing asset is logged and its slot left null, so
        // later indices still line up with thumbFileNames.
        while (i < thumbFileNames.length) {

            try {
                InputStream asset = getAssets().open("tumbof/" + thumbFileNames[i]);
                Bitmap bitmap = BitmapFactory.decodeStream(asset);
                asset.close();
                thumbs[i] = bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }
            i++;
        }


        EcoGallery gallery = (EcoGallery) findViewById(R.id.gallery);

        gallery.setAdapter(new BitmapStripAdapter(OfFitting.this, thumbs));
        gallery.setOnItemClickListener(new ItemClickListener(2, OfFitting.this));


        saveButton = (ImageView) findViewById(R.id.btnsave);

        saveButton.setOnClickListener(new ActionClickListener(1, OfFitting.this));


    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        System.gc();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


}
