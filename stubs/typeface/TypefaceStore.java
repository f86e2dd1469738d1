// Stand-in for androidx.core's TypefaceCompat: its impl and its typeface cache.
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.compat.CompatDelegate;

/**
 * Fixed impl; TypefaceCompat picks its impl by API level.
 */
public class TypefaceStore {
    public static final CompatDelegate impl = new CompatDelegate(0);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
