// Stand-in for the Unity Ads SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

/** A banner view: the stand-in has no creative to fetch, so the view stays empty. */
public class BannerView extends FrameLayout {

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
