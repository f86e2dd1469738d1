// Stand-in for an obfuscated SDK class with two roles: the dialog builder and a consent form error.
package com.google.android.gms.internal.ads;

import android.content.Context;

import compat.CompatDialog;

public class uo0 {
    public Context context;
    /** Error code and message, when this is a consent form error. */
    public int r;
    public Object s;

    public uo0(Context context) {
        this.context = context;
    }

    public uo0(int r, String s) {
        this.r = r;
        this.s = s;
    }

    /** Creates the dialog. */
    public CompatDialog h() {
        return new CompatDialog(context);
    }
}
