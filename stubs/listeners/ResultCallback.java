// Stand-in for the ads SDK's result callback.
package listeners;

public interface ResultCallback {
    void onResult(Object result);
}
