// Stand-in for the ads SDK's loader that keeps the last result handed to it.
package com.google.android.gms.internal.ads;

public class q70 {
    public Object result;

    public void p1(Object result) {
        this.result = result;
    }
}
