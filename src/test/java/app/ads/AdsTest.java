/*
 * Exercises AdManager and its providers on a running AppActivity: AdMob's banner overlay,
 * interstitial and rewarded ads, a Unity provider used on its own, and lifecycle forwarding. It
 * also checks that the first provider with a ready ad serves each request. Results are read from
 * the overlay views in the content frame, from the messages the ad classes log under their own
 * names, and from the list that the showRewarded callback fills.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AdsTest extends ActivityTest {
    private AdManager ads;

    /**
     * Each showRewarded callback appends its reward flag, so the list records how many reports
     * came and in what order; an empty list means none.
     */
    private final List<Boolean> rewards = new ArrayList<>();

    @Before
    public void takeAdManager() {
        ads = AdManager.getInstance();
    }

    /** The overlays added over the game, in the order their providers were made. */
    private ViewGroup overlay(int index) {
        // For example, a provider built inside a test after start() takes index 2, after AdMob's
        // container at 0 and the registered Unity provider's at 1.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    @Test
    public void bannerIsShownAtTheBottomWithAFreshAdAndHidden() {
        start();
        LinearLayout container = (LinearLayout) overlay(0);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());

        assertTrue(ads.showBanner());

        assertEquals(View.VISIBLE, banner.getVisibility());
        // The mask drops the horizontal bits, so BOTTOM combined with CENTER_HORIZONTAL still
        // compares equal to BOTTOM.
        assertEquals(Gravity.BOTTOM, container.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        // Counts every message AdView logged since start, loads and lifecycle calls alike.
        assertEquals(2, logs("AdView").size());
        ads.hideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialIsShownByAdMobAndLoadedAgainAfterClose() throws Exception {
        start();
        assertTrue(ads.isInterstitialReady());

        ads.showInterstitial();

        // The interstitial came from AdMob, the first provider, so Unity's placement logged
        // nothing.
        assertTrue(logs("InterstitialAd").contains("show YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
        assertTrue(logs("ShowAdPlacementContent").isEmpty());
        // After the close a new load is asked for, and the AdMob library serves it on the main
        // looper; one idle makes AdMob ready again.
        idle();
        assertTrue(providers().get(0).isInterstitialReady());
    }

    @Test
    public void rewardOfAdMobReachesTheCallbackAndItLoadsAgain() throws Exception {
        start();
        assertTrue(ads.isRewardedReady());

        // AdMob's rewarded ad rewards and closes at once, so the callback has already run with
        // true when showRewarded returns.
        ads.showRewarded(rewards::add);

        assertEquals(List.of(true), rewards);
        assertTrue(logs("ShowAdPlacementContent").isEmpty());
        idle();
        assertTrue(providers().get(0).isRewardedReady());
    }

    @Test
    public void unityOnItsOwnShowsBannerInterstitialAndRewarded() {
        start();
        // Used directly rather than through AdManager, so AdMob's ready ads cannot take these
        // requests.
        UnityAdsProvider unity = new UnityAdsProvider(activity, true);
        ViewGroup container = overlay(2);

        assertTrue(unity.showBanner());
        // Unity's banner is added as the container's only child and hideBanner removes it, whereas
        // AdMob's banner stays in place and only turns INVISIBLE.
        assertEquals(1, container.getChildCount());
        unity.hideBanner();
        assertEquals(0, container.getChildCount());

        unity.showInterstitial();
        assertEquals(List.of("show video COMPLETED"), logs("ShowAdPlacementContent"));

        unity.showRewarded(rewards::add);
        // finishState is read when each ad is shown: COMPLETED gives true, while SKIPPED and ERROR
        // each give false, hence [true, false, false].
        ShowAdPlacementContent.finishState = UnityAds.FinishState.SKIPPED;
        unity.showRewarded(rewards::add);
        ShowAdPlacementContent.finishState = UnityAds.FinishState.ERROR;
        unity.showRewarded(rewards::add);
        assertEquals(List.of(true, false, false), rewards);
    }

    @Test
    public void lifecycleReachesTheAdMobRewardedAd() {
        start();

        // AppActivity forwards no stop, so the four calls after the start's loadAd line (skipped
        // by subList(1, …)) are pause, resume, pause and destroy.
        controller.pause().resume().pause().stop().destroy();

        List<String> rewarded = logs("RewardedVideoAd");
        assertEquals(List.of("pause", "resume", "pause", "destroy"), rewarded.subList(1, rewarded.size()));
    }

    @Test
    public void firstReadyProviderServes() {
        start();
        // These use AdMob's loaded ads; with no idle in between, AdMob's new loads stay pending.
        ads.showInterstitial();
        ads.showRewarded(rewards::add);

        // AdMob's ads are loading again, so Unity serves the next ones.
        ads.showInterstitial();
        ads.showRewarded(rewards::add);

        assertEquals(List.of("show video COMPLETED", "show rewardedVideo COMPLETED"), logs("ShowAdPlacementContent"));
        assertEquals(List.of(true, true), rewards);
    }

    @Test
    public void loadSkipsAProviderWhoseAdIsReady() {
        start();
        // AdMob's interstitial is already loaded after start, so it is not asked again and the log
        // still holds only the first loadAd.
        ads.loadInterstitial();
        assertEquals(1, logs("InterstitialAd").size());

        // The show line logged here, the start's loadAd and the two later loads make the four
        // counted below.
        ads.showInterstitial();
        ads.loadInterstitial();

        // the load after close, then the one asked for while AdMob was not ready
        assertEquals(4, logs("InterstitialAd").size());
    }

    @Test
    public void withNoReadyProviderNothingShowsAndNoRewardIsReported() {
        // Only created, so the 10 ms registration delay never passes and AdManager has no provider
        // to ask.
        create();

        ads.showInterstitial();
        ads.showRewarded(rewards::add);

        assertFalse(ads.isInterstitialReady());
        assertFalse(ads.showBanner());
        // With nothing ready the callback is never called, not even with false.
        assertTrue(rewards.isEmpty());
    }
}
