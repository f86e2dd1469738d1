// Stand-in for appcompat's menu presenter callback: told when a menu closes or a submenu opens.
package menu;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
