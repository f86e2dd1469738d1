// Stand-in for androidx.core's check of the storage write permission.
package storage;

import android.Manifest;
import android.app.Activity;

public class StoragePermission {
    public static int checkWrite(Activity activity) {
        // Needs API 23, unlike ContextCompat.
        return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
