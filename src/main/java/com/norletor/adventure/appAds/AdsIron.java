/*
 * Wraps the static IronSource SDK for interstitial, rewarded video and banner ads, reading the app
 * key and placement ids from Config.jsonData. Each load method initialises the SDK for its own ad
 * unit and then registers listeners. The show methods check readiness and return false when
 * nothing is ready, so the caller can fall back. Outcomes reach the caller through OnAdListener,
 * which must be set before any ad is shown, since the listeners call it without a null check.
 */
package com.norletor.adventure.appAds;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.norletor.adventure.R;
import com.norletor.adventure.toolUtils.Config;

public class AdsIron {

    /**
     * Created by loadIronSourceBanner and passed to destroyIronSource; it is null until a banner
     * has been loaded.
     */
    public IronSourceBannerLayout ironSourceBannerLayout;

    private OnAdListener mOnAdListener;

    /**
     * Returns true only when the SDK reported an interstitial ready and the show was requested; it
     * does not wait for the ad to close.
     */
    public boolean showInterstitial() {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(Config.jsonData.ironsource_interstitial_id);
            return true;
        }
        return false;
    }

    public void loadInterstitial(Activity activity) {

        // init is called with only the interstitial unit, so this method must run before
        // showInterstitial can succeed.
        IronSource.init(activity, Config.jsonData.ironsource_app_key, IronSource.AD_UNIT.INTERSTITIAL);
        InterstitialListener listener = new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError)
            {

            }

            @Override
            public void onInterstitialAdOpened()
            {
            }

            @Override
            public void onInterstitialAdClosed()
            {
                // Both closing and a failed show report onAdClosed, so the caller resumes the same
                // way in either case.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdShowSucceeded()
            {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error)
            {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdClicked()
            {
            }
        };

        IronSource.setInterstitialListener(listener);
        // The interstitial listener is registered before the load so that no callback from this
        // request is missed.
        IronSource.loadInterstitial();
    }

    public boolean showRewarded() {
        // Returns false when no rewarded video is available, so the caller can report failure at
        // once.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(Config.jsonData.ironsource_rewarded_id);
            return true;
        }
        return false;
    }

    public void loadRewarded(Activity activity) {

        // Only initialises the SDK for rewarded video and registers the listener; this method
        // makes no explicit load call.
        IronSource.init(activity, Config.jsonData.ironsource_app_key, IronSource.AD_UNIT.REWARDED_VIDEO);
        RewardedVideoListener listener = new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdEnded() {
                // The close is reported once, from onRewardedVideoAdClosed.
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // The reward is reported as onAdCompleted, separate from onAdClosed, so a caller
                // can grant it before handling the close.
                mOnAdListener.onAdCompleted();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                // A failed show reports onAdFailed instead of onAdClosed, so the caller can tell
                // that nothing was watched.
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        };
        IronSource.setRewardedVideoListener(listener);
    }

    public void setOnAdListener(OnAdListener mOnAdListener) {
        this.mOnAdListener = mOnAdListener;
    }

    public interface OnAdListener {
        void onAdClosed();

        void onAdCompleted();

        void onAdFailed();
    }

    public void loadIronSourceBanner(Activity activity) {

        RelativeLayout ironSourceAD = activity.findViewById(R.id.bannerAd);

        IronSource.init(activity, Config.jsonData.ironsource_app_key, IronSource.AD_UNIT.BANNER);
        // The banner layout is created after init with the banner unit and is kept in the field
        // for later destruction.
        ironSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        ironSourceAD.addView(ironSourceBannerLayout);
        // The view is attached to bannerAd before loading, so the banner appears in place when it
        // arrives.
        IronSource.loadBanner(ironSourceBannerLayout, Config.jsonData.ironsource_banner_id);
    }

    public void destroyIronSource()
    {
        IronSource.destroyBanner(ironSourceBannerLayout);
    }
}
