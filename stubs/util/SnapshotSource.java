// Stand-in for a state holder that gives a snapshot of its state.
package util;

public interface SnapshotSource {
    Object snapshot();
}
