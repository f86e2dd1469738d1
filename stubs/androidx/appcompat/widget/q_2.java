// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener.
package androidx.appcompat.widget;

public interface q_2 {
}
