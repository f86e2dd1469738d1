// Stand-in for appcompat's menu builder: a Menu.
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
}
