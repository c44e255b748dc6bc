// Stand-in for the Unity banners SDK: a loaded banner is a plain blue bar handed to the listener;
// destroy() unloads it.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class UnityBanners {
    private static IUnityBannerListener listener;

    private static String loadedPlacementId;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        View banner = new View(activity);
        banner.setBackgroundColor(Color.rgb(21, 101, 192));
        banner.setMinimumHeight(150);
        loadedPlacementId = placementId;
        listener.onUnityBannerLoaded(placementId, banner);
    }

    public static void destroy() {
        if (loadedPlacementId != null) {
            listener.onUnityBannerUnloaded(loadedPlacementId);
            loadedPlacementId = null;
        }
    }
}
