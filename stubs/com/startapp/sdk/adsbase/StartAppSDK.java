// Stand-in for the Start.io SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
