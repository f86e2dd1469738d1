// Stand-in for the ads SDK's successful-load result: a type and the ad's info.
package com.google.android.gms.internal.ads;

import adresult.AdInfo;

public class c10 {
    public final int type;
    public final AdInfo info;

    public c10(int type, AdInfo info) {
        this.type = type;
        this.info = info;
    }
}
