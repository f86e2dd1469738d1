// Stand-in for the push SDK's continuation of a permission request: the answer goes on to the dispatcher.
package push;

import coroutines.MainThreadDispatcher;

import java.util.function.Consumer;

public class PermissionRequestCallback implements Consumer<Boolean> {
    public final Consumer<Boolean> state;
    public final MainThreadDispatcher dispatcher;

    public PermissionRequestCallback(Consumer<Boolean> state, MainThreadDispatcher dispatcher) {
        this.state = state;
        this.dispatcher = dispatcher;
    }

    @Override
    public void accept(Boolean granted) {
        dispatcher.dispatch(() -> state.accept(granted));
    }
}
