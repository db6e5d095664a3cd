// Stand-in for play-services-auth's GoogleSignIn: no Google account service; see Auth for the result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The account the sign-in screen returns, set by a test or the start command; null means there is none. */
    public static volatile GoogleSignInAccount standInAccount;

    private GoogleSignIn() {}

    /**
     * The activity and options are ignored, where the library builds its client from them.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        return result.isSuccess() ? Tasks.forResult(result.getSignInAccount())
                : Tasks.forException(new ApiException(result.getStatus()));
    }
}
