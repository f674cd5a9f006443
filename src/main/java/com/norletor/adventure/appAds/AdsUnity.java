/*
 * Loads and shows Unity Ads interstitial and rewarded placements and a banner. Load callbacks set
 * isInterReady or isRewReady. The show methods check that flag and return false when it is clear,
 * and each show outcome clears it again, so one successful load allows one show. Results reach the
 * caller through OnAdListener, which must be set before a show.
 */
package com.norletor.adventure.appAds;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.norletor.adventure.R;
import com.norletor.adventure.toolUtils.Config;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class AdsUnity {

    private OnAdListener mOnAdListener;
    /**
     * Set by load callbacks and cleared by show outcomes; callers can also read them to check
     * readiness.
     */
    public boolean isInterReady = false;
    public boolean isRewReady = false;

    /**
     * onAdClose follows an interstitial, onAdCompleted a finished rewarded ad, and onAdFailed a
     * rewarded ad that could not be shown.
     */
    public interface OnAdListener {
        void onAdFailed();
        void onAdCompleted();
        void onAdClose();
    }

    public boolean showInterstitial(Activity activity) {
        if (isInterReady) {
            UnityAds.show(activity, Config.jsonData.unity_interstitial_id, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    // A failed interstitial show is reported as onAdClose, the same as a finished
                    // one, so the caller continues either way.
                    isInterReady = false;
                    mOnAdListener.onAdClose();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    isInterReady = false;
                    mOnAdListener.onAdClose();
                }
            });
            return true;
        } else return false;
    }

    /**
     * The ad is not shown here; isInterReady tells showInterstitial whether this load succeeded.
     */
    public void loadInterstitial() {
        UnityAds.load(Config.jsonData.unity_interstitial_id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                isInterReady = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                isInterReady = false;
            }
        });
    }

    public void loadRewarded() {
        UnityAds.load(Config.jsonData.unity_rewarded_id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                isRewReady = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // A failed load clears isRewReady, so showRewarded returns false until a later
                // load succeeds.
                isRewReady = false;
                Log.d("tagg","failed to load");
            }
        });
    }

    public boolean showRewarded(Activity activity) {
        if (isRewReady) {
            UnityAds.show(activity, Config.jsonData.unity_rewarded_id, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    isRewReady = false;
                    Log.d("tagg","failed to show");
                    // A failed rewarded show reports onAdFailed rather than a close, so the caller
                    // can tell it apart from a finished ad.
                    mOnAdListener.onAdFailed();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    isRewReady = false;
                    Log.d("tagg","onUnityAdsShowComplete");
                    // The completion state is not checked, so a skipped rewarded ad also reports
                    // onAdCompleted.
                    mOnAdListener.onAdCompleted();
                }
            });
            return true;
        } else return false;
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    public void loadUnityBanner(Activity activity) {
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);

        // The banner is requested at a fixed 320 by 50 size and added to bannerAd after its
        // container is made visible.
        BannerView bottomBanner = new BannerView(activity, Config.jsonData.unity_banner_id, new UnityBannerSize(320, 50));
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(bottomBanner);
        bottomBanner.load();
    }
}
