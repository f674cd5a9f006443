/*
 * Lets an AppCompat rating bar serve as a Yandex native ad's rating view by implementing the
 * Rating interface. setRating and getRating simply forward to the bar, and the three constructors
 * allow creation from code or from layout XML.
 */
package com.norletor.adventure.appAds;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.yandex.mobile.ads.nativeads.Rating;

public class MyRatingView extends AppCompatRatingBar implements Rating {

    public MyRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRatingView(Context context) {
        super(context);
    }

    @Override
    public void setRating(float rating) {
        super.setRating(rating);
    }

    @Override
    public float getRating() {
        return super.getRating();
    }
}
