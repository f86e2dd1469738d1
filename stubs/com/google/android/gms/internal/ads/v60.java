// Stand-in for the ads SDK's failed-load result: a message and a code.
package com.google.android.gms.internal.ads;

public class v60 {
    public final String message;
    public final int code;

    public v60(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
