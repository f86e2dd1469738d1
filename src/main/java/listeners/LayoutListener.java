/*
 * Global layout listener that takes the container and banner view from one of five activities by
 * kind, unregisters itself from the container's tree observer and starts the banner load. Because
 * it removes itself on the first call, each registration loads once. The cast follows the kind, so
 * the activity given must match it.
 */
package listeners;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ads.AdBannerView;

import com.zenvetor.womencottonsarees.DisplayGalleryActivity;
import com.zenvetor.womencottonsarees.FrameFitting;
import com.zenvetor.womencottonsarees.OfFitting;
import com.zenvetor.womencottonsarees.SelectFrame;
import com.zenvetor.womencottonsarees.imageView1;

/**
 * Loads a screen's banner on the first layout of its container, then removes itself. Kinds: 4
 * DisplayGalleryActivity, 5 FrameFitting, 6 OfFitting, 7 SelectFrame, 8 imageView1.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object activity;

    public LayoutListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        FrameLayout container;
        AdBannerView adView;
        switch (this.kind) {
            case 4: {
                DisplayGalleryActivity screen = (DisplayGalleryActivity) this.activity;
                container = screen.adContainer;
                adView = screen.adView;
                break;
            }
            case 5: {
                FrameFitting screen = (FrameFitting) this.activity;
                container = screen.adContainer;
                adView = screen.adView;
                break;
            }
            case 6: {
                OfFitting screen = (OfFitting) this.activity;
                container = screen.adContainer;
                adView = screen.adView;
                break;
            }
            case 7: {
                SelectFrame screen = (SelectFrame) this.activity;
                container = screen.adContainer;
                adView = screen.adView;
                break;
            }
            // Every kind outside 4 to 7 lands here and is cast to imageView1. Only this path sets
            // isReadyToLoadAd, and it does so before the load.
            default: {
                imageView1 screen = (imageView1) this.activity;
                container = screen.adContainer;
                adView = screen.adView;
                screen.isReadyToLoadAd = true;
                break;
            }
        }
        // Removing the listener before loading keeps later layout passes from loading the banner
        // again.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        adView.loadAd();
    }
}
