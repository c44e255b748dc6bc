/*
 * Base class for the Robolectric tests that run the real AppActivity. Before each test it clears
 * the three singletons, the signed-in Google account and the recorded best scores, and sets
 * Unity's finish state back to COMPLETED. A test then builds the activity either created only or
 * fully set up, moves the main looper clock in 10 ms steps, and reads the outcome. It reads
 * AdManager's private provider list by reflection, the log messages under a tag, and the answers
 * it gives to Intents the activity started for a result.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.LeaderboardsClient;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Starts AppActivity as Android does; the singletons and stand-in state start afresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTest {
    /**
     * Kept so tests can drive later lifecycle steps, as AdsTest does with pause, resume, stop and
     * destroy.
     */
    ActivityController<AppActivity> controller;

    AppActivity activity;

    @Before
    public void resetProcessState() throws Exception {
        // Clearing each singleton's static instance field keeps an earlier test's providers or
        // callbacks from carrying over.
        for (Class<?> singleton : new Class<?>[] {AdManager.class, FacebookShare.class, GoogleSignInManager.class}) {
            staticField(singleton, "instance").set(null, null);
        }
        // With no account stored, getLastSignedInAccount gives null and silentSignIn fails, so
        // every test begins signed out.
        staticField(GoogleSignIn.class, "signedIn").set(null, null);
        ((Map<?, ?>) staticField(LeaderboardsClient.class, "bestScores").get(null)).clear();
        // The field is static, so a test that set SKIPPED or ERROR would otherwise leak that
        // outcome into later tests.
        ShowAdPlacementContent.finishState = UnityAds.FinishState.COMPLETED;
    }

    /** The activity just created, before AdManager's 10 ms delay has passed. */
    void create() {
        // Stops after onCreate: the activity is not started or resumed and the looper clock has
        // not moved, so AppActivityTest can still find the provider list empty.
        controller = Robolectric.buildActivity(AppActivity.class).create();
        activity = controller.get();
    }

    /** The activity created, shown and resumed, with the ad providers registered and their first ads loaded. */
    void start() {
        // setup() runs create, start, postCreate, resume and visible; the idle that follows runs
        // the delayed registration and the ad loads posted to the main looper.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** Lets 10 ms pass on the main looper. */
    static void idle() {
        // Moves the main looper clock on by 10 ms and runs the tasks due by then; a second call
        // also runs work posted during the first, such as a reload after an ad closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @SuppressWarnings("unchecked")
    static List<AdProvider> providers() throws Exception {
        // The field is private, so it is opened by reflection; get returns AdManager's list object
        // itself, not a copy.
        Field providers = AdManager.class.getDeclaredField("providers");
        providers.setAccessible(true);
        return (List<AdProvider>) providers.get(AdManager.getInstance());
    }

    static List<String> logs(String tag) {
        // Only the message text of each entry is kept, in the order logged, so counts include
        // every call since the test began.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Answers the activity's last request with the given result, back through AppActivity. */
    ShadowActivity.IntentForResult answer(int requestCode, int resultCode, Intent result) {
        // getNextStartedActivityForResult removes the entry it returns and gives null when nothing
        // was started for a result, so each answer handles one request and fails on a missing one.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // receiveResult matches the request by its Intent and calls the activity's
        // onActivityResult, so AppActivity's choice between Google and Facebook is exercised too.
        shadowOf(activity).receiveResult(request.intent, resultCode, result);
        return request;
    }

    /**
     * getDeclaredField looks only at the given type, not its superclasses; setAccessible lets
     * private static fields be read and set.
     */
    private static Field staticField(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
