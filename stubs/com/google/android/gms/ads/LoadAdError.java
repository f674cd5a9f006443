// Stand-in for the Google Mobile Ads SDK (AdMob), not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
