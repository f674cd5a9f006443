/*
 * Loads a banner from whichever network Config.jsonData.Banner names, choosing among seven
 * adapters that the constructor builds once and keeps for the life of the object. loadBanner is
 * the only entry point, and it reads the setting on every call, so a changed setting takes effect
 * on the next call. The IronSource and Unity adapters are public fields, so other code can reach
 * those same instances.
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

public class AdsBanners {

    private final Context context;
    public final AdsIron adIron;
    private final AdsMax adMax;
    private final AdsYandex adsYandex;
    private final AdsFan adFan;
    private final AdsAdmob adGoogle;
    public final AdsUnity adUnity;
    private final Activity activity;
    private final AdsStartapp adStartapp;


    public AdsBanners(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        adIron = new AdsIron();
        adMax = new AdsMax();
        adsYandex = new AdsYandex();
        adFan = new AdsFan();
        adGoogle = new AdsAdmob();
        adUnity = new AdsUnity();
        adStartapp = new AdsStartapp();
    }

    public void loadBanner() {
        // The name must be non-null, because a switch on a null String throws
        // NullPointerException. A name that matches none of the seven cases falls through and
        // loads nothing.
        switch (Config.jsonData.Banner) {
            case "startapp":
                adStartapp.loadStartappBanner(activity,context);
                break;
            case "ironsource":
                adIron.loadIronSourceBanner(activity);
                break;
            case "applovin":
                adMax.loadApplovinBanner(activity);
                break;
            case "yandex":
                adsYandex.loadBanner(activity, context);
                break;
            case "facebook":
                adFan.loadFacebookBanner(activity, context);
                break;
            case "admob":
                adGoogle.loadAdmobBanner(activity, context);
                break;
            case "unity":
                adUnity.loadUnityBanner(activity);
                break;
        }
    }
}
