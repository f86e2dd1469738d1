// Stand-in for appcompat's Toolbar: its menu host (W), which tells whether the overflow menu shows.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public final MenuHost W = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public static class MenuHost {
        public boolean overflowShowing;

        public boolean s() {
            return overflowShowing;
        }
    }
}
