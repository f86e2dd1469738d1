// Stand-in for a node of a state tree.
package util;

public class StateNode {
    public StateNode parent;
}
