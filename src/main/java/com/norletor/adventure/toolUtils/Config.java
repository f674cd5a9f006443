/*
 * Holds shared constants and global state: lowercase string keys naming ad networks, and a static
 * JsonData slot that stays null until some caller assigns it.
 */
package com.norletor.adventure.toolUtils;

public class Config {

    public static final String unity = "unity";
    public static final String admob = "admob";
    public static final String facebook = "facebook";
    public static final String startapp = "startapp";
    public static final String applovin = "applovin";
    public static final String yandex = "yandex";
    public static final String ironSource = "ironsource";
    public static JsonData jsonData;
    /**
     * Address of the remote content that SplashActivity fetches.
     */
    public static String jsonUrl = "https://content.example/guides.json?dl=1";

}
