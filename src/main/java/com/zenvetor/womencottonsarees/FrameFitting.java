/*
 * Lets the user place a photo behind a slightly see-through frame image. onCreate loads the frame
 * named by the "framepath" extra, from assets or from a file, and sets the orientation to match
 * the frame's shape. It then gives the MultiTouchView a default bitmap and attaches the camera,
 * flip and ok listeners. A new photo comes back through onActivityResult with request code 1,
 * either as tempFile or as a content Uri. It replaces the static BitmapHolder.bitmap before the
 * canvas is redrawn, and back navigation returns to SelectFrame.
 */
package com.zenvetor.womencottonsarees;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdBannerView;

import com.google.android.gms.internal.ads.uo0;

import compat.CompatActivity;
import compat.CompatDialog;
import compat.DialogController;

import core.Permissions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.ui.BitmapHolder;
import app.ui.PermissionDialogListener;
import app.ui.ToolbarClickListener;

import listeners.LayoutListener;

import storage.StoragePermission;

public class FrameFitting extends CompatActivity {

	/**
	 * Set in onCreate only when a frame extra is present; onActivityResult dereferences it.
	 */
	public MultiTouchView canvasView;

	public ImageView frameImage = null;

	public Bitmap frameBitmap = null;

	public RelativeLayout mainFrame = null;

	/**
	 * Fixed file on the external storage root; onActivityResult decodes and then deletes it when a
	 * request 1 result arrives with no Intent.
	 */
	public File tempFile;

	public boolean cameraPermissionAsked = false;
	public AdBannerView adView;
	public FrameLayout adContainer;

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
								 Intent data) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at roughly a third of the width and height to save memory; BitmapFactory treats
		// the value as a hint and may round it down to a power of two.
		options.inSampleSize = 3;
		if ((requestCode == 1) && (resultCode == RESULT_OK)) {
			// A null Intent is taken to mean the photo was written to tempFile; any exception
			// while decoding or loading it is swallowed.
			if (data == null)
				try {
					frameBitmap = BitmapFactory.decodeFile(
							this.tempFile.getPath(), options);

					this.tempFile.delete();

					// A count of 0 means no holder exists yet: the first result creates one,
					// attaches it to the canvas and loads it, while later results only swap the
					// static bitmap.
					if (BitmapHolder.count == 0) {
						BitmapHolder holder = new BitmapHolder();
						BitmapHolder.count++;
						BitmapHolder.bitmap = frameBitmap;
						this.canvasView.bitmapHolder = holder;
						holder.load(this.canvasView.context.getResources());
					} else {
						BitmapHolder.bitmap = frameBitmap;
					}
					this.canvasView.invalidate();
				} catch (Exception e) {
				}
			// A non-null Intent carries a Uri, which is read through the ContentResolver with the
			// same sampling.
			if (data != null)
				if (data.getData() != null) {
					try {
						InputStream input = getContentResolver()
								.openInputStream(data.getData());
						frameBitmap = BitmapFactory.decodeStream(
								input, null, options);
						input.close();
						if (BitmapHolder.count == 0) {
							BitmapHolder holder = new BitmapHolder();
							BitmapHolder.count++;
							BitmapHolder.bitmap = frameBitmap;
							this.canvasView.bitmapHolder = holder;
							holder.load(this.canvasView.context.getResources());
						} else {
							BitmapHolder.bitmap = frameBitmap;
						}
						this.canvasView.invalidate();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			// The superclass is told only about request 1 results with RESULT_OK; every other
			// result stops here.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Starts SelectFrame explicitly and finishes, so back always leads to the frame picker.
		System.gc();
		Intent intent = new Intent(this, SelectFrame.class);
		startActivity(intent);
		finish();
	}

	@Override
	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		System.gc();

		int sdk = Build.VERSION.SDK_INT;
		// From API 33 on, neither the storage request nor the camera request below is made.
		if (sdk < Build.VERSION_CODES.TIRAMISU) {
			// Before API 23, permissions are granted at install, so the check only runs from M on;
			// any nonzero result from checkWrite counts as not granted.
			if (sdk >= Build.VERSION_CODES.M && StoragePermission.checkWrite(this) != 0) {
				Log.v("ContentValues", "Permission is revoked");
				Permissions.request(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			} else {
				Log.v("ContentValues", "Permission is granted");
			}

			if (Permissions.check(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				// When a rationale is due, the camera request goes through a dialog whose buttons
				// hand off to PermissionDialogListener (0 for deny, 1 for allow); otherwise it is
				// requested directly with code 100.
				if (Permissions.shouldShowRationale(this, Manifest.permission.CAMERA)) {

					uo0 builder = new uo0(this);
					CompatDialog dialog = builder.h();
					dialog.setTitle("Alert");
					DialogController mAlert = dialog.controller;
					mAlert.message = "App needs to access the Camera.";
					TextView tv = mAlert.messageView;
					if (tv != null) {
						tv.setText("App needs to access the Camera.");
					}
					PermissionDialogListener btnListener = new PermissionDialogListener(this, 0);
					// Each button is wired by a Message obtained from the controller's handler,
					// carrying the button id and its listener.
					Message mDenyMessage = mAlert.handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, btnListener);
					mAlert.negativeText = "DONT ALLOW";
					mAlert.negativeMessage = mDenyMessage;
					mAlert.negativeIcon = null;
					PermissionDialogListener btnListener2 = new PermissionDialogListener(this, 1);
					Message mAllowMessage = mAlert.handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, btnListener2);
					mAlert.positiveText = "ALLOW";
					mAlert.positiveMessage = mAllowMessage;
					mAlert.positiveIcon = null;
					dialog.show();

				} else {
					Permissions.request(this, new String[]{Manifest.permission.CAMERA}, 100);
				}
			}
		}



		setContentView(R.layout.activity_main);

		adContainer = findViewById(R.id.adViewMain);
		adView = new AdBannerView(this);
		adContainer.addView(adView);
		adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutListener(5, this)
		);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.frameImage = ((ImageView) findViewById(R.id.imageView1));
			Bitmap srcBitmap = null;

			String frame_path = extras.getString("framepath");
			// The source is chosen by looking for "frm" in the nine characters before the last
			// one: "frames/frm_01.png" (length 17) checks indices 7 to 15, "frm_01.pn", so it is
			// read from assets. Other paths are decoded as files, and a path shorter than 10
			// characters makes substring throw.
			if (frame_path.substring(frame_path.length() - 10,
					frame_path.length() - 1).contains("frm")) {
				try {
					InputStream istr = getAssets().open(frame_path);
					Bitmap decoded = BitmapFactory.decodeStream(istr);
					istr.close();
					srcBitmap = decoded;
				} catch (IOException e) {
					// finish only schedules the close, so onCreate keeps running with srcBitmap
					// still null.
					finish();
				}
			} else {
				try {
					srcBitmap = BitmapFactory.decodeFile(frame_path);
				} catch (Exception e) {
					finish();
				}
			}

			if (srcBitmap != null) {
				// A frame wider than it is tall locks the screen to landscape; a square frame
				// counts as portrait.
				if (srcBitmap.getWidth() > srcBitmap.getHeight()) {
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else {
					this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				this.frameImage.setImageBitmap(srcBitmap);
			}
		} else {
			// Without extras there is no frame, so the rest of the setup is skipped.
			finish();
			return;
		}

		this.canvasView = ((MultiTouchView) findViewById(R.id.canvas_view));

		// The canvas starts with the bundled faceback drawable; onActivityResult later replaces
		// frameBitmap with the returned photo.
		frameBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.faceback);
		this.canvasView.setPinchWidget(frameBitmap);

		this.mainFrame = ((RelativeLayout) findViewById(R.id.mainFrame));
		((RelativeLayout) findViewById(R.id.mainsec)).bringToFront();
		ImageView camera = (ImageView) findViewById(R.id.camera);
		camera.bringToFront();
		camera.setOnClickListener(new ToolbarClickListener(this, 0));
		ImageView flip = (ImageView) findViewById(R.id.flip);flip.setOnClickListener(new ToolbarClickListener(this, 1));
		ImageView ok = (ImageView) findViewById(R.id.ok);
		ok.setOnClickListener(new ToolbarClickListener(this, 2));

		File imageFile = new File(Environment.getExternalStorageDirectory()
				+ File.separator + "temporary_file.jpg");
		this.tempFile = imageFile;

		try {
			Uri.fromFile(imageFile);

		} catch (Exception e) {
			Toast.makeText(this,
					"Please check SD card! Image shot is impossible!", Toast.LENGTH_LONG)
					.show();

		}
		// Alpha 0.9 keeps the frame slightly see-through over the rest of the layout.
		this.frameImage.setAlpha(0.9f);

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
