/*
 * Shows Unity banner, interstitial and rewarded ads through the Unity services and monetization
 * SDKs. Banners are loaded into a full-screen, bottom-aligned container. Interstitial and rewarded
 * ads use the "video" and "rewardedVideo" placements. Readiness is always read from
 * UnityMonetization.isReady. The load methods and lifecycle methods are empty, so nothing in this
 * class starts a load besides SDK initialization and loadBanner. The banner view is held only
 * between the listener's loaded callback and hideBanner or the unloaded callback. Rewarded finish
 * states are turned into true or false results for the saved callback.
 */
package app.ads;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.IUnityServicesListener;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import org.cocos2dx.javascript.AppActivity;

public class UnityAdsProvider implements AdProvider {
    private AppActivity activity;

    /**
     * Replaced by each showRewarded call and read when a rewarded ad finishes.
     */
    private RewardCallback rewardCallback;

    private View bannerView;

    private LinearLayout bannerContainer;

    /**
     * testModeEnable is passed to both SDK initializations; AdManager passes false.
     */
    public UnityAdsProvider(AppActivity activity, boolean testModeEnable) {

        this.activity = activity;

        // The error listeners are empty, so an initialization failure only shows as placements
        // never being ready.
        UnityServices.initialize(this.activity, "YOUR_UNITY_GAME_ID", new IUnityServicesListener() {
            @Override
            public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {

            }
        }, testModeEnable);

        UnityMonetization.initialize(this.activity, "YOUR_UNITY_GAME_ID", new IUnityMonetizationListener() {
            @Override
            public void onPlacementContentReady(String s, PlacementContent placementContent) {

            }

            @Override
            public void onPlacementContentStateChange(String s, PlacementContent placementContent, UnityMonetization.PlacementContentState placementContentState, UnityMonetization.PlacementContentState placementContentState1) {

            }

            @Override
            public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {

            }
        }, testModeEnable);

        // The container is built before the listener is set, because the loaded callback adds the
        // banner view to it.
        initBannerContainer();
        initBannerListener();
    }

    private void initBannerListener() {
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String s, View view) {
                bannerView = view;
                // Keeping the reference lets hideBanner find and remove this exact view later.
                bannerContainer.addView(bannerView);
            }

            @Override
            public void onUnityBannerUnloaded(String s) {
                // Only the reference is cleared here; the view is not removed from the container.
                bannerView = null;
            }

            @Override
            public void onUnityBannerShow(String s) {

            }

            @Override
            public void onUnityBannerClick(String s) {

            }

            @Override
            public void onUnityBannerHide(String s) {

            }

            @Override
            public void onUnityBannerError(String s) {

            }
        });
    }

    private void initBannerContainer() {
        // Same layout as the AdMob banner: full screen, vertical, bottom gravity, added over the
        // content.
        bannerContainer = new LinearLayout(activity);
        bannerContainer.setOrientation(LinearLayout.VERTICAL);
        bannerContainer.setGravity(Gravity.BOTTOM);
        LinearLayout.LayoutParams bannerContainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        activity.addContentView(bannerContainer, bannerContainerLayoutParams);
    }

    private void onRewardedVideoFinished(String placementId, UnityAds.FinishState finishState) {

        // COMPLETED on "rewardedVideo" reports true, while COMPLETED on another placement, such as
        // "video", calls nothing. SKIPPED and ERROR both report false.
        if (finishState == UnityAds.FinishState.COMPLETED) {
            if (placementId.equals("rewardedVideo") && rewardCallback != null) {
                rewardCallback.onResult(true);
            }
        } else if (finishState == UnityAds.FinishState.SKIPPED) {
            if (rewardCallback != null) {
                rewardCallback.onResult(false);
            }
        } else if (finishState == UnityAds.FinishState.ERROR) {
            if (rewardCallback != null) {
                rewardCallback.onResult(false);
            }
        }

    }

    @Override
    public void hideBanner() {
        // Only acts while a banner is held. It hides, removes and destroys the banner, then clears
        // the reference, so a second call does nothing.
        if (bannerView != null) {
            bannerView.setVisibility(View.INVISIBLE);
            bannerContainer.removeView(bannerView);
            UnityBanners.destroy();
            bannerView = null;
        }
    }

    @Override
    public boolean showBanner() {
        // Any current banner is torn down first, so a reload does not add a second view to the
        // container.
        if (bannerView != null) {
            hideBanner();
        }
        // Returns true before the load outcome is known; the view appears later through
        // onUnityBannerLoaded.
        UnityBanners.loadBanner(activity, "banner");
        return true;
    }

    @Override
    public void showInterstitial() {
        if (isInterstitialReady()) {
            PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
            // Only content of type SHOW_AD, compared case-insensitively, is shown. The finish and
            // start callbacks do nothing for interstitials.
            if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                ((ShowAdPlacementContent) placementContent).show(activity, new IShowAdListener() {
                    @Override
                    public void onAdFinished(String s, UnityAds.FinishState finishState) {

                    }

                    @Override
                    public void onAdStarted(String s) {

                    }
                });
            }
        }
    }

    @Override
    public void loadInterstitial() {

    }

    @Override
    public boolean isInterstitialReady() {
        // Readiness comes straight from the SDK on each call, with no local state.
        return UnityMonetization.isReady("video");
    }

    @Override
    public void showRewarded(RewardCallback callback) {
        // The callback is saved even when nothing is shown. If the placement is not ready, or its
        // content is not SHOW_AD, the callback is never invoked.
        rewardCallback = callback;
        if (isRewardedReady()) {
            PlacementContent placementContent = UnityMonetization.getPlacementContent("rewardedVideo");
            if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                ((ShowAdPlacementContent) placementContent).show(activity, new IShowAdListener() {
                    @Override
                    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
                        // The placement id and finish state are forwarded to the mapping in
                        // onRewardedVideoFinished.
                        onRewardedVideoFinished(placementId, finishState);
                    }

                    @Override
                    public void onAdStarted(String s) {

                    }
                });
            }
        }
    }

    @Override
    public void loadRewarded() {

    }

    @Override
    public boolean isRewardedReady() {
        // Reads the SDK directly, like isInterstitialReady, but for the "rewardedVideo" placement.
        return UnityMonetization.isReady("rewardedVideo");
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
