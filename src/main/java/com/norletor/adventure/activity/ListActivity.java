/*
 * Lists the guides in a RecyclerView and routes each tap to DetailsActivity. On the way it passes
 * a rate-the-app gate, rewarded ads for locked items and an interstitial every few taps. The list
 * is built only once rating is off in config, already recorded in SharedP, or just done through
 * rateBTN. A tap on a locked guide opens a dialog that plays a rewarded ad and, on completion,
 * unlocks the guide in memory and in SharedP. A tap on an unlocked guide counts a click, and
 * checkToShowInter chooses between an interstitial and a direct navigate.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.adventure.R;
import com.norletor.adventure.adapter.AdapterApp;
import com.norletor.adventure.appAds.AdsControll.AdsBanners;
import com.norletor.adventure.appAds.AdsControll.AdsInter;
import com.norletor.adventure.appAds.AdsControll.AdsRewarded;
import com.norletor.adventure.toolUtils.Config;
import com.norletor.adventure.toolUtils.InternetChecker;
import com.norletor.adventure.toolUtils.SharedP;

public class ListActivity extends AppCompatActivity implements AdapterApp.ItemClickListener {


    private AdapterApp rowadapter;
    private AdsInter adFulls;
    private AdsBanners adBanners;
    RelativeLayout rate;
    /**
     * loadingDialog is built once in onCreate. rewardedDialog is replaced by a new dialog on each
     * locked tap, and the ad callbacks dismiss whichever one it currently holds.
     */
    private Dialog loadingDialog, rewardedDialog;
    private AdsRewarded adReward;
    /**
     * clicks counts taps on unlocked guides and is never reset. clicksToShowInter is the click
     * count at which the next interstitial appears, and it advances by the configured step each
     * time it is hit.
     */
    private int clicks = 0, clicksToShowInter;
    private int position;

    private SharedP sharedP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_list);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        clicksToShowInter = Config.jsonData.clicks_to_show_inter;
        sharedP = new SharedP(this);
        rate = findViewById(R.id.rate);
        rateDialog();

        // If rating is off in config or "rated" was already stored, the rate panel is hidden and
        // the list is built now. Otherwise the list waits for rateBTN.
        if (!Config.jsonData.rate) {
            rate.setVisibility(View.GONE);
            recyclerView();
        }

        if (sharedP.getBoolean("rated",false,this)){
            rate.setVisibility(View.GONE);
            recyclerView();
        }

        loadInter();
        loadBanner();
        loadRewarded();
        loadingDialog();

        findViewById(R.id.rateApp).setOnClickListener(v -> {
            rate();
        });

    }

    /**
     * rateBTN stores "rated" so later launches skip the panel and opens the store. One second
     * later it hides the panel and builds the list.
     */
    private void rateDialog() {

        findViewById(R.id.rateBTN).setOnClickListener(v -> {
            sharedP.setBoolean("rated",true,this);
            new Handler().postDelayed(() -> {
                rate.setVisibility(View.GONE);
                recyclerView();
            }, 1000);
            rate();
        });
    }
    private void rate(){
        try {

            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {

            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }
    private Intent rateIntentForUrl(String url) {
        // The package name becomes the id query parameter, giving the base URI followed by ?id=
        // and the package. NO_HISTORY drops the store activity from history once it is left.
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        intent.addFlags(flags);
        return intent;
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
     * Offline, only the no-internet dialog appears, and the dismiss does nothing if loading was
     * not shown. Online, a locked guide gets a 1.7-second loading pause and then the rewarded
     * dialog. An unlocked guide counts a click and goes to checkToShowInter.
     */
    @Override
    public void onItemClick(View view, int position) {

        this.position = position;
        InternetChecker internetChecker = new InternetChecker(ListActivity.this);
        if (internetChecker.isNetworkAvailable()) {
            if (Config.jsonData.guides.get(this.position).isLocked()){
                loadingDialog.show();
                new Handler().postDelayed(() -> {
                    loadingDialog.dismiss();
                    rewardedDialog();
                }, 1700L);
            } else {
                clicks++;
                checkToShowInter();
            }
        } else {
            internetChecker.showNoInternetDialog();
            loadingDialog.dismiss();
        }
    }

    private void rewardedDialog() {
        rewardedDialog = new Dialog(this);
        rewardedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardedDialog.setCancelable(true);
        rewardedDialog.setContentView(R.layout.window_rewarded);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(rewardedDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        rewardedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardedDialog.getWindow().setAttributes(layoutParams);
        rewardedDialog.show();

        TextView rewardedTitle = rewardedDialog.findViewById(R.id.rewardedTitle);
        ProgressBar loadingRewarded = rewardedDialog.findViewById(R.id.loadingRewarded);
        Button watchAd = rewardedDialog.findViewById(R.id.watchAdButton);

        rewardedDialog.findViewById(R.id.closeRewarded).setOnClickListener(v -> {
            watchAd.setVisibility(View.VISIBLE);
            rewardedDialog.dismiss();
        });

        rewardedDialog.setOnDismissListener(dialog -> {
            watchAd.setVisibility(View.VISIBLE);
        });

        watchAd.setOnClickListener(v -> {
            watchAd.setVisibility(View.GONE);
            loadingRewarded.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                showRewarded(watchAd, rewardedTitle);
                loadingRewarded.setVisibility(View.GONE);
            }, 2000
            );
        });
        rewardedDialog.show();
    }


    /**
     * Replaces the listener on the shared adReward, schedules a check one second out and asks for
     * the ad. rewardedState serves as a status code: completion sets 0 and failure sets 2. A 1
     * still present after one second makes the dialog say the ad is unavailable.
     */
    private void showRewarded(Button watchAd, TextView rewardedTitle) {
        adReward.setRewardedListener(new AdsRewarded.RewardedListener() {
            @Override
            public void onRewardedCompleted() {
                // The next rewarded ad is requested first. Then the dialog closes, the guide
                // unlocks in memory, its row redraws, the state returns to 0, and SharedP records
                // the unlock under the guide's id.
                Log.d("TAG_REW", "onRewardedCompleted");
                adReward.loadRewarded();
                rewardedDialog.dismiss();
                Config.jsonData.guides.get(position).setLocked(false);
                rowadapter.notifyItemChanged(position);
                adReward.rewardedState = 0;
                sharedP.setLocked(Config.jsonData.guides.get(position).getId(), false);
            }

            @Override
            public void onRewardedFailed() {
                Log.d("TAG_REW", "onRewardedFailed");
                watchAd.setVisibility(View.GONE);
                rewardedTitle.setText(getString(R.string.ad_is_not_available));
                adReward.rewardedState = 2;
            }

            @Override
            public void onAdClosed() {
                rewardedDialog.dismiss();
            }
        });
        new Handler().postDelayed(() -> {
            if (adReward.rewardedState == 1) {
                Log.d("TAG_REW", "rewardedState == 1");
                watchAd.setVisibility(View.GONE);
                rewardedTitle.setText(getString(R.string.ad_is_not_available));
            }
        }, 1000);
        adReward.showRewarded();

    }

    /**
     * With a configured step of 3, clicksToShowInter starts at 3. Clicks 1 and 2 navigate. Click 3
     * matches, shows the interstitial and moves the target to 6. A step of 0 never shows an
     * interstitial. A step of 1 shows one on every tap and the target never moves, because that
     * branch is taken first.
     */
    private void checkToShowInter() {
        if (clicksToShowInter == 0) {
            callNavigate();
        } else if (clicksToShowInter == 1) {
            showInter();
        }else if (clicksToShowInter == clicks) {
            showInter();
            clicksToShowInter += Config.jsonData.clicks_to_show_inter;
        } else {
            callNavigate();
        }
    }

    private void callNavigate() {
        loadingDialog.show();
        new Handler().postDelayed(this::navigate, 2000L);
    }

    private void showInter() {
        loadingDialog.show();
        new Handler().postDelayed(() -> {
            adFulls.showInterstitial();
        }, 2000L);
    }

    private void recyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        rowadapter = new AdapterApp(this,this);

        rowadapter.setClickListener(this);
        recyclerView.setAdapter(rowadapter);
    }

    /**
     * Hands the tapped position and the current rewardedState to DetailsActivity, which returns
     * the state unchanged. Request code 2 is not checked in onActivityResult.
     */
    private void navigate() {
        Intent intent = new Intent(this, DetailsActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("result", adReward.rewardedState);
        startActivityForResult(intent, 2);
        destroyBanner();
        new Handler().postDelayed(() -> {
            loadingDialog.dismiss();
        }, 1000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rewarded ad is reloaded only when the "result" handed back is 2 (failed).
        if (data != null && data.getIntExtra("result", 0) == 2) {
            adReward.loadRewarded();
        }
    }

    /**
     * The listener requests a new interstitial before navigating, so another one is loading for
     * the next threshold. onResume wires the tested provider the same way, but through
     * callNavigate, which adds the two-second wait.
     */
    private void loadInter() {
        if (!Config.jsonData.Interstitial.equals("ironsource")) {
            adFulls = new AdsInter(this, this);
            adFulls.setOnInterListener(() -> {
                adFulls.loadInter();
                navigate();
            });
            adFulls.loadInter();
        }
    }

    private void loadBanner() {
        if (!Config.jsonData.Banner.equals("ironsource")) {
            adBanners = new AdsBanners(this, this);
            adBanners.loadBanner();
        }
    }

    private void loadRewarded() {
        adReward = new AdsRewarded(this, this);
        adReward.loadRewarded();
    }

    private void destroyBanner() {
        if (Config.jsonData.Banner.equals("ironsource")) {
            adBanners.adIron.destroyIronSource();
        }
    }

    /**
     * Resets the threshold to the configured step and finishes without calling super. clicks keeps
     * its count.
     */
    @Override
    public void onBackPressed() {
        clicksToShowInter = Config.jsonData.clicks_to_show_inter;
        finish();
    }

    /**
     * onResume also follows onCreate, so tested-provider ads are first created here and replaced
     * on each later resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Config.jsonData.Interstitial.equals("ironsource")) {
            adFulls = new AdsInter(this, this);
            adFulls.setOnInterListener(() -> {
                adFulls.loadInter();
                callNavigate();
            });
            adFulls.loadInter();
        }
        if (Config.jsonData.Banner.equals("ironsource")) {
            adBanners = new AdsBanners(this, this);
            adBanners.loadBanner();
        }
    }
}
