/*
 * Runnable that carries a kind code and an untyped target. run casts the target by kind, so the
 * two must match. Any kind other than 13 returns without doing anything.
 */
package androidx.activity;

import android.content.Intent;

import com.zenvetor.womencottonsarees.FrontScreen;
import com.zenvetor.womencottonsarees.SplashActivity;

/**
 * A posted task; kind 13 (SplashActivity) opens FrontScreen and finishes the splash.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13: {
                SplashActivity activity = (SplashActivity) this.target;
                activity.startActivity(new Intent(activity, FrontScreen.class));
                // Finishing right after startActivity takes the splash off the back stack, so Back
                // from FrontScreen does not return to it.
                activity.finish();
                return;
            }
        }
    }
}
