// Stand-in for the ads SDK's banner view: the stand-in network has no fill, so it stays empty.
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdBannerView extends View {
    public AdBannerView(Context context) {
        super(context);
    }

    /** Asks for a banner; no fill, so nothing is drawn. */
    public void loadAd() {
        Log.d("AdBannerView", "Banner requested: no fill");
    }
}
