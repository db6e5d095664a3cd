// Stand-in for Firebase Analytics: accepts the calls the app makes and records nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Every method here is a no-op, where Firebase Analytics would log and upload.
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {}

    public void setUserId(String id) {}

    public void setUserProperty(String name, String value) {}

    public void logEvent(String name, Bundle params) {}

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {}
}
