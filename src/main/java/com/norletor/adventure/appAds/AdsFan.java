/*
 * Loads Meta Audience Network interstitial, rewarded video, banner and native ads, using placement
 * ids read from Config.jsonData. Each load builds a fresh ad object and binds a listener to it.
 * That listener updates the public isXLoaded flags and forwards outcomes through OnAdListener,
 * which must be set first because it is called without a null check. The native path hands a
 * loaded ad to inflateAd, which fills the ntv_meta layout and registers its clickable views. The
 * banner view is kept in a field so destroyFacebook can release it.
 */
package com.norletor.adventure.appAds;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.norletor.adventure.R;
import com.norletor.adventure.toolUtils.Config;

import java.util.ArrayList;
import java.util.List;

public class AdsFan {
    /**
     * True only between a successful interstitial load and its dismissal or a load error.
     */
    public boolean isInterLoaded;

    public InterstitialAd interstitialAd;

    public boolean isRewardedLoaded;
    public RewardedVideoAd rewardedVideoAd;

    private OnAdListener mOnAdListener;

    public AdsFan() {
    }

    public void loadInterstitial(Context context) {

        // The flag is reset before the new object is built, so a caller never shows the previous
        // ad as if it were the new one.
        isInterLoaded = false;

        // A new InterstitialAd is built on every load.
        interstitialAd = new InterstitialAd(context, Config.jsonData.facebook_interstitial);
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                isInterLoaded = false;
                // Dismissal is the only interstitial event that reports onAdClosed; clicks,
                // display and impressions are ignored.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                isInterLoaded = false;
                // Errors report onInterDone, just as a successful load does, so a caller waiting
                // on the load always proceeds and then checks isInterLoaded.
                mOnAdListener.onInterDone();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isInterLoaded = true;
                mOnAdListener.onInterDone();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener takes effect only through this load config, so each new InterstitialAd gets
        // its own listener.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    public void loadRewarded(Context context) {

        // Load success and failure only update isRewardedLoaded; the listener hears nothing until
        // playback finishes or the ad closes.
        isRewardedLoaded = false;

        rewardedVideoAd = new RewardedVideoAd(context, Config.jsonData.facebook_rewarded);
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isRewardedLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isRewardedLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion is reported separately from closing, so a caller can grant the reward
                // on onAdComplete and resume on onAdClosed.
                mOnAdListener.onAdComplete();
            }

            @Override
            public void onRewardedVideoClosed() {
                isRewardedLoaded = false;
                mOnAdListener.onAdClosed();
            }
        };
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    public void setOnAdListener(OnAdListener mOnAdListener) {
        this.mOnAdListener = mOnAdListener;
    }

    public interface OnAdListener {
        void onInterDone();

        void onAdClosed();

        void onAdComplete();
    }

    /**
     * Set by loadFacebookBanner; each call replaces it, so destroyFacebook releases only the
     * latest banner.
     */
    private AdView bannerAD_facebook;

    public void loadFacebookBanner(Activity activity, Context context) {
        RelativeLayout bannerAD = activity.findViewById(R.id.bannerAd);
        bannerAD_facebook = new AdView(context, Config.jsonData.facebook_banner, AdSize.BANNER_HEIGHT_50);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAD.addView(bannerAD_facebook);
        bannerAD_facebook.loadAd();
    }

    public void destroyFacebook() {
        // The null check covers destroyFacebook being called before any banner was loaded.
        if (bannerAD_facebook != null) {
            bannerAD_facebook.destroy();
        }
    }

    public void loadFacebookNative(Activity activity, Context context) {
        NativeAd nativeAd = new NativeAd(context, Config.jsonData.facebook_native);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The listener acts only for the ad object it was created with, so any other ad
                // passed in is ignored.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd, activity, context);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Expects a loaded ad and an activity whose layout has native_ad_temp, facebookNativeLayout
     * and ad_choices_container.
     */
    public void inflateAd(NativeAd nativeAd, Activity activity, Context context) {

        // Unregister any views previously bound to the ad
        nativeAd.unregisterView();
        activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
        NativeAdLayout nativeAdLayout = activity.findViewById(R.id.facebookNativeLayout);
        nativeAdLayout.setVisibility(View.VISIBLE);
        // The layout is inflated with attachToRoot false and then added explicitly, so adView is
        // the inflated LinearLayout itself and can be searched and registered.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ntv_meta, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        // Clearing first keeps repeated calls from stacking several AdOptionsViews; index 0 puts
        // it before any other child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Title and call-to-action are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button get clicks; the media and icon views are
        // bound here for rendering.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

}
