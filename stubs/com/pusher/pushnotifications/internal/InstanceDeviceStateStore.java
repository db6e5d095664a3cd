// Stand-in for Pusher Beams' InstanceDeviceStateStore: no device is ever registered, so there is no device id.
package com.pusher.pushnotifications.internal;

import android.content.Context;

public final class InstanceDeviceStateStore {
    public InstanceDeviceStateStore(Context context, String instanceId) {}

    public String getDeviceId() {
        return null;
    }
}
