// Stand-in for the ironSource SDK, not the SDK: ads are ready without network, callbacks are posted to the main thread.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {

    public IronSourceBannerLayout(Context context) {
        super(context);
    }
}
