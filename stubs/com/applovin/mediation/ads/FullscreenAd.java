// Stand-in for the AppLovin SDK (with MAX), not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** What the interstitial and the rewarded ad share: a load readies one ad, and a show uses it up. */
abstract class FullscreenAd<L extends MaxAdListener> {
    final MaxAd ad = new MaxAd() {
    };
    L listener;
    private boolean ready;

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the loaded ad once; without one it reports a display failure. */
    public void showAd() {
        boolean shown = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                play();
            } else {
                listener.onAdDisplayFailed(ad, new MaxError());
            }
        });
    }

    /** Reports the ad from displayed to hidden. */
    abstract void play();
}
