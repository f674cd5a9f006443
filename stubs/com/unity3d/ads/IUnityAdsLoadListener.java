// Stand-in for the Unity Ads SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
