/*
 * Shows AdMob banner, interstitial and rewarded video ads, and keeps each kind reloading after
 * use. The constructor initializes the SDK, then builds the three ad objects, then starts the
 * first interstitial and rewarded loads. The load and show methods depend on those objects, so
 * that order matters. The banner lives in a full-screen container pinned to the bottom and starts
 * invisible; showBanner and hideBanner toggle its visibility. Closing an interstitial or rewarded
 * ad starts the next load. A reward is reported through the callback saved by the latest
 * showRewarded call.
 */
package app.ads;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.javascript.AppActivity;

public class AdMobAds implements  AdProvider {

    private AppActivity activity;

    private InterstitialAd interstitialAd;

    private RewardedVideoAd rewardedAd;

    private AdView bannerView;

    /**
     * Set by each showRewarded call and read later by the rewarded listener, so only the most
     * recent caller is notified.
     */
    private AdProvider.RewardCallback rewardCallback;

    public AdMobAds(AppActivity activity) {

        this.activity = activity;

        // The SDK is initialized before any ad object is created below.
        MobileAds.initialize(this.activity, "YOUR_ADMOB_APP_ID");


        initBanner();

        initInterstitial();

        initRewarded();

        // The first loads are started here so an ad can be ready before the game first asks for
        // one.
        loadInterstitial();

        loadRewarded();
    }


    private void initBanner() {
        // A vertical layout that matches the parent with bottom gravity puts the banner at the
        // bottom edge, overlaid on the existing content by addContentView.
        LinearLayout bannerContainer = new LinearLayout(activity);
        bannerContainer.setOrientation(LinearLayout.VERTICAL);
        bannerContainer.setGravity(Gravity.BOTTOM);
        LinearLayout.LayoutParams bannerContainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        // Kept hidden until showBanner, even once an ad has loaded.
        bannerView.setVisibility(View.INVISIBLE);
        // These callbacks only log, so a failed banner load is not retried here.
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("AdViewLoadBanner", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("AdViewLoadBanner", "onAdFailedToLoad" + errorCode);
            }

            @Override
            public void onAdOpened() {
                Log.d("AdViewLoadBanner", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("AdViewLoadBanner", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("AdViewLoadBanner", "onAdClosed");
            }
        });

        bannerContainer.addView(bannerView);

        activity.addContentView(bannerContainer, bannerContainerLayoutParams);

        // The first banner is requested right away, so showBanner can just make it visible.
        loadBannerAd();
    }

    private void loadBannerAd() {
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Every banner request marks this test device.
        adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
        bannerView.loadAd(adRequest.build());
    }

    @Override
    public void hideBanner() {
        Log.d("AdViewLoadBanner", "hideBanner");
        bannerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean showBanner() {
        Log.d("AdViewLoadBanner", "showBanner");
        // Each call also requests a fresh banner. It returns true whatever the load outcome, so
        // AdManager never falls through to the next provider.
        bannerView.setVisibility(View.VISIBLE);

        loadBannerAd();
        return true;
    }

    private void initInterstitial() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloads after each close, so a following showInterstitial can find an ad ready.
                loadInterstitial();
            }
        });
    }

    @Override
    public void showInterstitial() {
        // Does nothing when no interstitial is loaded.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void loadInterstitial() {
        // Starts a load whatever the current state; AdManager only calls it when the ad is not
        // ready.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean isInterstitialReady() {
        return interstitialAd.isLoaded();
    }

    private void initRewarded() {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);

        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Reports only success. None of the other listener methods calls the callback, so
                // a skipped or failed rewarded ad never reports false from this provider.
                if (rewardCallback != null) {
                    rewardCallback.onResult(true);
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            // reload once the current rewarded ad is done
            @Override
            public void onRewardedVideoAdClosed() {
                loadRewarded();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    @Override
    public void showRewarded(AdProvider.RewardCallback callback) {
        // The callback is stored before the ready check. When no ad is loaded, a load starts
        // instead and the callback is not called for this attempt.
        rewardCallback = callback;
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else {
            loadRewarded();
        }
    }

    @Override
    public void loadRewarded() {
        // The ad unit id is given with each load request rather than set once on the ad object.
        rewardedAd.loadAd("YOUR_ADMOB_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    @Override
    public boolean isRewardedReady() {
        return rewardedAd.isLoaded();
    }

    /**
     * Lifecycle events are forwarded to both the rewarded ad and the banner view.
     */
    @Override
    public void onResume() {
        rewardedAd.resume(activity);
        bannerView.resume();
    }

    @Override
    public void onPause() {
        rewardedAd.pause(activity);
        bannerView.pause();
    }

    @Override
    public void onDestroy() {
        rewardedAd.destroy(activity);
        bannerView.destroy();
    }
}
