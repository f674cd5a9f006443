// Stand-in for the Google Mobile Ads SDK (AdMob), not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view: the stand-in has no creative to fetch, so the view stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
