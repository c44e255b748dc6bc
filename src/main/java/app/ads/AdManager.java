/*
 * Routes every ad call to a list of ad providers, so the game can talk to one object instead of
 * each network. The singleton's list is filled 10 ms after init, by a runnable posted to a Handler
 * on the thread that calls init. Before that runnable runs, the list is empty: show and ready
 * calls return false or do nothing, and load calls do nothing. Show calls pick the first ready
 * provider in list order, AdMob before Unity. Load calls reach every provider that is not ready,
 * and lifecycle calls reach all of them.
 */
package app.ads;

import android.os.Handler;

import java.util.ArrayList;

import org.cocos2dx.javascript.AppActivity;

public class AdManager implements AdProvider {

    /**
     * Created lazily by getInstance; init must be called on it before any ad call has an effect.
     */
    private static AdManager instance = null;

    private ArrayList<AdProvider> providers = new ArrayList<>();

    private AppActivity activity;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(AppActivity activity) {
        this.activity = activity;
        registerProviders();
    }

    private void registerProviders() {
        // A no-argument Handler uses the calling thread's Looper, so the providers are built on
        // that thread after a 10 ms delay rather than inside init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Insertion order sets priority: AdMob is asked first by every show and ready
                // check.
                instance.providers.add(new AdMobAds(activity));
                // False is passed as testModeEnable to the Unity provider.
                instance.providers.add(new UnityAdsProvider(activity, false));

            }
        }, 10);

    }
    @Override
    public void hideBanner() {
        for (AdProvider provider : providers) {
            provider.hideBanner();
        }
    }

    @Override
    public boolean showBanner() {
        // Stops at the first provider that reports a banner shown; AdMobAds.showBanner always
        // returns true, so the Unity banner is not requested while AdMob is first.
        for (AdProvider provider : providers) {
            if (provider.showBanner()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showInterstitial() {
        // Only the first ready provider shows; if none is ready nothing happens and no load is
        // started.
        for (AdProvider provider : providers) {
            if (provider.isInterstitialReady()) {
                provider.showInterstitial();
                return;
            }
        }
    }

    @Override
    public void loadInterstitial() {
        // Every provider that is not ready gets a load request, not just the first.
        for (AdProvider provider : providers) {
            if (!provider.isInterstitialReady()) {
                provider.loadInterstitial();
            }
        }
    }

    @Override
    public boolean isInterstitialReady() {
        for (AdProvider provider : providers) {
            if (provider.isInterstitialReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showRewarded(RewardCallback callback) {
        // The callback reaches only the provider that shows; if none is ready it is never invoked.
        for (AdProvider provider : providers) {
            if (provider.isRewardedReady()) {
                provider.showRewarded(callback);
                return;
            }
        }
    }

    @Override
    public void loadRewarded() {
        for (AdProvider provider : providers) {
            if (!provider.isRewardedReady()) {
                provider.loadRewarded();
            }
        }
    }

    @Override
    public boolean isRewardedReady() {
        for (AdProvider provider : providers) {
            if (provider.isRewardedReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        for (AdProvider provider : providers) {
            provider.onResume();
        }
    }

    @Override
    public void onPause() {
        for (AdProvider provider : providers) {
            provider.onPause();
        }
    }

    @Override
    public void onDestroy() {
        for (AdProvider provider : providers) {
            provider.onDestroy();
        }
    }
}
