/*
 * Launch screen of the flow. It sets up OneSignal push from the remote settings in
 * Config.jsonData, then takes one of two paths: a blocking suspension notice, or the full screen
 * with ads, a timed splash dialog and the start and rate buttons. After the splash it offers
 * either a CPA promotion dialog or a rating prompt, and the rated flag kept by SharedP decides
 * whether rating prompts come back. The start button reaches OSActivity either directly or through
 * an interstitial whose listener calls navigate(), while a loading dialog covers the wait. The ad
 * provider comes from config strings, and the "ironsource" interstitial is loaded in onResume()
 * rather than in initialize().
 */
package com.norletor.adventure.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.norletor.adventure.R;
import com.norletor.adventure.appAds.AdsControll.AdNative_2;
import com.norletor.adventure.appAds.AdsControll.AdsBanners;
import com.norletor.adventure.appAds.AdsControll.AdsInter;
import com.norletor.adventure.toolUtils.Config;
import com.norletor.adventure.toolUtils.InternetChecker;
import com.norletor.adventure.toolUtils.SharedP;
import com.onesignal.OneSignal;

public class MainActivity extends AppCompatActivity {

    /**
     * Built once in initialize() and shared by showInter() and navigate(). It is shown before an
     * interstitial and dismissed either at once when there is no network or one second after
     * navigating.
     */
    private Dialog loadingDialog;
    private CardView startBtn;
    private LinearLayout rateBtn;
    /**
     * Created by loadInter() when main_inter is on and the provider is not "ironsource", or by
     * onResume() for "ironsource". showInter() uses it directly, so one of these must have run
     * first.
     */
    private AdsInter adFulls;
    /**
     * Created in loadBanner(). destroyBanner() reaches its adIron member when the banner provider
     * is "ironsource".
     */
    private AdsBanners adBanners;
    /**
     * Created in initialize(). The rating dialogs and onBackPressed() read and write the persisted
     * rated flag through it.
     */
    SharedP sharedP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_main);

        // Config.jsonData must already be loaded at this point, because the OneSignal app ID and
        // every later flag in this screen come from it.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE,OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(Config.jsonData.onesignal_id);
        OneSignal.promptForPushNotifications();

        // A suspended app gets only the non-cancelable notice. No ads, splash or button handlers
        // are set up on that path.
        if (Config.jsonData.app_suspended)
            suspendedDialog();
        else
            initialize();

    }

    /**
     * Ad loads start first, so they run during the splash. The loading dialog has to exist before
     * initializeButtons() wires the start button that shows it.
     */
    private void initialize() {

        sharedP = new SharedP(this);

        // With the "ironsource" interstitial provider, loadInter() does nothing here, and
        // onResume() loads the ad instead.
        if (Config.jsonData.main_inter)
            loadInter();

        loadNative();
        loadBanner();

        startViewDialog();
        loadingDialog();

        startBtn = findViewById(R.id.start);
        rateBtn = findViewById(R.id.rateBTN);
        initializeButtons();
    }

    /**
     * Promotion dialog filled from config. Glide loads cpa_image, and cpa_button_text labels the
     * button. Tapping either the image or the button opens cpa() but leaves the dialog open.
     * Cancelling the dialog leads to the rating prompt when the user has not rated yet.
     */
    private void cpaDialog() {
        Dialog cpaDialog = new Dialog(this);
        cpaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cpaDialog.setCancelable(true);
        cpaDialog.setContentView(R.layout.window_cpa);

        // Full-width, content-height window centred on screen. The transparent background replaces
        // the default dialog frame, so only the layout's own shape shows. The other dialogs in
        // this screen use the same setup.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(cpaDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        cpaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cpaDialog.getWindow().setAttributes(layoutParams);

        cpaDialog.setOnCancelListener(dialog -> {
            if (!sharedP.getIsRated(this)){
                ratingDialog();
            }
        });
        ImageView cpaImage = cpaDialog.findViewById(R.id.cpaImage);
        // thumbnail(0.25f) first shows a quarter-size version of the image while the full one
        // loads.
        Glide.with(this).load(Config.jsonData.cpa_image).thumbnail(0.25f).into(cpaImage);

        Button but = cpaDialog.findViewById(R.id.cpaButton);
        but.setText(Config.jsonData.cpa_button_text);

        cpaImage.setOnClickListener(v -> cpa());
        but.setOnClickListener(v -> cpa());

        cpaDialog.show();
    }

    private void cpa() {
        String appID = Config.jsonData.cpa_url;

        if (appID.contains("https://")){
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(appID)));
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appID)));
            }
        }
    }

    /**
     * Built here but not shown yet. Because it is non-cancelable, the user cannot leave it while
     * an interstitial is pending. Only showInter() (when offline) and navigate() dismiss it.
     */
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
     * Full-screen splash shown over the activity for 2.5 seconds. When the delay ends, the hidden
     * content container R.id.scv is revealed, the dialog's animation view is hidden and the dialog
     * closes. The CPA dialog or the rating dialog then follows.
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
            // A screen destroyed meanwhile (closed or recreated) opens nothing.
            if (isDestroyed()) return;
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            dialog.dismiss();

            // show_cpa takes priority. In that case the rating prompt appears only if the CPA
            // dialog is later cancelled by a user who has not rated.
            if (Config.jsonData.show_cpa) {
                cpaDialog();
            } else if (!sharedP.getIsRated(this)){
                ratingDialog();
            }
        }, 2500);

        dialog.show();
    }

    /**
     * With main_inter on, the start button goes through showInter(), and navigation happens from
     * the interstitial listener. Otherwise it navigates at once.
     */
    private void initializeButtons() {

        startBtn.setOnClickListener(v -> {
            if (Config.jsonData.main_inter)
                showInter();
            else
                navigate();
        });

        rateBtn.setOnClickListener(v -> rate());
    }

    private void rate() {
        try {
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Shows the loading dialog, waits two seconds, then checks connectivity. Online, the
     * interstitial is shown, and its listener calls navigate(), which dismisses the loading
     * dialog. Offline, the no-internet dialog replaces the loading dialog and the user stays on
     * this screen.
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
     * Blocking notice filled from suspended_title and suspended_message. It cannot be cancelled,
     * so the update button is its only action, and the notice stays open after that button is
     * pressed.
     */
    private void suspendedDialog() {
        Dialog suspendedDialog = new Dialog(this);
        suspendedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        suspendedDialog.setCancelable(false);
        suspendedDialog.setContentView(R.layout.window_suspand);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(suspendedDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        suspendedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        suspendedDialog.getWindow().setAttributes(layoutParams);

        TextView title = suspendedDialog.findViewById(R.id.title);
        title.setText(Config.jsonData.suspended_title);

        TextView msg = suspendedDialog.findViewById(R.id.msg);
        msg.setText(Config.jsonData.suspended_message);

        View btn_update = suspendedDialog.findViewById(R.id.btn_update);
        btn_update.setOnClickListener(v -> update());

        suspendedDialog.show();
    }

    /**
     * Applies the same link rule as cpa(), but to suspended_URL.
     */
    private void update() {
        String appID = Config.jsonData.suspended_URL;
        
        if (appID.contains("https://")){
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(appID)));
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appID)));
            }
        }
    }

    /**
     * Starts OSActivity without finishing this screen, so pressing back returns here. The loading
     * dialog is dismissed one second after the start request.
     */
    private void navigate() {
        startActivity(new Intent(this, OSActivity.class));
        // Only the "ironsource" banner is torn down when leaving; other providers are left
        // untouched.
        destroyBanner();
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 1000);
    }

    /**
     * Any change the user makes to the stars marks the app as rated, so this prompt is not offered
     * again. A value of 3 or more opens the store page through rate(). Anything lower only shows a
     * thank-you toast. For example, 2.5 stars gives the toast and 3 opens the store.
     */
    private void ratingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.window_rate_app);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);

        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        // The preset of 4 stars is applied before the listener is attached, so it does not count
        // as a rating.
        ratingBar.setRating(4);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, v, b) -> {
            if (v >= 3){
                rate();
                dialog.dismiss();
                sharedP.setIsRated(true,this);
            } else {
                Toast.makeText(this, "Thanks for rating our app", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                sharedP.setIsRated(true,this);
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Same prompt as ratingDialog(), but opened by the back button. While the user has not rated,
     * back opens this prompt instead of leaving. After rating, the flag is set, so the next back
     * press exits.
     */
    private void ratingDialogExit() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.window_rate_app);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);

        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        ratingBar.setRating(4);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, v, b) -> {
            if (v >= 3){
                rate();
                dialog.dismiss();
                sharedP.setIsRated(true,this);
            } else {
                Toast.makeText(this, "Thanks for rating our app", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                sharedP.setIsRated(true,this);
            }
        });
        // This overrides the earlier setCancelable(true), so the back button cannot dismiss this
        // prompt.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * For providers other than "ironsource", the interstitial is created and loaded once per
     * screen. Its listener calls navigate(), which is how the screen moves on after the ad.
     */
    private void loadInter() {
        if (!Config.jsonData.Interstitial.equals("ironsource")) {
            adFulls = new AdsInter(this,this);
            adFulls.setOnInterListener(()->{
                navigate();
            });
            adFulls.loadInter();
        }
    }

    /**
     * The native ad loader is not kept; it is created and started in one step.
     */
    private void loadNative() {
        new AdNative_2(this, this).loadNative();
    }

    private void loadBanner() {
        adBanners = new AdsBanners(this, this);
        adBanners.loadBanner();
    }

    private void destroyBanner() {
        if (Config.jsonData.Banner.equals("ironsource")) {
            adBanners.adIron.destroyIronSource();
        }
    }

    /**
     * With rating_exit_popup on and no rating yet, back opens the exit prompt instead of leaving.
     * Once the user has rated, or with the popup off, back behaves as usual.
     */
    @Override
    public void onBackPressed() {
        if (Config.jsonData.rating_exit_popup){
            if (!sharedP.getIsRated(this)){
                ratingDialogExit();
            } else {
                super.onBackPressed();
            }
        } else super.onBackPressed();
    }

    /**
     * The "ironsource" interstitial is rebuilt and reloaded on every resume, including the first
     * one after onCreate() and each return from OSActivity. Each rebuild replaces the previous
     * adFulls.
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
    }
}
