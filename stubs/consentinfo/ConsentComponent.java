// Stand-in for the consent SDK's process-wide component.
package consentinfo;

import android.app.Activity;

public class ConsentComponent {
    public static final ConsentComponent instance = new ConsentComponent();

    public final ConsentInfoProvider infoProvider = new ConsentInfoProvider();

    public static ConsentComponent get(Activity activity) {
        return instance;
    }
}
