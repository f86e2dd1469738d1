// Stand-in for kotlinx.coroutines' main dispatcher.
package coroutines;

import android.os.Handler;
import android.os.Looper;

public class MainThreadDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void dispatch(Runnable block) {
        handler.post(block);
    }
}
