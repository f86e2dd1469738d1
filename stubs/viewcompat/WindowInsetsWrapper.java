// Stand-in for androidx.core's WindowInsetsCompat: wraps the platform insets; equal when they are.
package viewcompat;

import android.view.WindowInsets;

/**
 * One impl type; WindowInsetsCompat picks its Impl by API level.
 */
public class WindowInsetsWrapper {
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        impl = new InsetsImpl(insets);
    }

    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsWrapper && impl.insets.equals(((WindowInsetsWrapper) o).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }
}
