// Stand-in for the AdMob SDK's rewarded video ad: a load is served on the main looper; show()
// rewards and closes the ad at once (onRewarded, then d()); a, b, c pause, resume and destroy it.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.d("RewardedVideoAd", "loadAd " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.d("RewardedVideoAd", "show");
        loaded = false;
        listener.onRewarded(new RewardItem());
        listener.d();
    }

    public void a(Context context) {
        Log.d("RewardedVideoAd", "pause");
    }

    public void b(Context context) {
        Log.d("RewardedVideoAd", "resume");
    }

    public void c(Context context) {
        Log.d("RewardedVideoAd", "destroy");
    }
}
