// Stand-in for the ads SDK's flag definitions: a(Context) registers their defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adconfig.ConfigRegistry;

public class jh {
    /** Whether query info may be made on the background executor. */
    public static final String ia = "query_info_background";

    public static void a(Context context) {
        ConfigRegistry.instance.flags.putIfAbsent(ia, Boolean.TRUE);
    }
}
