/*
 * Displays one guide from Config.jsonData.guides, chosen by the "position" extra: its title, two
 * HTML text blocks and an image. A loading animation is hidden once the image is ready. The
 * "result" extra is stored and handed back unchanged as this activity's result on back, which is
 * how the caller gets back the rewarded state it passed in.
 */
package com.norletor.adventure.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norletor.adventure.R;
import com.norletor.adventure.appAds.AdsControll.AdsBanners;
import com.norletor.adventure.appAds.AdsControll.AdsNative;
import com.norletor.adventure.toolUtils.Config;

public class DetailsActivity extends AppCompatActivity {

    private AdsBanners adBanners;
    /**
     * Copied from the "result" extra and returned as-is. It stays 0 when the intent has no extras.
     */
    private int result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_details);

        TextView title = findViewById(R.id.title);
        ImageView image = findViewById(R.id.image);
        TextView text = findViewById(R.id.text);
        TextView textTwo = findViewById(R.id.textTwo);

        Bundle extras = getIntent().getExtras();
        LottieAnimationView animationView = findViewById(R.id.animationView);

        // Without extras nothing is filled in, but the ads still load. position must index an
        // existing guide or get throws IndexOutOfBoundsException. An absent key reads as 0, the
        // first guide.
        if (extras != null) {

            int position = extras.getInt("position");
            result = extras.getInt("result");


            title.setText(Config.jsonData.guides.get(position).getTitle());
            // Html.fromHtml with a mode flag exists only from API 24 (N). Older releases use the
            // deprecated one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text.setText(Html.fromHtml(Config.jsonData.guides.get(position).getText(), Html.FROM_HTML_MODE_LEGACY));
                textTwo.setText(Html.fromHtml(Config.jsonData.guides.get(position).getText_two(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                text.setText(Html.fromHtml(Config.jsonData.guides.get(position).getText()));
                textTwo.setText(Html.fromHtml(Config.jsonData.guides.get(position).getText_two()));
            }

            // thumbnail(0.25f) shows a quarter-size version first. Both callbacks return false, so
            // Glide still applies the result to the view itself. Only success hides the animation,
            // so it keeps playing after a failed load.
            Glide.with(this).load(Config.jsonData.guides.get(position).getImage()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    animationView.setVisibility(View.GONE);
                    return false;
                }
            }).thumbnail(0.25f).into(image);
        }

        loadBanner();
        loadNative();


    }

    private void loadNative() {
        AdsNative adNative = new AdsNative(this, this);
        adNative.loadNative();
    }

    private void loadBanner() {
        adBanners = new AdsBanners(this, this);
        adBanners.loadBanner();
    }

    private void destroyBanner(){if (Config.jsonData.Banner.equals("ironsource")){adBanners.adIron.destroyIronSource();}}


    /**
     * finish is called instead of super.onBackPressed. setResult(RESULT_OK) first carries the
     * stored result to the caller's onActivityResult.
     */
    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", result);
        setResult(Activity.RESULT_OK, resultIntent);
        destroyBanner();
        finish();
    }
}
