// Stand-in for Google sign-in's client: the sign-in screen is not rebuilt, its Intent is this
// stand-in's own; a silent sign-in succeeds only with an account already signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.signedIn;
        return new Task<>(account, account == null ? new Exception("Sign-in required") : null);
    }
}
