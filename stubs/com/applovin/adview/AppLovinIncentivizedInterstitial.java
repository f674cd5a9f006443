// Stand-in for the AppLovin SDK (with MAX), not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;

/** A rewarded ad: preload receives one ad, and show verifies its reward once. */
public class AppLovinIncentivizedInterstitial {
    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new AppLovinAd() {
            };
            if (listener != null) listener.adReceived(ad);
        });
    }

    public void show(Activity activity, AppLovinAdRewardListener rewardListener) {
        AppLovinAd shown = ad;
        ad = null;
        if (shown == null) return;
        new Handler(Looper.getMainLooper()).post(() -> rewardListener.userRewardVerified(shown, Collections.emptyMap()));
    }
}
