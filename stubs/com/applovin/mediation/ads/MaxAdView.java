// Stand-in for the AppLovin SDK (with MAX), not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** A MAX banner view: the stand-in has no creative to fetch, so the view stays empty. */
public class MaxAdView extends FrameLayout {

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public void loadAd() {
    }
}
