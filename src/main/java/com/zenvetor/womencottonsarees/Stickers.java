/*
 * Sticker screen drawn over the shared edited image. When ImageStore holds no bitmap it shows a
 * retry message and finishes; otherwise it locks the orientation to the image's shape. It then
 * shows the image and wires the save button, two image views and a horizontal label list to
 * StickerClickListener and GalleryItemClickListener instances, each with its own integer code.
 * stickerItems starts empty each time the screen is created.
 */
package com.zenvetor.womencottonsarees;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import store.ImageStore;

import java.util.ArrayList;

import app.ui.GalleryItemClickListener;
import ui.StickerClickListener;
import ui.StickerHolder;
import ui.StickerLabelAdapter;

public class Stickers extends Activity {

    public ImageView stickerView1;

    public int count;

    /**
     * Raw list, created in onCreate as an ArrayList of StickerHolder.
     */
    public ArrayList stickerItems;
    public StickerHolder stickerHolder;

    public ImageView imageView;

    public RelativeLayout mainFrame=null;

    public HorizontalListView stickerList;

    public int position;

    public  GridView stickerGrid;

    /**
     * Passed as is to the adapter, which builds one list entry per element.
     */
    public final String[] stickerLabels = { "", "", "", "", "",
            "", "", "","", "", "", "","",
            "", "", "", "", "", "","", "", "", "","","","","",
    };
    public final String[] stickerNames = { "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""
    };

    @Override
    public final void onBackPressed() {

        // Back only finishes this screen.
        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        System.gc();
        if (ImageStore.bitmap == null) {
            Toast.makeText(Stickers.this,
                    Stickers.this.getString(R.string.tryagain),
                    Toast.LENGTH_LONG).show();
            finish();
        }

        else {
            int imageWidth = ImageStore.bitmap.getWidth();
            int imageHeight = ImageStore.bitmap.getHeight();

            int orientation;
            // Width greater than height selects landscape; equal sides count as portrait.
            if (imageWidth > imageHeight) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }

            setRequestedOrientation(orientation);
        }



        setContentView(R.layout.stickers);

        // main_img shows the image. The field is then reused for iv_2, so later code reaches only
        // iv_2 through imageView.
        imageView = (ImageView) findViewById(R.id.main_img);
        imageView.setImageBitmap(ImageStore.bitmap);

        stickerItems = new ArrayList<StickerHolder>();
        mainFrame = (RelativeLayout) findViewById(R.id.mainFrame);


        imageView = (ImageView) findViewById(R.id.iv_2);


        ImageView save=(ImageView)findViewById(R.id.save);
        // Each view gets its own StickerClickListener with a distinct code: 0 for save, 1 for iv_2
        // and 2 for Steakers1.
        save.setOnClickListener(new StickerClickListener(this, 0));

        stickerView1 = (ImageView) findViewById(R.id.Steakers1);
        imageView.setOnClickListener(new StickerClickListener(this, 1));
        stickerView1.setOnClickListener(new StickerClickListener(this, 2));
        stickerList = (HorizontalListView) findViewById(R.id.hlvCustomList2);
        StickerLabelAdapter stickerAdapter = new StickerLabelAdapter(this, stickerLabels
        );
        stickerList.setAdapter(stickerAdapter);
        stickerList.setOnItemClickListener(new GalleryItemClickListener(this, 2));

    }

}
