// Stand-in for Firebase Cloud Messaging, which can't be had here: the service base class the app's
// push service extends. With no push server nothing calls it; a test may hand a RemoteMessage to
// onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
