// Stand-in for the Unity monetization SDK: once initialized, every placement is ready with an ad.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.util.Log;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {
    public enum PlacementContentState {
    }

    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        Log.d("UnityMonetization", "initialize " + gameId + " testMode " + testMode);
        initialized = true;
    }

    /**
     * Ignores placementId, unlike Unity: any placement is ready once initialize has run.
     */
    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return new ShowAdPlacementContent(placementId);
    }
}
