// Stand-in for Firebase IID: there is no push service, so the instance id task fails unless a test sets a token.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /** The token a test or the start command hands in; null means there is none. */
    public static volatile String standInToken;

    private FirebaseInstanceId() {}

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = standInToken;
        return token != null ? Tasks.forResult(new InstanceIdResult(token))
                : Tasks.forException(new IllegalStateException("no instance id token"));
    }
}
