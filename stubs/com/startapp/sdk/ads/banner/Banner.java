// Stand-in for the Start.io SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view: the stand-in has no creative to fetch, so the view stays empty. */
public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }

    public void loadAd() {
    }
}
