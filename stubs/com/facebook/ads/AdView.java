// Stand-in for the Meta Audience Network SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view: the stand-in has no creative to fetch, so the view stays empty. */
public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
        removeAllViews();
    }
}
