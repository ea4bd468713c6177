// Stand-in for the Unity Ads SDK, an ad service: an ad loads on the main looper after initialize;
// show completes it at once.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }
    public enum UnityAdsError {}

    private static IUnityAdsListener listener;
    private static boolean ready;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onUnityAdsReady(null);
        });
    }

    public static boolean isInitialized() {
        return listener != null;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Reports start and COMPLETED at once, where the real SDK first displays the ad and reports
     * later.
     */
    public static void show(Activity activity, String placementId) {
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
