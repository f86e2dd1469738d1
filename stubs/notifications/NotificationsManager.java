// Stand-in for the push SDK's notifications manager.
package notifications;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import push.PermissionRequestCallback;

public class NotificationsManager {
    public Context context;

    /** Answers whether notifications may be posted; below API 33 they need no permission. */
    public void requestPermission(boolean fallbackToSettings, PermissionRequestCallback callback) {
        callback.accept(Build.VERSION.SDK_INT < 33
                || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }
}
