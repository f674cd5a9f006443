// Stand-in for the AppLovin SDK (with MAX), not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/** Shows a received ad once; with no ad, or one already shown, nothing is shown. */
public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener listener;
    private AppLovinAd shownAd;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.listener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad == null || ad == shownAd) return;
        shownAd = ad;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.adDisplayed(ad);
            listener.adHidden(ad);
        });
    }
}
