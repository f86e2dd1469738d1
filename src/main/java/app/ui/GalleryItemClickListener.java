/*
 * Dispatches an item tap by kind and casts the held activity to that kind's screen, so a
 * mismatched pair throws ClassCastException. The tapped position indexes that screen's data: the
 * static ImagePathAdapter path list, the user frame files followed by the bundled names, or the
 * sticker list.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvetor.womencottonsarees.FrameFitting;
import com.zenvetor.womencottonsarees.SelectFrame;
import com.zenvetor.womencottonsarees.Stickers;
import com.zenvetor.womencottonsarees.imageView;

import ui.StickerHolder;

/**
 * Grid and list taps; kind 0 DisplayGalleryActivity, 1 SelectFrame, 2 Stickers.
 */
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int kind;

    public GalleryItemClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(this.activity, imageView.class);
                // The position must lie within ImagePathAdapter.imagePaths; imageView gets the
                // path under the key prev_image.
                intent.putExtra("prev_image", (String) ImagePathAdapter.imagePaths.get(position));
                this.activity.startActivity(intent);
                return;
            }
            case 1: {
                SelectFrame screen = (SelectFrame) this.activity;
                // User frames take the first positions, the bundled thumbnails follow.
                int userCount = screen.userFrames.size();
                // With 3 user frames, position 2 gives the third file's absolute path, and
                // position 5 gives thumb/ followed by frameFileNames[2].
                String framePath = position < userCount
                        ? screen.userFrames.get(position).getAbsolutePath()
                        : "thumb/" + screen.frameFileNames[position - userCount];
                Intent intent = new Intent(screen, FrameFitting.class);
                intent.putExtra("framepath", framePath);
                screen.startActivity(intent);
                // SelectFrame finishes, so Back from FrameFitting does not reopen the frame
                // picker.
                screen.finish();
                return;
            }
            default: {
                // kind 2: the tapped sticker goes on the picture.
                Stickers screen = (Stickers) this.activity;
                screen.position = position;
                // Each tap makes a new holder and appends it, so repeated taps stack entries;
                // count follows the list size after the add.
                screen.stickerHolder = new StickerHolder(position);
                screen.stickerItems.add(screen.stickerHolder);
                screen.count = screen.stickerItems.size();
                screen.stickerView1.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
