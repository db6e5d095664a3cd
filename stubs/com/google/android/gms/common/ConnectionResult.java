// Stand-in for play-services-basement's ConnectionResult: the SUCCESS code; no connection ever fails here.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {}

    public String getErrorMessage() {
        return null;
    }
}
