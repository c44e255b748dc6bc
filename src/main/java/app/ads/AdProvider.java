/*
 * Common contract each ad network implements, so AdManager can treat them alike: banner display,
 * interstitial and rewarded loading and showing, and activity lifecycle.
 */
package app.ads;

public interface  AdProvider {
    //banner
    void hideBanner();

    boolean showBanner();

    //interstitial
    void showInterstitial();

    void loadInterstitial();

    boolean isInterstitialReady();

    //rewarded
    void showRewarded(RewardCallback callback);

    void loadRewarded();

    boolean isRewardedReady();

    //resume
    void onResume();

    //pause
    void onPause();

    //destroy
    void onDestroy();

    /**
     * Receives true when a reward is earned; the Unity provider also sends false on skip or error.
     */
    interface RewardCallback {
        void onResult(boolean result);
    }
}
