// Stand-in for Google sign-in's result reader: the sign-in screen's result Intent signs in the
// account it carries (EXTRA_ACCOUNT), or fails with the status message it carries, or none; a
// missing Intent gives no result (null).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String EXTRA_ACCOUNT = "signInAccount";

    public static final String EXTRA_STATUS_MESSAGE = "signInStatusMessage";

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        String email = data.getStringExtra(EXTRA_ACCOUNT);
        if (email == null) {
            return new GoogleSignInResult(null, new Status(data.getStringExtra(EXTRA_STATUS_MESSAGE)));
        }
        GoogleSignIn.signedIn = new GoogleSignInAccount(email);
        return new GoogleSignInResult(GoogleSignIn.signedIn, new Status(null));
    }
}
