// Stand-in for androidx.core's permission helpers, done by the framework.
package core;

import android.app.Activity;
import android.content.Context;

/**
 * The framework calls here need API 23, unlike androidx.core, which also handles older platforms.
 */
public class Permissions {
    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
