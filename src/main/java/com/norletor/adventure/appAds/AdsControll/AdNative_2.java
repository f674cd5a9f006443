/*
 * Loads a native ad from the single network named by Config.jsonData.Native, using adapter objects
 * created once in the constructor. Only applovin, admob, facebook and yandex start a load; any
 * other non-null value does nothing, and a null value throws from equals.
 */
package com.norletor.adventure.appAds.AdsControll;

import android.app.Activity;
import android.content.Context;

import com.norletor.adventure.appAds.AdsAdmob;
import com.norletor.adventure.appAds.AdsFan;
import com.norletor.adventure.appAds.AdsMax;
import com.norletor.adventure.appAds.AdsYandex;
import com.norletor.adventure.toolUtils.Config;

public class AdNative_2 {

    private final Activity activity;
    private final Context context;
    private final AdsYandex adsYandex;
    private final AdsAdmob adGoogle;
    private final AdsFan adFan;
    private final AdsMax adMax;


    public AdNative_2(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        adsYandex = new AdsYandex();
        adGoogle = new AdsAdmob();
        adFan = new AdsFan();
        adMax = new AdsMax();
    }


    /**
     * The checks run top to bottom and stop at the first match, so at most one adapter is asked to
     * load per call, and calling again loads again through the same adapter instance.
     */
    public void loadNative() {
        if (Config.jsonData.Native.equals("applovin")) {
            adMax.loadApplovinNative(activity);
        } else if (Config.jsonData.Native.equals("admob")) {
            adGoogle.loadAdmobNative(activity, context);
        } else if (Config.jsonData.Native.equals("facebook")) {
            adFan.loadFacebookNative(activity, context);
        } else if (Config.jsonData.Native.equals("yandex")) {
            adsYandex.loadNative(activity, context);
        }
    }
}
