/*
 * Routes lifecycle events to MyApplication. Only ON_START is acted on, by calling
 * onMoveToForeground; onAny dispatches and all other events do nothing.
 */
package com.zenvetor.womencottonsarees;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter {

    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        mReceiver = receiver;
    }

    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the call is made directly; with one, it is made only when
            // approveCall accepts the name.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
