// Stand-in for a metrics host whose recorder logs keyed errors and durations.
package metrics;

import android.util.Log;

public class MetricsHost {
    public final Recorder recorder = new Recorder();

    public static class Recorder {
        public void logError(int keyId, long elapsed, Object code, Object detail, String message) {
            Log.w("Metrics", keyId + " failed after " + elapsed + " ms: " + message);
        }

        public void logDuration(int keyId, long elapsed) {
            Log.d("Metrics", keyId + " took " + elapsed + " ms");
        }
    }
}
