// Stand-in for the Yandex Mobile Ads SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.AdRequestError;

public interface NativeAdLoadListener {
    void onAdLoaded(NativeAd nativeAd);

    void onAdFailedToLoad(AdRequestError error);
}
