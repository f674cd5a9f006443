// Stand-in for the AppLovin SDK (with MAX), not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows the layout that its binder names. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    void render(String adUnitId) {
        ((TextView) findViewById(binder.titleTextViewId)).setText("headline " + adUnitId);
        ((TextView) findViewById(binder.bodyTextViewId)).setText("body " + adUnitId);
        ((TextView) findViewById(binder.advertiserTextViewId)).setText("advertiser " + adUnitId);
        ((TextView) findViewById(binder.callToActionButtonId)).setText("call to action " + adUnitId);
    }
}
