// Stand-in for the Meta Audience Network SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What the interstitial and the rewarded video share: a load readies one ad, and a show uses it up. */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    L listener;
    private boolean loaded;

    public LoadAdConfig.Builder<L> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    /** Shows a loaded ad once; false when there is none. */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(this::play);
        return true;
    }

    /** Reports the ad from shown to closed. */
    abstract void play();
}
