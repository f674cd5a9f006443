/*
 * Loads and tracks AdMob interstitial, rewarded, banner and native ads, using unit ids read from
 * Config.jsonData. Interstitial and rewarded loads are asynchronous. Their callbacks store the ad,
 * set the matching isXLoaded flag and then attach a full-screen callback that reports show
 * outcomes to the caller. Callers read the public fields to decide whether an ad can be shown.
 * setOnAdListener must be called before any load, because the callbacks call the listener without
 * a null check. Banner and native loads insert their views into fixed ids of the given activity's
 * layout.
 */
package com.norletor.adventure.appAds;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norletor.adventure.R;
import com.norletor.adventure.appAds.nativeTemplate.NativeTemplateStyle;
import com.norletor.adventure.appAds.nativeTemplate.TemplateView;
import com.norletor.adventure.toolUtils.Config;

public class AdsAdmob {

    /**
     * Holds the interstitial from the most recent successful load; it is null while a load is
     * pending, after a failure and once the ad has been shown.
     */
    public InterstitialAd interstitialAd;

    public RewardedAd rewardedAd;
    public boolean isRewardedLoaded;

    public boolean isInterLoaded;

    /**
     * Set only when a native ad arrives; nothing in this class resets it.
     */
    public boolean isNativeLoaded = false;

    private OnAdListener mOnAdListener;

    public void loadInterstitial(Context context) {

        // Clearing the flag and the reference first means a caller sees no ad while the request is
        // pending, and never reuses an ad from an earlier load.
        isInterLoaded = false;
        interstitialAd = null;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, Config.jsonData.admob_interstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        isInterLoaded = true;
                        // onInterDone fires on both success and failure, so a caller waiting on
                        // the load always continues and then checks isInterLoaded.
                        mOnAdListener.onInterDone();
                        // This must run after interstitialAd is assigned, because
                        // interstitialListener dereferences it.
                        interstitialListener();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isInterLoaded = false;
                        interstitialAd = null;
                        mOnAdListener.onInterDone();
                    }
                });
    }

    private void interstitialListener() {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal clears the flag and lets the caller resume with onAdClosed; the
                // reference was already dropped in onAdShowedFullScreenContent.
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isInterLoaded = false;
                // A failed show is reported as onAdClosed, like a dismissal, so the caller takes
                // the same continue path.
                interstitialAd = null;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Once shown, the ad is spent, so a caller checking for null sees nothing to show
                // until the next loadInterstitial.
                isInterLoaded = false;
                interstitialAd = null;
            }
        });
    }

    public void loadRewarded(Context context) {

        isRewardedLoaded = false;
        rewardedAd = null;

        AdRequest adRequest = new AdRequest.Builder().build();
        // Unlike the interstitial, neither load outcome notifies the listener; readiness is known
        // only through isRewardedLoaded and rewardedAd.
        RewardedAd.load(context, Config.jsonData.admob_rewarded, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                isRewardedLoaded = true;
                rewardedListener();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isRewardedLoaded = false;
                rewardedAd = null;
            }
        });
    }

    private void rewardedListener() {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isRewardedLoaded = false;
                rewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isRewardedLoaded = false;
                rewardedAd = null;
                // Here a show failure calls onAdFailed, not onAdClosed, so the caller can tell
                // that no reward was watched.
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                isRewardedLoaded = false;
                mOnAdListener.onAdClosed();
            }
        });
    }

    public void setOnAdListener(OnAdListener mOnAdListener) {
        this.mOnAdListener = mOnAdListener;
    }

    public interface OnAdListener {
        void onInterDone();

        void onAdClosed();

        void onAdFailed();
    }

    public void loadAdmobBanner(Activity activity, Context context) {
        RelativeLayout bannerAD = activity.findViewById(R.id.bannerAd);
        // Each call creates a new AdView and adds it to bannerAd; the size and unit id are set
        // before loadAd, which the SDK needs.
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Config.jsonData.admob_banner);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAD.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void loadAdmobNative(Activity activity, Context context) {

        TemplateView template = activity.findViewById(R.id.admobNativeLayout);

        // No failure listener is registered, so if the load fails the placeholder native_ad_temp
        // stays visible and the template stays as laid out.
        AdLoader adLoader = new AdLoader.Builder(context,
                Config.jsonData.admob_native)
                .forNativeAd(nativeAd -> {
                    // The callback swaps the hidden template in for the native_ad_temp placeholder
                    // once an ad arrives.
                    isNativeLoaded = true;
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                    template.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
