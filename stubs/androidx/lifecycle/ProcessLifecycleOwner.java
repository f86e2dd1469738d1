// Stand-in for androidx.lifecycle's process lifecycle owner (ships only as an Android archive), in the compiled form its callers use.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner y = new ProcessLifecycleOwner();

    public final Registry v = new Registry();

    /** Counts the process's started activities; the first one started brings it to ON_START. */
    public static class Registry implements Application.ActivityLifecycleCallbacks {
        public Application application;
        public final List<Object> observers = new ArrayList<>();
        public int started;

        /** Adds an observer; a new Application (a new process) starts afresh. */
        public void a(Object observer) {
            Application current = ActivityThread.currentApplication();
            if (current != application) {
                application = current;
                observers.clear();
                started = 0;
                current.registerActivityLifecycleCallbacks(this);
            }
            observers.add(observer);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                for (Object observer : new ArrayList<>(observers)) {
                    dispatch(observer, Lifecycle.Event.ON_START);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only counts down; the real owner later sends ON_STOP after its last activity stops,
            // which this stub never does.
            started--;
        }

        /** Hands the event to the observer's generated adapter, as lifecycle does. */
        public static void dispatch(Object observer, Lifecycle.Event event) {
            try {
                Class<?> adapter = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
                Object instance = adapter.getConstructor(observer.getClass()).newInstance(observer);
                adapter.getMethod("callMethods", Lifecycle.Event.class, boolean.class, MethodCallsLogger.class)
                        .invoke(instance, event, false, null);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
