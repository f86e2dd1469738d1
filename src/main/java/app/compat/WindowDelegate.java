package app.compat;

import android.view.Window;

import menu.MenuModel;

/**
 * The window side of the action bar's menu: the window's callback hears that a menu opened or
 * closed. 108 is the support action bar's feature id.
 */
public class WindowDelegate {
    public final Window window;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    /**
     * Read on each call, so a callback set later on the window is the one told.
     */
    public Window.Callback getWindowCallback() {
        return window.getCallback();
    }

    public void closeMenu(MenuModel menu) {
        Window.Callback callback = getWindowCallback();
        // A window may have no callback; then the close goes unreported.
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
