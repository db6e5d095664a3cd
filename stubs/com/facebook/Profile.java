// Stand-in for Facebook's Profile: the current profile, whose changes reach the live ProfileTrackers.
package com.facebook;

public final class Profile {
    private static Profile current;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old;
        synchronized (Profile.class) {
            old = current;
            current = profile;
        }
        if (old != profile) ProfileTracker.notifyChanged(old, profile);
    }
}
