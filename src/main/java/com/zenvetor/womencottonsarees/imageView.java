/*
 * Viewer for a saved image whose file path arrives in the prev_image extra. It loads the file,
 * turns the screen to match the image's shape and shows it. It then gives the share, my-work and
 * delete buttons ImageMenuListener instances with codes 0, 1 and 2. On Android N and later it
 * first turns off StrictMode's death on file URI exposure by reflection.
 */
package com.zenvetor.womencottonsarees;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Window;
import android.widget.ImageView;

import java.lang.reflect.Method;

import ui.ImageMenuListener;

public class imageView extends Activity {
    public ImageView backView;
    /**
     * Replaced by the prev_image extra, which is null when the intent lacks it.
     */
    public String imagePath = "";


    @Override
    public final void onBackPressed() {
        // Super is not called, so the back key only requests garbage collection and leaves the
        // screen open.
        System.gc();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setContentView(R.layout.imageview);
        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra("prev_image");
        }



        backView = (ImageView) findViewById(R.id.back);

        try {
            Bitmap loadedImage = BitmapFactory.decodeFile(imagePath);
            // decodeFile returns null for a file it cannot read or decode. finish() does not
            // return from onCreate, and the catch below swallows anything thrown in this block.
            if (loadedImage == null) {
                finish();
            }

            int imageWidth = loadedImage.getWidth();
            int imageHeight = loadedImage.getHeight();

            int orientation;
            if (imageWidth > imageHeight) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }

            setRequestedOrientation(orientation);
            backView.setImageBitmap(loadedImage);

        } catch (Exception e) {

        }




        ImageView shareButton = (ImageView) findViewById(R.id.share);

        shareButton.setOnClickListener(new ImageMenuListener(imageView.this, 0));

        ImageView btnMyWork = (ImageView) findViewById(R.id.myWork);

        btnMyWork.setOnClickListener(new ImageMenuListener(imageView.this, 1));
        ImageView deleteImage = (ImageView) findViewById(R.id.delete);

        deleteImage.setOnClickListener(new ImageMenuListener(imageView.this, 2));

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
