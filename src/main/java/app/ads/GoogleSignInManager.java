/*
 * Signs the player into Play Games and submits scores to, or opens, a single leaderboard. The
 * sign-in state is not stored: each step asks GoogleSignIn.getLastSignedInAccount again.
 * showLeaderboardOrSignIn either starts interactive sign-in with request code 10002, or submits
 * the score and opens the leaderboard screen with 10003. The activity must pass its results to
 * onActivityResult so sign-in failures show a Toast. The sign-in client is built lazily, and
 * almost all work is posted to the UI thread.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.javascript.AppActivity;

/**
 * Singleton for Google sign-in and a Play Games leaderboard. The static helpers use the instance,
 * so init must run first.
 */
public class GoogleSignInManager {
    private static GoogleSignInManager instance = null;

    private AppActivity activity;

    private GoogleSignInClient signInClient;

    /**
     * Used both for score submission and for the leaderboard screen, so one instance serves one
     * leaderboard.
     */
    private String leaderboardId;

    public static GoogleSignInManager getInstance() {
        if (instance == null) {
            instance = new GoogleSignInManager();
        }
        return instance;
    }

    public void init(AppActivity activity, String leaderboardId){
        this.activity = activity;
        this.leaderboardId = leaderboardId;
    }

    /**
     * Static entry point; when no account is signed in, the score is dropped without sign-in.
     */
    public static void submitScore(final int score) {
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.submitScoreToLeaderboard(score);
            }
        });
    }

    public static void showLeaderboard(final int score) {
        instance.showLeaderboardOrSignIn(score);
    }

    public void showLeaderboardOrSignIn(final int score) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no signed-in account, only sign-in starts. The score is neither submitted
                // nor shown, so the caller must call again after signing in.
                if (GoogleSignIn.getLastSignedInAccount(activity) == null) {
                    startSignIn();
                } else {
                    // showLeaderboard
                    submitScoreToLeaderboard(score);
                    // The score is submitted before the leaderboard intent is requested, so the
                    // player's latest score is sent first. Only the success path is handled, and
                    // it launches the intent with 10003.
                    Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity)).getLeaderboardIntent(leaderboardId).addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            activity.startActivityForResult(intent, 10003);
                        }
                    });
                }
            }
        });
    }

    // 10002 is the sign-in request, 10003 the leaderboard screen
    public boolean onActivityResult(int requestCode, int responseCode, Intent data) {
        if (requestCode == 10002) {
            GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            // On failure, or with no result at all, it shows the status message, or a generic text
            // when that message is null or empty. Success needs no action, because later calls read
            // the account from getLastSignedInAccount.
            if (signInResult == null || !signInResult.isSuccess()) {
                String error = "Google signin error";
                String errMessage = signInResult == null ? null : signInResult.getStatus().getStatusMessage();
                if(errMessage != null && !errMessage.isEmpty()){
                    error = errMessage;
                }
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
            return true;
        }else if(requestCode == 10003){
            // The leaderboard screen result is consumed with no action.
            return true;
        }
        // Any other request code returns false, so the caller can route it elsewhere.
        return false;
    }

    public void silentSignIn() {
        // Delegates to signInSilently.
        signInSilently();
    }


    public void startSignIn() {
        // createSignInClient assigns the client through runOnUiThread. That runs at once on the UI
        // thread and otherwise queues in order, so either way the assignment happens before the
        // runnable below reads signInClient.
        if(signInClient == null){
            createSignInClient();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivityForResult(signInClient.getSignInIntent(), 10002);
            }
        });
    }

    public void submitScoreToLeaderboard(final int score) {
        // Checked before posting, and the account is looked up again inside the runnable for the
        // actual submission.
        if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity)).submitScore(leaderboardId, score);
                }
            });
        }
    }

    public void signInSilently() {
        // Same lazy creation and ordering as in startSignIn. The result of the silent attempt is
        // only logged; callers see it later through getLastSignedInAccount.
        if(signInClient == null){
            createSignInClient();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                signInClient.silentSignIn().addOnCompleteListener(activity, new OnCompleteListener<GoogleSignInAccount>(){
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            Log.d("AdsManager", "signInSilently(): success");
                        } else {
                            Log.d("AdsManager", "signInSilently(): failure", task.getException());

                        }
                    }
                });
            }
        });
    }

    public void createSignInClient() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built with the default Games sign-in options.
                signInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
            }
        });
    }
}
