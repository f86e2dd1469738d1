// Stand-in for the ads SDK's query info generation callback: its failure.
package adload;

public interface LoadCallback {
    void onFailure(String message);
}
