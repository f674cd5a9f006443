/*
 * Plain holder for the values of the remote JSON config: ad unit ids per network, flags for
 * interstitials, rating and suspension, and a list of guide Items. It has no logic or defaults, so
 * every field stays null until filled.
 */
package com.norletor.adventure.toolUtils;

import com.norletor.adventure.model.Item;

import java.util.ArrayList;

public class JsonData {
// full json
    public Integer native_rate, clicks_to_show_inter;
    /**
     * Boxed types mean an absent value is null rather than false or 0, so unboxing one without a
     * null check throws NullPointerException.
     */
    public Boolean rate, show_cpa, os_inter, main_inter, age_inter, setup_inter, gender_inter, is_unity_test_mode, rating_exit_popup, app_suspended;
    public String onesignal_id, cpa_image, cpa_url, cpa_button_text, suspended_message, suspended_title, suspended_URL;
    public String admob_open_app, admob_interstitial, admob_banner, admob_rewarded, admob_native, facebook_interstitial;
    public String facebook_native,facebook_rewarded,facebook_banner,yandex_interstitial,yandex_rewarded,yandex_banner,yandex_native,unity_interstitial_id,
            unity_rewarded_id,unity_banner_id,unity_app_id,ironsource_rewarded_id,ironsource_interstitial_id,ironsource_banner_id,
            applovin_interstitial_id,applovin_rewarded_id,applovin_banner_id,applovin_native_id,ironsource_app_key, Interstitial, Banner, Rewarded, Native;
    public Boolean max;

    public ArrayList<Item> guides;
    public String startapp_id;
}
