package com.norletor.adventure.appAds.nativeTemplate;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows an AdMob native ad: its headline and body, in text views of its own.
 */
public class TemplateView extends LinearLayout {

    private final TextView headline;
    private final TextView body;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        headline.setTypeface(null, Typeface.BOLD);
        body = new TextView(context);
        addView(headline);
        addView(body);
    }

    /**
     * The default style sets nothing beyond the view's own look.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
    }
}
