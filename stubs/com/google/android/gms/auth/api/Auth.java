// Stand-in for play-services-auth's Auth: sign-in gives GoogleSignIn.standInAccount (set by a test or the start command), else fails as a cancelled sign-in.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class Auth {
    private static final int SIGN_IN_CANCELLED = 12501;

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            // This stub ignores the returned intent, unlike Play services, which reads the sign-in
            // result from it.
            GoogleSignInAccount account = GoogleSignIn.standInAccount;
            return account != null ? new GoogleSignInResult(account, new Status(0, "success"))
                    : new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "no account"));
        }

        @Override
        public void signOut(GoogleApiClient client) {}
    };

    private Auth() {}
}
