/*
 * Second step of the flow. After a two-second splash it shows two cards, and either card leads to
 * GenderActivity, directly or through an interstitial whose listener calls navigate(). A loading
 * dialog covers the wait for that ad. For the "ironsource" provider, both the interstitial and the
 * banner are created in onResume() rather than in initialize(), and the banner is destroyed
 * whenever the screen is left forward or back.
 */
package com.norletor.adventure.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.norletor.adventure.R;
import com.norletor.adventure.appAds.AdsControll.AdNative_2;
import com.norletor.adventure.appAds.AdsControll.AdsBanners;
import com.norletor.adventure.appAds.AdsControll.AdsInter;
import com.norletor.adventure.toolUtils.Config;
import com.norletor.adventure.toolUtils.InternetChecker;
import com.norletor.adventure.toolUtils.SharedP;

public class OSActivity extends AppCompatActivity {

    private Dialog loadingDialog;
    /**
     * Both cards run the same handler, and which card was chosen is not recorded.
     */
    private CardView android,ios;
    private AdsInter adFulls;
    private AdsBanners adBanners;
    SharedP sharedP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_os);

        initialize();
    }

    private void initialize() {

        sharedP = new SharedP(this);

        loadNative();
        if (Config.jsonData.os_inter)
            loadInter();

        loadBanner();

        startViewDialog();
        loadingDialog();

        android = findViewById(R.id.android);
        ios = findViewById(R.id.ios);
        initializeButtons();
    }

    private void loadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.window_loading);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Same splash as MainActivity, but it lasts two seconds and no dialog follows it.
     */
    private void startViewDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.window_load_main);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);

        new Handler().postDelayed(() -> {
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            dialog.dismiss();
        }, 2000);

        dialog.show();
    }

    private void initializeButtons() {

        android.setOnClickListener(v -> {
            if (Config.jsonData.os_inter)
                showInter();
            else
                navigate();
        });

        ios.setOnClickListener(v -> {
            if (Config.jsonData.os_inter)
                showInter();
            else
                navigate();
        });
    }

    /**
     * adFulls must exist by now. It comes from loadInter() when os_inter is on and the provider is
     * not "ironsource", or from onResume() for "ironsource".
     */
    private void showInter() {
        loadingDialog.show();
        new Handler().postDelayed(() -> {
            InternetChecker internetChecker = new InternetChecker(this);
            if (internetChecker.isNetworkAvailable()) {
                adFulls.showInterstitial();
            } else {
                internetChecker.showNoInternetDialog();
                loadingDialog.dismiss();
            }
        }, 2000);
    }

    /**
     * Opens GenderActivity on top, keeping this screen on the back stack. The loading dialog
     * closes one second later.
     */
    private void navigate() {
        startActivity(new Intent(this, GenderActivity.class));
        destroyBanner();
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 1000);
    }

    private void loadInter() {
        if (!Config.jsonData.Interstitial.equals("ironsource")) {
            adFulls = new AdsInter(this,this);
            adFulls.setOnInterListener(()->{
                navigate();
            });
            adFulls.loadInter();
        }
    }

    private void loadNative() {
        new AdNative_2(this, this).loadNative();
    }

    /**
     * Skipped for "ironsource", whose banner onResume() creates instead, so that banner is rebuilt
     * on each return to this screen.
     */
    private void loadBanner() {
        if (!Config.jsonData.Banner.equals("ironsource")) {
            adBanners = new AdsBanners(this, this);
            adBanners.loadBanner();
        }
    }

    /**
     * adBanners.adIron is reached only for "ironsource", whose banner onResume() has created
     * before any button or back press can run.
     */
    private void destroyBanner() {
        if (Config.jsonData.Banner.equals("ironsource")) {
            adBanners.adIron.destroyIronSource();
        }
    }

    /**
     * The "ironsource" banner is destroyed before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        destroyBanner();
        super.onBackPressed();
    }

    /**
     * Both "ironsource" ads are recreated on every resume. After navigate() destroys the banner,
     * coming back from GenderActivity therefore brings up a new one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Config.jsonData.Interstitial.equals("ironsource")) {
            adFulls = new AdsInter(this,this);
            adFulls.setOnInterListener(()->{
                navigate();
            });
            adFulls.loadInter();
        }

        if (Config.jsonData.Banner.equals("ironsource")) {
            adBanners = new AdsBanners(this, this);
            adBanners.loadBanner();
        }
    }
}
