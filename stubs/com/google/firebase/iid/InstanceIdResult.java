// Stand-in for Firebase Instance ID, which can't be had here: the result holding the push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
