package app;

import android.util.Log;

import java.util.function.Consumer;

/**
 * Keeps the push SDK's answer: whether notifications may be posted.
 */
public final class NotificationPermissionState implements Consumer<Boolean> {
    /**
     * Null until the push SDK first answers; each later answer overwrites it.
     */
    public Boolean granted;

    @Override
    public final void accept(Boolean granted) {
        this.granted = granted;
        Log.d("FrontScreen", "Notification permission granted: " + granted);
    }
}
