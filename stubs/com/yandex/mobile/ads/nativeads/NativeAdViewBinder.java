// Stand-in for the Yandex Mobile Ads SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Names the views of a NativeAdView that an ad fills; the stand-in fills the texts. */
public class NativeAdViewBinder {
    final TextView titleView, bodyView, domainView, callToActionView;

    private NativeAdViewBinder(Builder builder) {
        titleView = builder.titleView;
        bodyView = builder.bodyView;
        domainView = builder.domainView;
        callToActionView = builder.callToActionView;
    }

    public static class Builder {
        private TextView titleView, bodyView, domainView, callToActionView;

        /**
         * The view is ignored, and only the four text views set below are kept and filled by the
         * ad.
         */
        public Builder(NativeAdView nativeAdView) {
        }

        public Builder setTitleView(TextView view) {
            titleView = view;
            return this;
        }

        public Builder setBodyView(TextView view) {
            bodyView = view;
            return this;
        }

        public Builder setDomainView(TextView view) {
            domainView = view;
            return this;
        }

        public Builder setCallToActionView(TextView view) {
            callToActionView = view;
            return this;
        }

        /**
         * This and the setters below drop their view, so an ad never fills them, unlike the SDK,
         * which binds each such asset.
         */
        public Builder setAgeView(TextView view) {
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            return this;
        }

        public Builder setPriceView(TextView view) {
            return this;
        }

        public Builder setReviewCountView(TextView view) {
            return this;
        }

        public Builder setWarningView(TextView view) {
            return this;
        }

        public Builder setFaviconView(ImageView view) {
            return this;
        }

        public Builder setFeedbackView(ImageView view) {
            return this;
        }

        public Builder setIconView(ImageView view) {
            return this;
        }

        public Builder setMediaView(View view) {
            return this;
        }

        public <T extends View & Rating> Builder setRatingView(T view) {
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
