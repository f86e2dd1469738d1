// Stand-in for the play services client's OnConnectionFailedListener.
package api;

import common.ConnectionStatus;

public interface ConnectionFailedCallback {
    void onConnectionFailed(ConnectionStatus status);
}
