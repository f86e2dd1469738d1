// Stand-in for the play services client's wrapper that hands a failed connection to its listener.
package connection;

import api.ConnectionFailedCallback;
import common.ConnectionStatus;

public class ConnectionListenerWrapper {
    public final ConnectionFailedCallback listener;

    public ConnectionListenerWrapper(ConnectionFailedCallback listener) {
        this.listener = listener;
    }

    public void onConnectionFailed(ConnectionStatus status) {
        listener.onConnectionFailed(status);
    }
}
