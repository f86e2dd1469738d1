// Stand-in for the ads SDK's client flags: j, the background-loading switch.
package com.google.android.gms.internal.ads;

public class li {
    public static final Flag j = new Flag(Boolean.FALSE);

    public static class Flag {
        public Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object m() {
            return value;
        }
    }
}
