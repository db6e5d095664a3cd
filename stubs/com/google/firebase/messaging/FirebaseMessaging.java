// Stand-in for Firebase Messaging: there is no push service, so the token task fails unless a test sets a token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** The device token a test or the start command hands in; null means there is none. */
    public static volatile String standInToken;

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        String token = standInToken;
        return token != null ? Tasks.forResult(token) : Tasks.forException(new IllegalStateException("no push token"));
    }
}
