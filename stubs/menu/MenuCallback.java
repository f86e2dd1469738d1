// Stand-in for appcompat's menu builder callback: an item is selected, or the menu's mode changes.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean hasOverflowMenu(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
