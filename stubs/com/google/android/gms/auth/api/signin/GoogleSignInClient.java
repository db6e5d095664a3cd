// Stand-in for play-services-auth's GoogleSignInClient: hands out the sign-in intent; signing out completes at once.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * signOut does no sign-out work and returns a finished task, whereas Play services' signOut does
 * the sign-out work.
 */
public final class GoogleSignInClient {
    GoogleSignInClient() {}

    public Intent getSignInIntent() {
        return Auth.GoogleSignInApi.getSignInIntent(null);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
