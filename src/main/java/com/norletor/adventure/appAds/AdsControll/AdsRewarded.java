/*
 * Loads and shows rewarded ads from the network named by Config.jsonData.Rewarded, reports the
 * outcome through one RewardedListener and tracks progress in rewardedState. loadRewarded marks
 * the state as loading and starts the provider-specific load. showRewarded first checks
 * connectivity, then calls a provider-specific show method. That method sets the state to failed
 * when nothing can be shown, and registers adapter callbacks that set it to completed or failed
 * and forward close events. The RewardedListener must be set before any show, because every path
 * calls it without a null check.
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
import com.norletor.adventure.toolUtils.InternetChecker;

public class AdsRewarded {

    private final Context context;
    private final Activity activity;
    private final AdsAdmob adGoogle;
    private final AdsFan adFan;
    private final AdsYandex adsYandex;
    private final AdsIron adIron;
    private final AdsStartapp adStartapp;
    private final AdsMax adMax;
    private RewardedListener mRewardedListener;
    public final AdsUnity adUnity;

    // 0 = completed, 1 = loading, 2 = failed
    public int rewardedState;

    public AdsRewarded(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        adGoogle = new AdsAdmob();
        adFan = new AdsFan();
        adsYandex = new AdsYandex();
        adIron = new AdsIron();
        adStartapp = new AdsStartapp();
        adMax = new AdsMax();
        adUnity = new AdsUnity();
    }


    public void loadIronSourceRewarded() {
        adIron.loadRewarded(activity);
    }

    /**
     * Config.jsonData.max picks between the two AdsMax load paths, and showApplovinRewarded
     * branches on the same flag so the show matches the load.
     */
    public void loadApplovinRewarded() {
        if (Config.jsonData.max) {
            adMax.loadRewarded(activity);
        } else {
            adMax.getDreward(activity);
        }
    }

    public void loadFacebookRewarded() {
        adFan.loadRewarded(context);
    }

    public void loadStartappRewarded() {
        adStartapp.loadRewarded(context);
    }


    public void loadAdmobRewarded() {
        adGoogle.loadRewarded(context);
    }


    public void loadUnityRewarded() {
        adUnity.loadRewarded();
    }

    public void loadYandexRewarded() {
        adsYandex.loadRewarded(context);
    }


    /**
     * The reward arrives through the callback passed to rewardedAd.show, which sets the state to
     * completed. The adapter listener handles only close and failure.
     */
    public void showAdmobRewarded() {
        if (adGoogle.isRewardedLoaded) {
            adGoogle.rewardedAd.show(activity, rewardItem -> {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            });
            adGoogle.setOnAdListener(new AdsAdmob.OnAdListener() {
                @Override
                public void onAdClosed() {
                    // Reloading on close calls loadAdmobRewarded directly rather than
                    // loadRewarded, so rewardedState is not reset to 1. After an ad is watched and
                    // closed, the state stays 0 while the next ad loads.
                    loadAdmobRewarded();
                    mRewardedListener.onAdClosed();
                }

                @Override
                public void onAdFailed() {
                    rewardedState = 2;
                    mRewardedListener.onRewardedFailed();
                }

                @Override
                public void onInterDone() {

                }
            });
        } else {
            // A not-loaded ad is reported as a failure right away and no adapter listener is
            // registered, so no close event follows.
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
    }

    public void showFacebookRewarded() {
        if (adFan.isRewardedLoaded) {
            // Completion arrives through the adapter's onAdComplete, and closing reloads the
            // Facebook ad through loadFacebookRewarded.
            adFan.rewardedVideoAd.show();
            adFan.setOnAdListener(new AdsFan.OnAdListener() {
                @Override
                public void onAdClosed() {
                    loadFacebookRewarded();
                    mRewardedListener.onAdClosed();
                }

                @Override
                public void onAdComplete() {
                    rewardedState = 0;
                    mRewardedListener.onRewardedCompleted();
                }

                @Override
                public void onInterDone() {

                }
            });
        } else {
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
    }

    public void showYandexRewarded() {
            // The listener below is registered whether or not the ad was loaded. After an
            // immediate failure here, any later Yandex callback still reaches mRewardedListener.
            if (!adsYandex.isRewardedLoaded) {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            } else {
                adsYandex.rewardedAd.show();
            }
            adsYandex.setOnAdListener(new AdsYandex.OnAdListener() {
                @Override
                public void onAdClosed() {
                    loadYandexRewarded();
                    mRewardedListener.onAdClosed();
                }

                @Override
                public void onAdFailed() {
                    rewardedState = 2;
                    mRewardedListener.onRewardedFailed();
                }

                @Override
                public void onAdComplete() {
                    rewardedState = 0;
                    mRewardedListener.onRewardedCompleted();
                }

                @Override
                public void onInterDone() {

                }
            });
    }

    public void showStartappRewarded() {
        // A false return from showAd is reported as a failure right away, and the adapter listener
        // is still registered afterwards.
        if (!adStartapp.rewardedAd.showAd()) {
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
        adStartapp.setOnAdListener(new AdsStartapp.OnAdListener() {
            @Override
            public void onAdClosed() {
                loadStartappRewarded();
                mRewardedListener.onAdClosed();
            }


            @Override
            public void onAdCompleted() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onInterDone() {

            }
        });
    }


    public void showIronSourceRewarded() {
        // A false return from showRewarded means nothing was shown, so failure is reported
        // immediately. The adapter listener below still covers close, completion and later
        // failures.
        if (!adIron.showRewarded()) {
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
        adIron.setOnAdListener(new AdsIron.OnAdListener() {
            @Override
            public void onAdClosed() {
                loadIronSourceRewarded();
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdCompleted() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();

            }
        });

    }


    /**
     * Branches on Config.jsonData.max the same way the load did. A false return from either show
     * path is reported as a failure before the adapter listener is attached.
     */
    public void showApplovinRewarded() {
        if (Config.jsonData.max) {
            if (!adMax.showRewarded()) {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }
        } else {
            if (!adMax.showDreward(activity)) {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }
        }

        adMax.setOnAdListener(new AdsMax.OnAdListener() {
            @Override
            public void onAdClosed() {
                loadApplovinRewarded();
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdComplete() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }
        });
    }

    public void showUnityRewarded() {
        if (!adUnity.showRewarded(activity)) {
            rewardedState = 2;
            mRewardedListener.onRewardedFailed();
        }
        adUnity.setOnAdListener(new AdsUnity.OnAdListener() {
            @Override
            public void onAdCompleted() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            // Unlike the other providers, closing a Unity rewarded ad does not start another load
            // here, so loadRewarded must be called again before the next showUnityRewarded.
            @Override
            public void onAdClose() {
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }
        });
    }


    public void setRewardedListener(RewardedListener mRewardedListener) {
        this.mRewardedListener = mRewardedListener;
    }

    /**
     * rewardedState stays 1 from here until a provider callback or a failed show moves it to 0 or
     * 2. An unmatched name leaves it at 1 with nothing loading.
     */
    public void loadRewarded() {
        rewardedState = 1;
        // A null name throws from the String switch. Each of the seven listed names goes to its
        // own provider's loader.
        switch (Config.jsonData.Rewarded) {
            case "startapp":
                loadStartappRewarded();
                break;
            case "ironsource":
                loadIronSourceRewarded();
                break;
            case "applovin":
                loadApplovinRewarded();
                break;
            case "yandex":
                loadYandexRewarded();
                break;
            case "facebook":
                loadFacebookRewarded();
                break;
            case "admob":
                loadAdmobRewarded();
                break;
            case "unity":
                loadUnityRewarded();
                break;
        }
    }

    public void showRewarded() {
        // With no network, only the no-internet dialog is shown: the state is left as it was and
        // no RewardedListener method is called here, so a caller waiting on onRewardedFailed gets
        // nothing. Example: after loadRewarded has set the state to 1, an offline showRewarded
        // leaves it at 1.
        InternetChecker internetChecker = new InternetChecker(context);
        if (internetChecker.isNetworkAvailable()) {
            switch (Config.jsonData.Rewarded) {
                case "startapp":
                    showStartappRewarded();
                    break;
                case "ironsource":
                    showIronSourceRewarded();
                    break;
                case "applovin":
                    showApplovinRewarded();
                    break;
                case "yandex":
                    showYandexRewarded();
                    break;
                case "facebook":
                    showFacebookRewarded();
                    break;
                case "admob":
                    showAdmobRewarded();
                    break;
                case "unity":
                    showUnityRewarded();
                    break;
                // An unknown network name cannot have loaded anything, so it is reported as a
                // failure with state 2.
                default:
                    rewardedState = 2;
                    mRewardedListener.onRewardedFailed();
                    break;
            }
        } else {
            internetChecker.showNoInternetDialog();
        }
    }

    /**
     * Three outcomes of a show. onRewardedFailed fires when nothing could be shown or the ad
     * failed, and onRewardedCompleted when the reward is granted. onAdClosed fires when the ad is
     * dismissed, which for most providers also starts a reload.
     */
    public interface RewardedListener {
        void onRewardedFailed();

        void onAdClosed();

        void onRewardedCompleted();
    }
}
