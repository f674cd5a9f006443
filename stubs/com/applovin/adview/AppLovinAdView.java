// Stand-in for the AppLovin SDK (with MAX), not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdSize;

/** A banner view: the stand-in has no creative to fetch, so the view stays empty. */
public class AppLovinAdView extends FrameLayout {

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
    }

    public void loadNextAd() {
    }
}
