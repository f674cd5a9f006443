// Stand-in for the OneSignal SDK, not the SDK: it keeps what it is given and sends nothing.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static LOG_LEVEL logLevel, visualLogLevel;
    private static Context context;
    private static String appId;
    private static boolean pushPrompted;

    public enum LOG_LEVEL {NONE, VERBOSE}

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logLevel = logLevel;
        OneSignal.visualLogLevel = visualLogLevel;
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    public static void promptForPushNotifications() {
        pushPrompted = true;
    }
}
