// Stand-in for androidx.core's ViewCompat: its map of views to their animators.
package viewcompat;

import java.util.WeakHashMap;

public class ViewHelper {
    public static WeakHashMap viewMap = new WeakHashMap<>();
}
