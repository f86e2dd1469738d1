// Stand-in for the push SDK's messaging entry point.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public boolean autoInitEnabled = true;

    /** Whether auto-init is enabled. */
    public boolean e() {
        return autoInitEnabled;
    }
}
