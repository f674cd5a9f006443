// Stand-in for the Start.io SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.startapp.sdk.adsbase;

public class Ad {
}
