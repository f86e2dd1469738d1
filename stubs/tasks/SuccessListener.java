// Stand-in for the play services tasks' OnSuccessListener.
package tasks;

public interface SuccessListener {
    void checkAndRefresh(Object result);
}
