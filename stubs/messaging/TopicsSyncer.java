// Stand-in for the push SDK's topics syncer: pending topic operations and their scheduled sync.
package messaging;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

public class TopicsSyncer {
    public final ArrayDeque<String> store = new ArrayDeque<>();
    public boolean syncScheduled;

    /** The stand-in server takes every pending operation when the sync runs on the main looper. */
    public synchronized void scheduleSync(long delay) {
        syncScheduled = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            synchronized (this) {
                store.clear();
                syncScheduled = false;
            }
        }, delay);
    }
}
