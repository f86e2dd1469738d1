/*
 * Consumer of a consent update error. For kind 1 it logs a warning under the manager's r, which
 * c_2's activity constructor sets to a tag, and formats the error's r and s joined by a colon.
 * Other kinds ignore it.
 */
package handlers;

import android.util.Log;

import androidx.activity.result.c_2;

import com.google.android.gms.internal.ads.uo0;

import java.util.function.Consumer;

/**
 * The consent update failed; kind 1 (FrontScreen) logs the error's code and message.
 */
public final class ConsentFailureCallback implements Consumer<uo0> {
    public final int kind;
    public final c_2 manager;

    public ConsentFailureCallback(int kind, c_2 manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void accept(uo0 error) {
        switch (this.kind) {
            case 1: {
                Log.w((String) this.manager.r, String.format("%s: %s", error.r, (String) error.s));
                return;
            }
        }
    }
}
