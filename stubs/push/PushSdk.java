// Stand-in for the push SDK's entry point: no push server here.
package push;

import android.content.Context;

import diagnostics.DebugManager;
import notifications.NotificationsManager;

public class PushSdk {
    public static final PushSdk instance = new PushSdk();

    public final DebugManager debug = new DebugManager();
    public final NotificationsManager notifications = new NotificationsManager();
    public String appId;

    public static PushSdk get() {
        return instance;
    }

    public DebugManager getDebug() {
        return debug;
    }

    /**
     * Only records the app id and the application context, which the notification permission check
     * later reads.
     */
    public void initWithContext(Context context, String appId) {
        this.appId = appId;
        notifications.context = context.getApplicationContext();
    }

    public NotificationsManager getNotifications() {
        return notifications;
    }
}
