// Stand-in for the Meta Audience Network SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
