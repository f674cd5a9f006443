// Stand-in for the Yandex Mobile Ads SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.yandex.mobile.ads.nativeads;

/** A native ad whose texts name the ad unit it was loaded for. */
public class NativeAd {
    private final String adUnitId;

    NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        binder.titleView.setText("headline " + adUnitId);
        binder.bodyView.setText("body " + adUnitId);
        binder.domainView.setText("advertiser " + adUnitId);
        binder.callToActionView.setText("call to action " + adUnitId);
    }
}
