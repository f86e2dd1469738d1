// Stand-in for kotlinx.coroutines' source of the main dispatcher.
package mainthread;

import coroutines.MainThreadDispatcher;

public class MainDispatcherSource {
    public static final MainThreadDispatcher dispatcher = new MainThreadDispatcher();
}
