// Stand-in for Pusher Beams' PushNotifications: no push service; start registers the device under an id of its
// own (once per install, as Beams does), and only a message a test hands in reaches the listener.
package com.pusher.pushnotifications;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.pusher.pushnotifications.internal.InstanceDeviceStateStore;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class PushNotifications {
    private static WeakReference<Activity> visibleActivity = new WeakReference<>(null);
    private static PushNotificationReceivedListener visibleListener;

    private PushNotifications() {}

    public static void start(Context context, String instanceId) {
        InstanceDeviceStateStore store = new InstanceDeviceStateStore(context, instanceId);
        if (store.getDeviceId() == null) store.setDeviceId("device-" + UUID.randomUUID());
    }

    public static synchronized void setOnMessageReceivedListenerForVisibleActivity(
            Activity activity, PushNotificationReceivedListener listener) {
        // The listener stays until replaced, even while the activity is paused, where the library
        // calls it only while the activity is visible.
        visibleActivity = new WeakReference<>(activity);
        visibleListener = listener;
    }

    /** Test seam: hands a push to the listener of the visible activity; false when none is there to take it. */
    public static boolean deliverMessage(RemoteMessage message) {
        Activity activity;
        PushNotificationReceivedListener listener;
        synchronized (PushNotifications.class) {
            activity = visibleActivity.get();
            listener = visibleListener;
        }
        if (activity == null || listener == null || activity.isFinishing() || activity.isDestroyed()) return false;
        listener.onMessageReceived(message);
        return true;
    }
}
