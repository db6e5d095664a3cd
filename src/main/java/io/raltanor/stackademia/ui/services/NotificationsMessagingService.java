/*
 * Push messaging service that only logs incoming messages and saves each new device token in user
 * preferences after the base class has handled it.
 */
package io.raltanor.stackademia.ui.services;

import com.google.firebase.messaging.RemoteMessage;
import com.pusher.pushnotifications.fcm.MessagingService;

import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.util.SimpleLogger;

public class NotificationsMessagingService extends MessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        SimpleLogger.logDebug("Notification","Notification received");
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        UserPrefs.Companion.getInstance().setFirebaseDeviceToken(s);
    }
}
