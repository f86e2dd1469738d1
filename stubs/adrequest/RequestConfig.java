// Stand-in for the ads SDK's ad request: its details.
package adrequest;

public class RequestConfig {
    public Object details;
}
