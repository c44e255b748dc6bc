// Stand-in for the Unity services SDK: initialization is logged and always succeeds.
package com.unity3d.services;

import android.app.Activity;
import android.util.Log;

public class UnityServices {
    public enum UnityServicesError {
    }

    public static void initialize(Activity activity, String gameId, IUnityServicesListener listener, boolean testMode) {
        Log.d("UnityServices", "initialize " + gameId + " testMode " + testMode);
    }
}
