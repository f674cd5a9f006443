// Stand-in for the ironSource SDK, not the SDK: ads are ready without network, callbacks are posted to the main thread.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
