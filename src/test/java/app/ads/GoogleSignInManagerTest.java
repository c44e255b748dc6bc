/*
 * Covers GoogleSignInManager as reached through AppActivity. While signed out, the leaderboard
 * starts the sign-in screen under request code 10002; once signed in it opens under 10003 with the
 * leaderboard id and score. Scores are submitted only with an account, and silent sign-in logs its
 * failure or success. A failed sign-in shows a toast and leaves the user signed out, and
 * onActivityResult claims only those two request codes.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class GoogleSignInManagerTest extends ActivityTest {
    /**
     * The result reader signs in the account this extra names, so answering the sign-in screen
     * with this Intent leaves that account signed in.
     */
    private static final Intent SIGNED_IN = new Intent().putExtra(GoogleSignInApi.EXTRA_ACCOUNT, "player@example.com");

    /** Signs in through the sign-in screen that showLeaderboard starts while signed out. */
    private void signIn() {
        // With no account, this starts the sign-in screen rather than the leaderboard; the answer
        // below completes the sign-in.
        GoogleSignInManager.showLeaderboard(0);
        answer(10002, Activity.RESULT_OK, SIGNED_IN);
    }

    @Test
    public void leaderboardAsksForSignInThenSubmitsTheScoreAndOpens() {
        start();

        GoogleSignInManager.showLeaderboard(500);
        Intent signInScreen = answer(10002, Activity.RESULT_OK, SIGNED_IN).intent;
        // An account now exists, so this starts the leaderboard under 10003; its bestScore extra
        // of 500 shows the score was recorded.
        GoogleSignInManager.showLeaderboard(500);
        Intent leaderboard = answer(10003, Activity.RESULT_OK, null).intent;

        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signInScreen.getAction());
        assertEquals("YOUR_LEADERBOARD_ID", leaderboard.getStringExtra("leaderboardId"));
        assertEquals(500L, leaderboard.getLongExtra("bestScore", 0));
    }

    @Test
    public void scoreIsSubmittedOnlyWhenSignedIn() {
        start();
        // While signed out the score is dropped and LeaderboardsClient logs nothing.
        GoogleSignInManager.submitScore(42);
        assertTrue(logs("LeaderboardsClient").isEmpty());

        signIn();
        GoogleSignInManager.submitScore(42);

        assertEquals(List.of("submitScore YOUR_LEADERBOARD_ID 42 by player@example.com"), logs("LeaderboardsClient"));
    }

    @Test
    public void silentSignInFailsSignedOutAndSucceedsSignedIn() {
        start();
        // onCreate already ran silentSignIn with nobody signed in, so the first message is the
        // failure.
        assertEquals(List.of("signInSilently(): failure"), logs("AdsManager"));

        signIn();
        // signIn left an account stored, so this second silent sign-in finds it and succeeds.
        GoogleSignInManager.getInstance().silentSignIn();

        assertEquals(List.of("signInSilently(): failure", "signInSilently(): success"), logs("AdsManager"));
    }

    @Test
    public void failedOrMissingSignInResultShowsItsStatusMessageOrAGenericOneAndLeavesTheUserSignedOut() {
        start();

        GoogleSignInManager.showLeaderboard(0);
        answer(10002, Activity.RESULT_CANCELED, new Intent().putExtra(GoogleSignInApi.EXTRA_STATUS_MESSAGE, "Network error"));
        // A canceled answer that carries a status message shows that message as the toast.
        assertEquals("Network error", ShadowToast.getTextOfLatestToast());
        GoogleSignInManager.showLeaderboard(0);
        // With no status message the status text is null, so the generic message is shown instead.
        answer(10002, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Google signin error", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts keeps the next check from passing on the previous generic toast.
        ShadowToast.reset();
        GoogleSignInManager.showLeaderboard(0);
        // A null Intent yields no sign-in result at all, yet it is still handled as a failure with
        // the generic message.
        answer(10002, Activity.RESULT_CANCELED, null);
        assertEquals("Google signin error", ShadowToast.getTextOfLatestToast());

        // After three failures the sign-in screen still opens, showing that none of them signed
        // the user in.
        GoogleSignInManager.showLeaderboard(0);
        assertEquals(10002, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void onlySignInAndLeaderboardResultsAreHandled() {
        start();
        GoogleSignInManager manager = GoogleSignInManager.getInstance();

        // A true return keeps AppActivity from passing the result to FacebookShare; 10004 returns
        // false and would go there.
        assertTrue(manager.onActivityResult(10002, Activity.RESULT_OK, SIGNED_IN));
        assertTrue(manager.onActivityResult(10003, Activity.RESULT_OK, null));
        assertFalse(manager.onActivityResult(10004, Activity.RESULT_OK, null));
    }
}
