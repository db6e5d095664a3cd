// Stand-in for Facebook's ProfileTracker: tracks from construction until stopTracking().
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {
    private static final List<ProfileTracker> TRACKING = new ArrayList<>();

    public ProfileTracker() {
        synchronized (TRACKING) {
            TRACKING.add(this);
        }
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
        synchronized (TRACKING) {
            TRACKING.remove(this);
        }
    }

    static void notifyChanged(Profile oldProfile, Profile currentProfile) {
        List<ProfileTracker> trackers;
        synchronized (TRACKING) {
            trackers = new ArrayList<>(TRACKING);
        }
        // This stub calls trackers at once on the setter's thread, unlike the SDK, which uses a
        // local broadcast.
        for (ProfileTracker tracker : trackers) tracker.onCurrentProfileChanged(oldProfile, currentProfile);
    }
}
