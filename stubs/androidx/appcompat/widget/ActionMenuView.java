// Stand-in for appcompat's ActionMenuView: its item-click listener (Q) and menu callback (L).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import menu.MenuCallback;

public class ActionMenuView extends LinearLayout {
    public q_2 Q;
    public MenuCallback L;

    public ActionMenuView(Context context) {
        super(context);
    }
}
