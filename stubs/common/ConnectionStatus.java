// Stand-in for the play services client's ConnectionResult.
package common;

public class ConnectionStatus {
}
