// Stand-in for a snapshot of one node of a state tree.
package util;

public class Snapshot {
    public final StateNode node;

    public Snapshot(StateNode node) {
        this.node = node;
    }
}
