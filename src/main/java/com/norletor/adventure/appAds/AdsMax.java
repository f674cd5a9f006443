/*
 * Wraps AppLovin ads in two forms: MAX mediation interstitial, rewarded, banner and native ads,
 * and direct AppLovin SDK interstitial and rewarded ads built by getDfull and getDreward. Each
 * load method creates its ad object and starts an asynchronous load, taking unit ids from
 * Config.jsonData. Each show method returns false when nothing is ready, so the caller can try
 * another source. Ad outcomes flow back through the one OnAdListener given to setOnAdListener.
 * Every callback calls it without a null check, so it must be set before any load or show.
 */
package com.norletor.adventure.appAds;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.norletor.adventure.R;
import com.norletor.adventure.toolUtils.Config;

import java.util.Map;

public class AdsMax {

    /**
     * Stays null until loadInterstitial runs, and showInterstitial dereferences it directly, so
     * loading must come first. Each loadInterstitial call replaces the object.
     */
    public MaxInterstitialAd maxInterstitialAd;
    public MaxRewardedAd maxRewardedAd;
    private OnAdListener mOnAdListener;
    /**
     * Holds the last native ad received, so the next native load can destroy it before keeping its
     * replacement.
     */
    public MaxAd nativeAdApplovin;
    /**
     * Callbacks: onAdComplete when a rewarded ad grants its reward; onAdClosed when an
     * interstitial or rewarded ad is closed, or when a MAX interstitial fails to display;
     * onAdFailed when a MAX rewarded ad fails to display.
     */
    public interface OnAdListener {
        void onAdComplete();
        void onAdFailed();
        void onAdClosed();
    }

    /**
     * The direct interstitial dialog belongs to this instance; the rewarded ad and the last
     * received ad are static, so they are shared by every instance of this class.
     */
    private AppLovinInterstitialAdDialog applovinFull;
    public static AppLovinIncentivizedInterstitial applovinFullReward;
    public static AppLovinAd applovinFullAd;

    /**
     * Shows the direct interstitial built by getDfull. It returns false when getDfull has never
     * run or no unshown ad has arrived; a shown ad is used up.
     */
    public boolean showDfull() {
        if (applovinFull != null && applovinFullAd != null) {
            // The display listener is set again before each show, so closing this ad reports
            // onAdClosed.
            applovinFull.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {

                }

                @Override
                public void adHidden(AppLovinAd ad) {
                    mOnAdListener.onAdClosed();
                }
            });

            applovinFull.showAndRender(applovinFullAd);
            // The field is static, so clearing it makes showDfull return false on every instance
            // until the next getDfull load delivers an ad.
            applovinFullAd = null;

            return true;
        } else return false;
    }

    /**
     * The load is asynchronous. The dialog exists as soon as this returns, but applovinFullAd is
     * set only when adReceived fires. A failed load leaves applovinFullAd at its previous value.
     */
    public void getDfull(Activity activity) {

                // The load request goes out before the dialog is created. adReceived only stores
                // the ad, so nothing is shown until showDfull is called.
                AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        applovinFullAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {

                    }
                });

                applovinFull = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
            applovinFull.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {

                }

                @Override
                public void adHidden(AppLovinAd ad) {
                    mOnAdListener.onAdClosed();
                }
            });

    }

    /**
     * Returns true once showAd is called. Nothing here starts a new load, so a fresh ad needs
     * another loadInterstitial call.
     */
    public boolean showInterstitial() {
        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();

            return true;
        } else return false;
    }

    public void loadInterstitial(Activity activity) {
        maxInterstitialAd = new MaxInterstitialAd(Config.jsonData.applovin_interstitial_id,activity);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                mOnAdListener.onAdClosed();

            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            // Load failures are not reported to the caller; showInterstitial simply finds the ad
            // not ready and returns false.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            // A display failure is reported as onAdClosed, so the caller continues as if the ad
            // had been closed.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                mOnAdListener.onAdClosed();
            }
        });
        maxInterstitialAd.loadAd();
    }

    /**
     * Returns true whenever getDreward has created the ad object, even if its preload has not
     * finished. Only userRewardVerified reaches the listener. Rejected rewards, over-quota
     * rewards, failed validation and the ad's closing report nothing.
     */
    public boolean showDreward(Activity activity) {
        if (applovinFullReward != null) {
            applovinFullReward.show(activity, new AppLovinAdRewardListener() {
                @Override
                public void userRewardVerified(AppLovinAd ad, Map<String, String> map) {
                    mOnAdListener.onAdComplete();
                }

                @Override
                public void userOverQuota(AppLovinAd ad, Map<String, String> map) {

                }

                @Override
                public void userRewardRejected(AppLovinAd ad, Map<String, String> map) {

                }

                @Override
                public void validationRequestFailed(AppLovinAd ad, int i) {

                }

            });

            return true;
        } else return false;
    }

    public void getDreward(Activity activity) {
        // The field is static, so each call replaces the rewarded ad for every instance.
        applovinFullReward = AppLovinIncentivizedInterstitial.create(activity);
        applovinFullReward.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // A failed preload starts one more preload with no listener, so a second failure
                // is not retried.
                applovinFullReward.preload(null);
            }
        });

    }

    /**
     * loadRewarded must run first, since maxRewardedAd is read without a null check.
     */
    public boolean showRewarded() {
        if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();

            return true;
        } else return false;
    }

    public void loadRewarded(Activity activity) {
        maxRewardedAd = MaxRewardedAd.getInstance(Config.jsonData.applovin_rewarded_id, activity);
        maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
            }

            // The close is reported once, from onAdHidden.
            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {

                // The reward is reported here and the close separately from onAdHidden, so one
                // rewarded view can yield both onAdComplete and onAdClosed.
                mOnAdListener.onAdComplete();
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                mOnAdListener.onAdClosed();

            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Unlike the interstitial, a failed rewarded display reports onAdFailed rather
                // than onAdClosed.
                mOnAdListener.onAdFailed();
            }
        });
        maxRewardedAd.loadAd();
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    /**
     * Needs bannerAd and bannerContainer views in the activity layout. The container is made
     * visible before the load result arrives, so the space shows even if the load fails.
     */
    public void loadApplovinBanner(Activity activity) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        // Config.jsonData.max chooses a MAX mediated banner; otherwise a direct AppLovin banner is
        // used.
        if (Config.jsonData.max) {
            MaxAdView adView = new MaxAdView(Config.jsonData.applovin_banner_id, activity);

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The banner fills the parent's width, at the height of the banner_height dimension
            // converted to pixels.
            int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

            adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);

            bannerAd.addView(adView);
            adView.loadAd();
        } else {
            // Tablets get the larger leaderboard size and other devices the standard banner.
            AppLovinAdSize appLovinAdSize = (AppLovinSdkUtils.isTablet(activity)) ? AppLovinAdSize.LEADER : AppLovinAdSize.BANNER;
            AppLovinAdView adView = new AppLovinAdView(appLovinAdSize, activity);
            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            bannerAd.addView(adView);
            adView.loadNextAd();
        }

    }

    public void loadApplovinNative(Activity activity) {

        FrameLayout nativeAdLayout = activity.findViewById(R.id.applovin_native_layout);

        // Maps each native asset to its view id in the ntv_max layout that MaxNativeAdView
        // inflates.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ntv_max)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, activity);
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(Config.jsonData.applovin_native_id, activity);
        nativeAdLoader.loadAd(nativeAdView);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                super.onNativeAdLoaded(view, ad);
                // The previous ad is destroyed before the new one is kept, so the older ad is
                // released when a new one arrives.
                if (nativeAdApplovin != null) {
                    nativeAdLoader.destroy(nativeAdApplovin);
                }
                nativeAdApplovin = ad;
                // The freshly filled ad view replaces whatever the layout held, and the
                // native_ad_temp placeholder is hidden.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(nativeAdView);
                nativeAdLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }

            // On failure nothing changes, so the native_ad_temp placeholder stays visible.
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
            }
        });
    }

}
