// Stand-in for the Unity Ads SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int width, height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
