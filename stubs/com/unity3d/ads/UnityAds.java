// Stand-in for the Unity Ads SDK (ad service not rebuilt): how a shown ad finished.
package com.unity3d.ads;

public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }
}
