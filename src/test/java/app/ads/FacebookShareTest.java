/*
 * Tests FacebookShare's static entry points on a started activity. An event must reach both the
 * Facebook and the Firebase loggers. A share starts an Intent under ShareDialog's request code,
 * and its answer is reported to the game's script through the JavaScript bridge, but only after
 * the next looper idle. RESULT_OK reports true; a canceled or any other result reports false.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.widget.ShareDialog;

import org.junit.Test;

import java.util.List;

public class FacebookShareTest extends ActivityTest {
    /**
     * The start of the script evaluated on the bridge; the reported boolean and the closing
     * parenthesis follow it.
     */
    private static final String SHARE_CALLBACK = "var GameSdk = __require('GameSdk'); GameSdk.shareCallback(";

    @Test
    public void eventIsLoggedToFacebookAndFirebase() {
        start();

        FacebookShare.logFacebookEvent("level_up", "{}");

        // The expected text shows the "{}" argument reaching the logger as null parameters, with a
        // value of 1.0.
        assertEquals(List.of("level_up 1.0 null"), logs("AppEventsLogger"));
        assertEquals(List.of("select_content Bundle[{item_id=level_up}]"), logs("FirebaseAnalytics"));
    }

    @Test
    public void sharedStorePageReportsSuccessToTheScript() {
        start();

        // Whatever these arguments say, the shared text checked below is the store page for the
        // app.ads package.
        FacebookShare.shareLink("ignored", "ignored");
        Intent share = answer(ShareDialog.REQUEST_CODE, Activity.RESULT_OK, null).intent;
        idle();

        assertEquals("https://play.google.com/store/apps/details?id=app.ads", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(List.of(SHARE_CALLBACK + "true)"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void cancelledOrFailedShareReportsFalse() {
        start();

        FacebookShare.shareLink("ignored", "ignored");
        answer(ShareDialog.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        FacebookShare.shareLink("ignored", "ignored");
        answer(ShareDialog.REQUEST_CODE, Activity.RESULT_FIRST_USER, null);
        // Nothing reaches the script before the idle, so each answer is reported by a posted task,
        // in the order answered.
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").isEmpty());
        idle();

        assertEquals(List.of(SHARE_CALLBACK + "false)", SHARE_CALLBACK + "false)"), logs("Cocos2dxJavascriptJavaBridge"));
    }
}
