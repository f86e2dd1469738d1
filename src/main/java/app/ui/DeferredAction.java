package app.ui;

import ads.AdRegistry;

/**
 * Runs when an interstitial closes: kind 1 OfFitting's save, 2 ImageClickListener's gallery.
 * The ad is used up, so the click runs again and takes its path without an ad.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Cleared first, so the repeated click finds no ad and takes its no-ad path instead of
        // waiting on the same ad again.
        AdRegistry.ad = null;
        switch (this.kind) {
            case 1: {
                new ActionClickListener(1, this.target).onClick(null);
                return;
            }
            // Every kind other than 1 treats target as an ImageClickListener.
            default: {
                ((ImageClickListener) this.target).onClick(null);
                return;
            }
        }
    }
}
