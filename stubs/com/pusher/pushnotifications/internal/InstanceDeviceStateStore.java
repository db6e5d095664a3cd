// Stand-in for Pusher Beams' InstanceDeviceStateStore: the device id that PushNotifications.start registered,
// kept in the app's shared preferences of the instance, as Beams keeps it; null before a start.
package com.pusher.pushnotifications.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class InstanceDeviceStateStore {
    private final SharedPreferences preferences;

    public InstanceDeviceStateStore(Context context, String instanceId) {
        preferences = context.getSharedPreferences("com.pusher.pushnotifications." + instanceId, Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        return preferences.getString("deviceId", null);
    }

    public void setDeviceId(String deviceId) {
        preferences.edit().putString("deviceId", deviceId).apply();
    }
}
