/*
 * Loads Yandex Mobile Ads interstitial, rewarded, banner and native ads. Each full-screen load
 * builds a new ad object, sets its unit id from Config.jsonData, and attaches its event listener
 * before calling loadAd. Interstitial load results and rewarded outcomes reach the caller through
 * OnAdListener, which must be set beforehand. Rewarded readiness is also tracked in
 * isRewardedLoaded. The banner and native ads fill views already present in the activity layout.
 */
package com.norletor.adventure.appAds;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norletor.adventure.R;
import com.norletor.adventure.toolUtils.Config;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

public class AdsYandex {

    /**
     * True only between a rewarded onAdLoaded and the next load failure, dismissal or reward.
     */
    public boolean isRewardedLoaded;
    private OnAdListener mOnAdListener;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    /**
     * onInterDone ends an interstitial load, successful or not. onAdComplete reports an earned
     * reward, and onAdClosed a dismissed ad.
     */
    public interface OnAdListener {
        void onInterDone();
        void onAdComplete();
        void onAdFailed();
        void onAdClosed();
    }

    public void loadInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Config.jsonData.yandex_interstitial);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The listener is attached before loadAd, so the load result cannot arrive unheard.
        interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Load success and failure both report onInterDone, leaving the caller to decide
                // whether to show the ad.
                mOnAdListener.onInterDone();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                mOnAdListener.onInterDone();
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdDismissed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {
            }
        });

        interstitialAd.loadAd(adRequest);
    }

    /**
     * Starts loading a rewarded ad without showing it. Callers can read isRewardedLoaded and
     * rewardedAd to decide when to show it.
     */
    public void loadRewarded(Context context) {
        rewardedAd = new RewardedAd(context);
        rewardedAd.setAdUnitId(Config.jsonData.yandex_rewarded);
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // A failed load clears the flag and reports nothing to the caller.
                isRewardedLoaded = false;
            }

            @Override
            public void onAdDismissed() {
                isRewardedLoaded = false;

                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }

            @Override
            public void onRewarded(@NonNull Reward reward) {
                // The reward and the dismissal both clear the flag, marking the ad as used. The
                // reward reports onAdComplete and the dismissal onAdClosed.
                isRewardedLoaded = false;

                mOnAdListener.onAdComplete();
            }

            @Override
            public void onAdLoaded() {
                isRewardedLoaded = true;
            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {
            }
        });
        // The load is asynchronous; isRewardedLoaded becomes true only when onAdLoaded fires.
        rewardedAd.loadAd(adRequest);
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    public void loadBanner(Activity activity, Context context) {
        // Needs a BannerAdView with id bannerAdYandex in the layout. The container is shown before
        // the load result arrives.
        BannerAdView mAdView = activity.findViewById(R.id.bannerAdYandex);
        mAdView.setAdUnitId(Config.jsonData.yandex_banner);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void loadNative(Activity activity, Context context) {
        // native_ad_container must be a NativeAdView in the activity layout; the loader fills it
        // once an ad arrives.
        NativeAdView mNativeAdView = activity.findViewById(R.id.native_ad_container);
        NativeAdLoader mNativeAdLoader = new NativeAdLoader(context);

        mNativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull NativeAd nativeAd) {
                bindNativeAd(nativeAd);
                // The Yandex native layout is revealed and the native_ad_temp placeholder hidden
                // after binding, even if binding threw, since that exception is swallowed.
                activity.findViewById(R.id.yandexNativeLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);

            }

            // A failed load changes nothing, so the placeholder stays visible.
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            }

            // Every asset maps to a view id in the activity layout; the title is looked up in the
            // ad view, as a screen may hold a title of its own. R.id.rating must be a
            // MyRatingView, or the cast throws ClassCastException.
            private void bindNativeAd(NativeAd nativeAd) {
                NativeAdViewBinder viewBinder = new NativeAdViewBinder.Builder(mNativeAdView)
                        .setAgeView(activity.findViewById(R.id.age))
                        .setBodyView(activity.findViewById(R.id.body))
                        .setCallToActionView(activity.findViewById(R.id.call_to_action))
                        .setDomainView(activity.findViewById(R.id.domain))
                        .setFaviconView(activity.findViewById(R.id.favicon))
                        .setFeedbackView(activity.findViewById(R.id.feedback))
                        .setIconView(activity.findViewById(R.id.icon))
                        .setMediaView(activity.findViewById(R.id.media))
                        .setPriceView(activity.findViewById(R.id.price))
                        .setRatingView((MyRatingView) activity.findViewById(R.id.rating))
                        .setReviewCountView(activity.findViewById(R.id.review_count))
                        .setSponsoredView(activity.findViewById(R.id.sponsored))
                        .setTitleView(mNativeAdView.findViewById(R.id.title))
                        .setWarningView(activity.findViewById(R.id.warning))
                        .build();
                // A NativeAdException from binding is ignored, and the caller is not told.
                try {
                    nativeAd.bindNativeAd(viewBinder);
                } catch (NativeAdException ignored) {
                }
            }
        });

        // setShouldLoadImagesAutomatically asks the SDK to fetch the ad's images itself.
        NativeAdRequestConfiguration mNativeAdRequestConfiguration =
                new NativeAdRequestConfiguration.Builder(Config.jsonData.yandex_native)
                        .setShouldLoadImagesAutomatically(true)
                        .build();
        mNativeAdLoader.loadAd(mNativeAdRequestConfiguration);
    }
}
