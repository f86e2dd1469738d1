// Stand-in for the ads SDK's query info generator: the stand-in network has no fill.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adload.LoadCallback;
import adrequest.AdKind;

public class sq {
    public final AdKind kind;

    public sq(Context context, AdKind kind, Object details, Object extra, int mode) {
        this.kind = kind;
    }

    public void q(LoadCallback callback) {
        callback.onFailure("No fill for " + kind);
    }
}
