// Stand-in for the AdMob SDK's rewarded video listener, under the names the game calls; d() is the
// ad's close.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem rewardItem);

    void a();

    void b();

    void c();

    void d();

    void e();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void f();
}
