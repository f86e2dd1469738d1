// Stand-in for the consent SDK's form-dismissed listener.
package com.google.android.gms.internal.ads;

public interface jv0 {
    void submit(uo0 error);
}
