/*
 * Loads a native ad from the network named by Config.jsonData.Native using four adapters created
 * once in the constructor, and hides the native_ad_temp view when the name matches none of them.
 * The activity's current layout must contain that view, because findViewById returns null
 * otherwise and setVisibility would then throw.
 */
package com.norletor.adventure.appAds.AdsControll;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.norletor.adventure.R;
import com.norletor.adventure.appAds.AdsAdmob;
import com.norletor.adventure.appAds.AdsFan;
import com.norletor.adventure.appAds.AdsMax;
import com.norletor.adventure.appAds.AdsYandex;
import com.norletor.adventure.toolUtils.Config;

public class AdsNative {

    private final Activity activity;
    private final Context context;
    private final AdsMax adMax;
    private final AdsFan adFan;
    private final AdsAdmob adGoogle;
    private final AdsYandex adsYandex;

    public AdsNative(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        adMax = new AdsMax();
        adFan = new AdsFan();
        adGoogle = new AdsAdmob();
        adsYandex = new AdsYandex();
    }

    /**
     * The chain is checked top to bottom and stops at the first match, so at most one network
     * loads per call. The hide branch runs only for unmatched names.
     */
    public void loadNative() {
        if (Config.jsonData.Native.equals("applovin")) {
            adMax.loadApplovinNative(activity);
        } else if (Config.jsonData.Native.equals("admob")) {
            adGoogle.loadAdmobNative(activity,context);
        } else if (Config.jsonData.Native.equals("facebook")) {
            adFan.loadFacebookNative(activity,context);
        } else if (Config.jsonData.Native.equals("yandex")) {
            adsYandex.loadNative(activity, context);
        } else activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
    }


}
