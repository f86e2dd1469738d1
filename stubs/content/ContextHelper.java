// Stand-in for androidx.core's ContextCompat: its lock.
package content;

public class ContextHelper {
    public static final Object lock = new Object();
}
