// Stand-in for Facebook's AccessToken: the current token stays null unless a test or the start command sets one.
package com.facebook;

public final class AccessToken {
    private static volatile AccessToken current;

    private final String applicationId;
    private final String userId;

    public AccessToken(String applicationId, String userId) {
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }
}
