// Stand-in for the OneSignal SDK, not the SDK: it keeps the app id and sends nothing.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static String appId;

    public enum LOG_LEVEL {NONE, VERBOSE}

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    public static void promptForPushNotifications() {
    }
}
