// Stand-in for Google sign-in's account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    /**
     * The stub gives the email through toString; the real account has getEmail().
     */
    @Override
    public String toString() {
        return email;
    }
}
