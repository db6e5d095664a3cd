// Stand-in for the Facebook SDK entry point: there is nothing to initialise.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {}

    public static void setAutoInitEnabled(boolean enabled) {}

    /**
     * Empty here; the SDK's call initialises the SDK.
     */
    public static void fullyInitialize() {}
}
