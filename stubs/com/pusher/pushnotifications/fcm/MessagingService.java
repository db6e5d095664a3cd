// Stand-in for Pusher Beams' fcm.MessagingService: the service base class the app's push service extends.
package com.pusher.pushnotifications.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.messaging.RemoteMessage;

/**
 * A plain Service here, where the library's base class is Firebase's FirebaseMessagingService.
 */
public abstract class MessagingService extends Service {
    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    public void onNewToken(String token) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
