/*
 * Supplies RecyclerView rows for the guide list in Config.jsonData.guides, reading that shared
 * list directly for counts, view types and row data. Each position maps to one of four view types:
 * "facebook" native ads, other native ads, locked guides and plain guides. onCreateViewHolder
 * inflates the matching layout and onBindViewHolder casts the holder back, so the two must agree
 * with getItemViewType. Guide rows load images with Glide and pass clicks to an optional
 * ItemClickListener. Ad rows start a new ad request on every bind, choosing the network from
 * Config.jsonData.Native, and reveal the ad views only once an ad arrives.
 */
package com.norletor.adventure.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.norletor.adventure.R;
import com.norletor.adventure.appAds.nativeTemplate.NativeTemplateStyle;
import com.norletor.adventure.appAds.nativeTemplate.TemplateView;
import com.norletor.adventure.model.Item;
import com.norletor.adventure.toolUtils.Config;

import java.util.ArrayList;
import java.util.List;

public class AdapterApp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private final Activity activity;
    private ItemClickListener clickListener;
    /**
     * Holds only the latest AppLovin ad, shared by all rows. A newly loaded AppLovin ad destroys
     * the one held here.
     */
    private MaxAd nativeAdApplovin;

    public AdapterApp(Context context,  Activity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
    }

    /**
     * isNative is tested before isLocked, so a native item never gets a locked or plain type.
     * Native is compared only for native items. For example, a native item with Native "admob"
     * gives 3, and a locked guide gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (Config.jsonData.guides.get(position).isNative() && Config.jsonData.Native.equals("facebook")) {
            return 4;
        } else if (Config.jsonData.guides.get(position).isNative()) {
            return 3;
        } else if (Config.jsonData.guides.get(position).isLocked()) {
            return 2;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The Facebook layout's root must be a NativeAdLayout because of the cast. Types 3, 2 and
        // 1 get ordinary Views, and any other value falls to the plain guide layout.
        if (viewType == 4) {
            NativeAdLayout v = (NativeAdLayout) inflater.inflate(R.layout.model_ntv_meta, parent, false);
            return new FacebookNativeAdViewHolder(v);
        } else if (viewType == 3) {
            View v = inflater.inflate(R.layout.model_native, parent, false);
            return new NativeAdViewHolder(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.model_guide_locked, parent, false);
            return new LockedItemViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.model_guide, parent, false);
            return new ItemViewHolder(v);
        }
    }

    // binds the item or ad data to the views of each row
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Locked rows and native rows share the outer branch. Plain guides take the else branch
        // with the loading animation.
        Item item = Config.jsonData.guides.get(position);
        if (item.isNative() || item.isLocked()) {

            if (item.isLocked()) {
                LockedItemViewHolder itemViewHolder = (LockedItemViewHolder) holder;
                itemViewHolder.itemTitle.setText(item.getTitle());
                Glide.with(context)
                        .load(item.getImage())
                        .thumbnail(0.25f)
                        .into(itemViewHolder.itemImage);

            } else {
                // The network is checked in the same order as getItemViewType, so each cast
                // matches the holder made for type 4 or type 3.
                if (Config.jsonData.Native.equals("facebook")) {
                    FacebookNativeAdViewHolder nativeViewHolder = (FacebookNativeAdViewHolder) holder;
                    loadFacebookNative(nativeViewHolder);
                } else {
                    NativeAdViewHolder nativeViewHolder = (NativeAdViewHolder) holder;
                    if (Config.jsonData.Native.equals("admob")) {
                        loadAdmobNative(nativeViewHolder);
                    } else if (Config.jsonData.Native.equals("applovin")) {
                        loadApplovinNative(nativeViewHolder);
                    } else {
                        // For any other network name no request is made and the placeholder view
                        // is hidden.
                        nativeViewHolder.nativeTempView.setVisibility(View.GONE);
                    }
                }

            }
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.itemTitle.setText(item.getTitle());
            // The loading animation is hidden only in onResourceReady. After a failed load it
            // stays visible. Returning false from both callbacks lets Glide go on to set the image
            // or handle the error itself.
            Glide.with(context)
                    .load(item.getImage())
                    .thumbnail(0.25f)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            itemViewHolder.animationView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(itemViewHolder.itemImage);
        }
    }


    // total number of rows
    @Override
    public int getItemCount() {
        // The count includes the placeholder rows inserted into the guide list.
        return Config.jsonData.guides.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView itemImage;
        TextView itemTitle;
        LottieAnimationView animationView;

        ItemViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.mainImage);
            itemTitle = itemView.findViewById(R.id.mainText);
            animationView = itemView.findViewById(R.id.animationView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION when the row is no longer bound,
            // so a listener may receive -1.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Locked guide row. It has no loading animation but reports clicks the same way as plain rows.
     */
    public class LockedItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView itemImage;
        TextView itemTitle;

        LockedItemViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.mainImage);
            itemTitle = itemView.findViewById(R.id.mainText);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }


    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Shared by the AdMob and AppLovin paths. AdMob fills nativeTemplate, while AppLovin puts its
     * view into nativeAdLayout. Both reveal adBackground and hide nativeTempView when an ad
     * arrives.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        TemplateView nativeTemplate;
        RelativeLayout adBackground;
        RelativeLayout nativeTempView;
        FrameLayout nativeAdLayout;


        NativeAdViewHolder(View itemView) {
            super(itemView);

            nativeTempView = itemView.findViewById(R.id.native_ad_temp);
            nativeTemplate = itemView.findViewById(R.id.admobNativeLayout);
            adBackground = itemView.findViewById(R.id.adBackground);
            nativeAdLayout = itemView.findViewById(R.id.applovin_native_layout);
        }
    }

    /**
     * Views of the Facebook native layout. The root NativeAdLayout is kept because inflateAd
     * passes it to AdOptionsView and to registerViewForInteraction.
     */
    public class FacebookNativeAdViewHolder extends RecyclerView.ViewHolder {
        MediaView mvAdMedia;
        TextView tvAdTitle;
        TextView tvAdBody;
        TextView tvAdSocialContext;
        TextView tvAdSponsoredLabel;
        Button btnAdCallToAction;
        MediaView ivAdIcon;
        LinearLayout adChoicesContainer;
        NativeAdLayout nativeAdLayout;
        CardView adBackground;
        RelativeLayout nativeTempView;


        FacebookNativeAdViewHolder(NativeAdLayout itemView) {
            super(itemView);
            this.nativeAdLayout = itemView;
            mvAdMedia = itemView.findViewById(R.id.native_ad_media);
            tvAdTitle = itemView.findViewById(R.id.native_ad_title);
            tvAdBody = itemView.findViewById(R.id.native_ad_body);
            tvAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = itemView.findViewById(R.id.native_ad_icon);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            adBackground = itemView.findViewById(R.id.adBackground);
            nativeTempView = itemView.findViewById(R.id.native_ad_temp);
        }
    }

    /**
     * Builds a new AdLoader each time a row is bound. Only the success callback is set, so if the
     * load fails the row stays as it was inflated.
     */
    public void loadAdmobNative(NativeAdViewHolder holder) {
        AdLoader.Builder builder = new AdLoader.Builder(context, Config.jsonData.admob_native);

        builder.forNativeAd(ad -> {
            // Uses default template styling with no overrides.
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            TemplateView template = holder.nativeTemplate;
            template.setStyles(styles);
            template.setNativeAd(ad);
            holder.nativeTemplate.setVisibility(View.VISIBLE);
            holder.adBackground.setVisibility(View.VISIBLE);
            holder.nativeTempView.setVisibility(View.GONE);
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The view binder maps the ntv_max layout's ids to the ad's title, body, advertiser, icon,
     * media and button. One MaxNativeAdView is inflated per call and handed to the loader to fill.
     */
    private void loadApplovinNative(NativeAdViewHolder nativeAdViewHolder) {

        FrameLayout nativeAdLayout = nativeAdViewHolder.nativeAdLayout;
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ntv_max)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        final MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, activity);
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(Config.jsonData.applovin_native_id, activity);
        nativeAdLoader.loadAd(nativeAdView);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView loadedAdView, final MaxAd ad) {
                super.onNativeAdLoaded(loadedAdView, ad);
                // Only one AppLovin ad is referenced at a time, so the previous one is destroyed
                // before the new ad replaces it.
                if (nativeAdApplovin != null) {
                    nativeAdLoader.destroy(nativeAdApplovin);
                }

                nativeAdApplovin = ad;
                // Clears the container first, so a recycled holder does not pile up ad views from
                // earlier binds.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(nativeAdView);
                nativeAdLayout.setVisibility(View.VISIBLE);
                nativeAdViewHolder.adBackground.setVisibility(View.VISIBLE);
                nativeAdViewHolder.nativeTempView.setVisibility(View.GONE);
            }

            // Failures and clicks are ignored. A failed row keeps its placeholder view.
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }
        });
    }

    /**
     * Creates a new NativeAd for each bind. The listener fills the holder's views only after the
     * ad has loaded.
     */
    public void loadFacebookNative(FacebookNativeAdViewHolder nativeViewHolder) {

        NativeAd nativeAd = new NativeAd(context, Config.jsonData.facebook_native);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad object other than the one created in this call.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd, nativeViewHolder);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Unregisters the ad's earlier view bindings first, then swaps the placeholder for the ad
     * background. It then fills the text fields and registers the layout for interaction.
     */
    public void inflateAd(NativeAd nativeAd, FacebookNativeAdViewHolder nativeViewHolder) {
        nativeAd.unregisterView();
        nativeViewHolder.adBackground.setVisibility(View.VISIBLE);
        nativeViewHolder.nativeTempView.setVisibility(View.GONE);

        // Add the AdOptionsView
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeViewHolder.nativeAdLayout);
        // Clears the container so each bind leaves exactly one AdOptionsView in it.
        nativeViewHolder.adChoicesContainer.removeAllViews();
        nativeViewHolder.adChoicesContainer.addView(adOptionsView, 0);

        nativeViewHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
        nativeViewHolder.tvAdBody.setText(nativeAd.getAdBodyText());
        nativeViewHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeViewHolder.btnAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeViewHolder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeViewHolder.tvAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button react to clicks. The media and icon views
        // go in as their own arguments to the register call.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeViewHolder.tvAdTitle);
        clickableViews.add(nativeViewHolder.btnAdCallToAction);

        nativeAd.registerViewForInteraction(nativeViewHolder.nativeAdLayout, nativeViewHolder.mvAdMedia, nativeViewHolder.ivAdIcon, clickableViews);
    }


}
