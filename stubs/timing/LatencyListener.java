// Stand-in for a listener that records how long keyed operations took.
package timing;

public interface LatencyListener {
    void recordError(int keyId, long startTime, String message);

    void recordDuration(int keyId, long startTime);
}
