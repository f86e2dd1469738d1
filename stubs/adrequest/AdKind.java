// Stand-in for the ads SDK's ad format.
package adrequest;

public enum AdKind {
    BANNER
}
