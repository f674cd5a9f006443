/*
 * Shows two age cards that both lead on to SetupActivity, optionally through an interstitial ad.
 * initialize starts the ad loaders, covers the screen with a two-second animation dialog, and then
 * builds the loading dialog that the tap path reuses. A tap calls navigate directly unless
 * Config.jsonData.age_inter is set. In that case showInter shows the ad after a wait, with
 * navigate registered as the ad's listener. An interstitial or banner whose provider setting
 * equals the one value the code tests for is created in onResume instead of initialize.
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

public class AgeActivity extends AppCompatActivity {

    /**
     * Set by loadInter when age_inter is true and the provider differs from the tested value, or
     * by onResume when it matches. showInter is reached only when age_inter is true and relies on
     * one of these having set it.
     */
    private AdsInter adFulls;
    private AdsBanners adBanners;

    private CardView old,young;
    /**
     * Non-cancelable wait dialog. showInter opens it before its two-second delay. It closes at
     * once when the device is offline, or one second after navigate starts the next screen.
     */
    private Dialog loadingDialog;


    SharedP sharedP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_age);
        initialize();
    }

    private void initialize() {

        sharedP = new SharedP(this);
        loadNative();
        // For the tested value, loadInter is entered but its own check makes it do nothing, so
        // onResume builds that interstitial instead. Other providers load one here only when
        // age_inter is true.
        if (Config.jsonData.Interstitial.equals("ironsource")){
            loadInter();
        }else if (Config.jsonData.age_inter){
            loadInter();
        }

        loadBanner();

        startViewDialog();
        loadingDialog();

        old = findViewById(R.id.old);
        young = findViewById(R.id.young);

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
     * The dialog is a local captured by the posted task, so only that task closes it. Two seconds
     * later, on the main thread, it reveals scv, hides the animation view and dismisses the
     * dialog.
     */
    private void startViewDialog() {
        final Dialog progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.window_load_main);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(progressDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.getWindow().setAttributes(layoutParams);
        new Handler().postDelayed(() -> {
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            progressDialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            progressDialog.dismiss();
        }, 2000L);
        progressDialog.show();
    }


    private void initializeButtons() {

        old.setOnClickListener(v -> {
            if (Config.jsonData.age_inter){
                showInter();
            }else {
                navigate();
            }
        });

        young.setOnClickListener(v -> {
            if (Config.jsonData.age_inter){
                showInter();
            }else {
                navigate();
            }
        });
    }

    /**
     * After two seconds the network is checked. Online, the ad is shown and the loading dialog is
     * left for navigate to close. Offline, a no-internet dialog appears and the loading dialog
     * closes so another tap can retry.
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
        }, 2000L);
    }

    /**
     * This screen is not finished, so back returns here. The delayed dismiss does nothing if the
     * loading dialog was never shown.
     */
    private void navigate() {
        Intent intent = new Intent(this, SetupActivity.class);
        startActivity(intent);
        destroyBanner();
        new Handler().postDelayed(() ->{
            loadingDialog.dismiss();
        }, 1000L);
    }

    private void loadInter() {
        if (!Config.jsonData.Interstitial.equals("ironsource") ) {
            adFulls = new AdsInter(this, this);
            adFulls.setOnInterListener(this::navigate);
            adFulls.loadInter();
        }
    }

    private void loadNative() {
        AdNative_2 adNative = new AdNative_2(this, this);
        adNative.loadNative();
    }

    private void loadBanner() {
        if (!Config.jsonData.Banner.equals("ironsource")) {
            adBanners = new AdsBanners(this, this);
            adBanners.loadBanner();
        }
    }
    private void destroyBanner(){if (Config.jsonData.Banner.equals("ironsource")){adBanners.adIron.destroyIronSource();}}



    @Override
    public void onBackPressed() {
        destroyBanner();
        super.onBackPressed();
    }

    /**
     * onResume also runs after onCreate, so for the tested value this is where both ad objects are
     * first made. Each later resume replaces them with new objects.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Config.jsonData.Interstitial.equals("ironsource")){
            adFulls = new AdsInter(this, this);
            adFulls.setOnInterListener(this::navigate);
            adFulls.loadInter();
        }
        if (Config.jsonData.Banner.equals("ironsource")) {
            adBanners = new AdsBanners(this, this);
            adBanners.loadBanner();
        }
    }
}
