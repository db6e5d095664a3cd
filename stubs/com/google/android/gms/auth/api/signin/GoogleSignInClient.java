// Stand-in for play-services-auth's GoogleSignInClient: hands out the sign-in intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;

public final class GoogleSignInClient {
    GoogleSignInClient() {}

    public Intent getSignInIntent() {
        return Auth.GoogleSignInApi.getSignInIntent(null);
    }
}
