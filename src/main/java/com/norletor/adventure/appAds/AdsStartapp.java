/*
 * Shows Start.io interstitial, rewarded video and banner ads. loadInterstitial must run before
 * showInterstitial, and setOnAdListener must be called before either, since both read their fields
 * without null checks. Load and display results reach the caller through OnAdListener.
 */
package com.norletor.adventure.appAds;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.norletor.adventure.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class AdsStartapp {

    public StartAppAd mInterstitialAd;
    private OnAdListener mOnAdListener;
    public StartAppAd rewardedAd;

    /**
     * onInterDone signals that an interstitial step ended without a close: the load finished, with
     * or without an ad, or the ad was not displayed. onAdClosed follows a shown interstitial, and
     * onAdCompleted a finished rewarded video.
     */
    public interface OnAdListener {
        void onInterDone();
        void onAdClosed();
        void onAdCompleted();
    }

    public void loadInterstitial(Context context) {
       mInterstitialAd = new StartAppAd(context);
        // Success and failure both report onInterDone, so the caller moves on whether or not an ad
        // arrived.
        mInterstitialAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                mOnAdListener.onInterDone();
            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                mOnAdListener.onInterDone();
            }
        });
    }

    public void showInterstitial() {
        mInterstitialAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                // An ad that cannot be displayed also reports onInterDone, so the caller is not
                // left waiting for a close.
                mOnAdListener.onInterDone();
            }
        });

    }

    public void loadRewarded(Context context) {
       rewardedAd = new StartAppAd(context);
       rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        Log.d("TAG_REW", "loadRewarded");
        // The video listener fires when the rewarded video finishes and reports onAdCompleted. The
        // load itself reports nothing.
        rewardedAd.setVideoListener(() -> {
            Log.d("TAG_REW", "onAdComplete");
            mOnAdListener.onAdCompleted();
        });

    }


    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }


    public void loadStartappBanner(Activity activity, Context context) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);

        Banner startAppBanner = new Banner(context);

        // The banner keeps its own size and sits centered at the bottom of the bannerAd layout.
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerAd.addView(startAppBanner, bannerParameters);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        startAppBanner.loadAd();
    }

    public void loadStartappNative(Activity activity, Context context) {

    }
}
