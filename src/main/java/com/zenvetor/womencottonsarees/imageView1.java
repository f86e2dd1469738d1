/*
 * Shows a saved image named by the prev_image extra, with the orientation matched to its shape, a
 * banner ad, and share and my-work buttons. If the file cannot be decoded, it shows a retry
 * message, opens SelectFrame and finishes. At the end it clears ImageStore.bitmap. OfFitting and
 * Stickers check that field, so they finish with a retry message until a new image is stored.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.lang.reflect.Method;

import ads.AdBannerView;

import store.ImageStore;

import listeners.LayoutListener;

import app.ui.ImageClickListener;

public class imageView1 extends Activity {

  public ImageView backView;
  public String imagePath = "";
  public FrameLayout adContainer;
  public AdBannerView adView;
  public boolean isReadyToLoadAd = false;

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      try {
        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
        m.invoke(null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    setContentView(R.layout.imageview1);

    // Add the banner view to the container defined in the layout.
    adContainer = findViewById(R.id.adim);
    adView = new AdBannerView(this);
    adContainer.addView(adView);

    adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(8, this));
    Intent intent = getIntent();
    if (intent != null) {
      imagePath = intent.getStringExtra("prev_image");
    }

    backView = (ImageView) findViewById(R.id.back);

    try {
      Bitmap loadedImage = BitmapFactory.decodeFile(imagePath);
      // SelectFrame is started before this screen finishes. The method still runs on afterwards,
      // and the catch below absorbs whatever fails in this block.
      if (loadedImage == null) {
        Toast.makeText(imageView1.this,
            imageView1.this.getString(R.string.tryagain),
            Toast.LENGTH_LONG).show();
        Intent retry = new Intent(imageView1.this, SelectFrame.class);
        startActivity(retry);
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

    shareButton.setOnClickListener(new ImageClickListener(imageView1.this, 0));

    ImageView btnMyWork = (ImageView) findViewById(R.id.myWork);

    btnMyWork.setOnClickListener(new ImageClickListener(imageView1.this, 1));

    // Cleared only after the screen is built. The image shown here is the one decoded from disk,
    // not this shared bitmap.
    ImageStore.bitmap = null;
    System.gc();

  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }




}
