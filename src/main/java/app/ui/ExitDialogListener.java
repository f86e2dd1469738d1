/*
 * Handles the buttons of the exit dialog built by FrontClickListener, choosing behaviour by the
 * action code given at construction rather than by the button id passed to onClick. Code 0 opens
 * the developer's store page when the device is online, then finishes the front screen and ends
 * the process. Any other code only finishes and ends the process.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.zenvetor.womencottonsarees.FrontScreen;
import com.zenvetor.womencottonsarees.R;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final FrontClickListener owner;
    public final int action;

    public ExitDialogListener(FrontClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                FrontScreen activity = this.owner.screen;
                ConnectivityManager cm = (ConnectivityManager) activity
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo is null when there is no active network, which counts as
                // offline here.
                boolean online = ni != null && ni.isConnected();
                if (online) {
                    String developer = activity.getString(R.string.acc_name);
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + developer);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
                // Reached online or offline: the screen finishes and the process exits with status
                // 1 either way.
                activity.finish();
                System.exit(1);
                return;
            }
            default: {
                FrontScreen activity = this.owner.screen;
                activity.finish();
                System.exit(1);
                return;
            }
        }
    }
}
