// Stand-in for the ads SDK's executors: the background one.
package adexec;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdExecutors {
    public static Executor background = Executors.newSingleThreadExecutor();
}
