// Stand-in for androidx.core's ContextCompat: the no-backup files dir.
package storage;

import android.content.Context;

import java.io.File;

public class ContextDirs {
    public static File getNoBackupDir(Context context) {
        // Needs API 21, unlike ContextCompat.
        return context.getNoBackupFilesDir();
    }
}
