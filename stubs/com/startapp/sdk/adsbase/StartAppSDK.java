// Stand-in for the Start.io SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    private static Context context;
    private static String appId;
    private static boolean returnAds;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.context = context;
        StartAppSDK.appId = appId;
        StartAppSDK.returnAds = returnAds;
    }
}
