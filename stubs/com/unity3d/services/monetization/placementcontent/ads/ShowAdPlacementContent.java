// Stand-in for the Unity monetization SDK's ad content: show() starts and finishes the ad at once,
// COMPLETED unless a test has set finishState to SKIPPED or ERROR.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
    public static UnityAds.FinishState finishState = UnityAds.FinishState.COMPLETED;

    public ShowAdPlacementContent(String placementId) {
        super(placementId);
    }

    @Override
    public String getType() {
        return "SHOW_AD";
    }

    public void show(Activity activity, IShowAdListener listener) {
        Log.d("ShowAdPlacementContent", "show " + placementId + " " + finishState);
        listener.onAdStarted(placementId);
        listener.onAdFinished(placementId, finishState);
    }
}
