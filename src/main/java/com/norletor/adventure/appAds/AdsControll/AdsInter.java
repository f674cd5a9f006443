/*
 * Loads and shows interstitial ads from the network named by Config.jsonData.Interstitial, turning
 * each network's own callbacks into one OnInterListener event. loadInter registers a listener on
 * the chosen adapter that forwards only the close event, then starts the load. showInterstitial
 * later checks readiness and either shows the ad or signals dismissal at once. Both dispatchers
 * read the same setting, so it must not change between a load and its show. The listener set
 * through setOnInterListener is shared by every path and must be set before any load or show,
 * since each path calls it without a null check.
 */
package com.norletor.adventure.appAds.AdsControll;

import android.app.Activity;
import android.content.Context;

import com.norletor.adventure.appAds.AdsAdmob;
import com.norletor.adventure.appAds.AdsFan;
import com.norletor.adventure.appAds.AdsIron;
import com.norletor.adventure.appAds.AdsMax;
import com.norletor.adventure.appAds.AdsStartapp;
import com.norletor.adventure.appAds.AdsUnity;
import com.norletor.adventure.appAds.AdsYandex;
import com.norletor.adventure.toolUtils.Config;

public class AdsInter {

    private final Context context;
    private final Activity activity;
    private final AdsIron adIron;
    private final AdsMax adMax;
    private final AdsAdmob adGoogle;
    private final AdsYandex adsYandex;
    private final AdsStartapp adStartapp;
    private final AdsFan adFan;
    /**
     * Receives the single dismissal event. Every load listener and every not-ready show branch
     * calls it, so callers can treat it as the signal to continue whether or not an ad appeared.
     */
    private OnInterListener mOnInterListener;
    public final AdsUnity adUnity;

    public AdsInter(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        adIron = new AdsIron();
        adMax = new AdsMax();
        adGoogle = new AdsAdmob();
        adsYandex = new AdsYandex();
        adStartapp = new AdsStartapp();
        adFan = new AdsFan();
        adUnity = new AdsUnity();
    }


    /**
     * Failure and completion callbacks are left empty, so a failed load produces no event here.
     * The failure only shows up later, when showAdmobInter finds isInterLoaded false and reports a
     * dismissal.
     */
    public void loadAdmobInter() {
        adGoogle.setOnAdListener(new AdsAdmob.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onInterDone() {

            }
        });
        adGoogle.loadInterstitial(context);
    }

    public void loadFacebookInter() {
        adFan.setOnAdListener(new AdsFan.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdComplete() {

            }

            @Override
            public void onInterDone() {

            }
        });
        adFan.loadInterstitial(context);
    }

    public void loadIronSourceInter() {
        adIron.setOnAdListener(new AdsIron.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdFailed() {

            }
        });
        adIron.loadInterstitial(activity);
    }

    public void loadYandexInter() {
        adsYandex.setOnAdListener(new AdsYandex.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdComplete() {

            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onInterDone() {

            }
        });
        adsYandex.loadInterstitial(context);
    }

    public void loadStartappInter() {
        adStartapp.setOnAdListener(new AdsStartapp.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }


            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onInterDone() {

            }
        });
        adStartapp.loadInterstitial(activity);
    }

    public void loadApplovinInter() {
        adMax.setOnAdListener(new AdsMax.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdComplete() {

            }

            @Override
            public void onAdFailed() {

            }
        });
        // Config.jsonData.max selects which of the two AdsMax load paths runs. showApplovinInter
        // branches on the same flag, so an ad loaded through one path is shown through the
        // matching one.
        if (Config.jsonData.max) {
            adMax.loadInterstitial(activity);
        } else {
            adMax.getDfull(activity);
        }

    }

    public void loadUnityInter() {
        adUnity.setOnAdListener(new AdsUnity.OnAdListener() {
            @Override
            public void onAdClose() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdFailed() {

            }
        });
        adUnity.loadInterstitial();
    }


    /**
     * A false return from showInterstitial means nothing was shown, so the dismissal is raised
     * immediately instead of waiting for a close callback.
     */
    public void showIronSourceInter() {
        if (!adIron.showInterstitial()) {
            mOnInterListener.onInterDismissed();
        }

    }

    /**
     * Readiness is read from the adapter's interstitialAd itself rather than from a flag. When
     * that ad is not loaded, the caller is released through onInterDismissed.
     */
    public void showYandexInter() {
            if (!adsYandex.interstitialAd.isLoaded()) {
                mOnInterListener.onInterDismissed();
            } else {
                adsYandex.interstitialAd.show();
            }
    }

    public void showApplovinInter() {
        if (Config.jsonData.max) {
            if (!adMax.showInterstitial()) {
                mOnInterListener.onInterDismissed();
            }
        } else {
            if (!adMax.showDfull()) {
                mOnInterListener.onInterDismissed();
            }
        }

    }

    /**
     * Readiness comes from the adapter's mInterstitialAd, and the adapter's showInterstitial is
     * called only when that reports ready.
     */
    public void showStartappInter() {
        if (adStartapp.mInterstitialAd.isReady()) {
            adStartapp.showInterstitial();
        } else {
            mOnInterListener.onInterDismissed();
        }
    }

    public void showAdmobInter() {
        // isInterLoaded is a flag kept by the AdsAdmob adapter. When it is true, the shown ad's
        // close reaches the listener registered in loadAdmobInter.
        if (adGoogle.isInterLoaded) {
            adGoogle.interstitialAd.show(activity);
        } else {
            mOnInterListener.onInterDismissed();
        }
    }

    public void showFacebookInter() {
        if (adFan.isInterLoaded) adFan.interstitialAd.show();
        else {
            mOnInterListener.onInterDismissed();
        }
    }

    public void showUnityInter() {
        if (!adUnity.showInterstitial(activity)) {
            mOnInterListener.onInterDismissed();
        }
    }


    public void setOnInterListener(OnInterListener mOnInterListener) {
        this.mOnInterListener = mOnInterListener;
    }

    /**
     * Only the seven listed names start a load. Any other name loads nothing, and a null name
     * throws NullPointerException from the String switch.
     */
    public void loadInter() {
        switch (Config.jsonData.Interstitial) {
            case "startapp":
                loadStartappInter();
                break;
            case "ironsource":
                loadIronSourceInter();
                break;
            case "applovin":
                loadApplovinInter();
                break;
            case "yandex":
                loadYandexInter();
                break;
            case "facebook":
                loadFacebookInter();
                break;
            case "admob":
                loadAdmobInter();
                break;
            case "unity":
                loadUnityInter();
                break;
        }
    }


    /**
     * The default case keeps the caller from waiting forever by treating an unknown network name
     * like an ad that was not ready. Example: with Interstitial set to an unlisted value,
     * loadInter does nothing and this call fires onInterDismissed immediately.
     */
    public void showInterstitial() {
        switch (Config.jsonData.Interstitial) {
            case "startapp":
                showStartappInter();
                break;
            case "ironsource":
                showIronSourceInter();
                break;
            case "applovin":
                showApplovinInter();
                break;
            case "yandex":
                showYandexInter();
                break;
            case "facebook":
                showFacebookInter();
                break;
            case "admob":
                showAdmobInter();
                break;
            case "unity":
                showUnityInter();
                break;
            default:
                mOnInterListener.onInterDismissed();
                break;
        }
    }

    /**
     * Single-method callback meaning the interstitial flow is over, whether the ad was closed, was
     * never ready, or the network was unknown.
     */
    public interface OnInterListener {
        void onInterDismissed();
    }
}
