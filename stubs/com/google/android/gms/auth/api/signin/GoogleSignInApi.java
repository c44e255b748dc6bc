// Stand-in for Google sign-in's result reader: the sign-in screen's result Intent signs in the
// account it carries (EXTRA_ACCOUNT), or fails with the status message it carries, or none.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String EXTRA_ACCOUNT = "signInAccount";

    public static final String EXTRA_STATUS_MESSAGE = "signInStatusMessage";

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        Intent result = data == null ? new Intent() : data;
        String email = result.getStringExtra(EXTRA_ACCOUNT);
        if (email == null) {
            return new GoogleSignInResult(null, new Status(result.getStringExtra(EXTRA_STATUS_MESSAGE)));
        }
        GoogleSignIn.signedIn = new GoogleSignInAccount(email);
        return new GoogleSignInResult(GoogleSignIn.signedIn, new Status(null));
    }
}
