// Stand-in for the ads SDK's future callback: its failure.
package com.google.android.gms.internal.ads;

public interface j21 {
    void onFailure(Throwable e);
}
