// Stand-in for the ads SDK's query info.
package adresult;

public class AdInfo {
}
