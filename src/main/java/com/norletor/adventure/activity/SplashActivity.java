/*
 * Shows a loading screen that downloads a remote JSON configuration with Volley, parses it with
 * Gson into the shared Config.jsonData and then opens MainActivity. onCreate checks connectivity
 * first. With no network, or when the request fails, it shows the retry button and an error
 * dialog, and the retry button repeats the same check-and-load path. On success the handler saves
 * one preference, starts the ad SDKs unless the app is flagged suspended, rewrites each guide's
 * locked flag and inserts extra rows into the guide list. These run on the main thread before
 * Done's delayed launch fires, so MainActivity sees the final list.
 */
package com.norletor.adventure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;
import com.norletor.adventure.R;
import com.norletor.adventure.model.Item;
import com.norletor.adventure.toolUtils.Config;
import com.norletor.adventure.toolUtils.InternetChecker;
import com.norletor.adventure.toolUtils.JsonData;
import com.norletor.adventure.toolUtils.SharedP;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

public class SplashActivity extends AppCompatActivity {
    private InternetChecker internetChecker;
    private Button tryAgainButton;
    private ProgressBar progressBar;
    /**
     * Created on the first load and reused by every retry, so repeated taps do not build new
     * queues.
     */
    private RequestQueue queue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_splash);

        tryAgainButton = findViewById(R.id.try_again_button);
        progressBar = findViewById(R.id.animationView);
        internetChecker = new InternetChecker(this);

        if (internetChecker.isNetworkAvailable()) {
            loadData();
        } else {
            visibilityHandler(true);
            internetChecker.showErrorDialog();
        }

        // Switches to the loading state before checking, so a failed check ends with the button
        // shown again.
        tryAgainButton.setOnClickListener(view -> {
            visibilityHandler(false);
            if (internetChecker.isNetworkAvailable()) {
                loadData();
            } else {
                visibilityHandler(true);
                internetChecker.showErrorDialog();
            }
        });

    }

    /**
     * Volley delivers both callbacks on the main thread, so they can touch views and the shared
     * config directly.
     */
    private void loadData() {
        String url = Config.jsonUrl;

        // Fetch the remote configuration as a JSON object.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            // Replaces the whole shared config object. The response is turned back into text
            // because Gson parses from a string here.
            Config.jsonData = new Gson().fromJson(String.valueOf(response), JsonData.class);
            // The stored value comes from the new config, so it must be read after the assignment
            // above.
            new SharedP(this).setString("admob open app", Config.jsonData.admob_open_app);
            Done();
            putLockedItems();
            putNativeItems();

        }, error -> {
            visibilityHandler(true);
            internetChecker.showErrorDialog();
        });

        // The cache is cleared only after the request has been queued.
        if (queue == null) queue = Volley.newRequestQueue(this);
        queue.add(jsonRequest);
        queue.getCache().clear();
    }

    /**
     * true gives the error state (retry button shown, progress hidden); false gives the loading
     * state.
     */
    private void visibilityHandler(boolean v) {
        if (v) {
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            tryAgainButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When app_suspended is true the SDK set-up is skipped, but the app still moves on to
     * MainActivity.
     */
    private void Done() {
        if (!Config.jsonData.app_suspended) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, configuration -> {
            });
            UnityAds.initialize(getApplicationContext(), Config.jsonData.unity_app_id, Config.jsonData.is_unity_test_mode);
            StartAppSDK.init(this, Config.jsonData.startapp_id, false);
        }

        // Opens MainActivity after 700 ms. finish() drops the splash so Back does not return to
        // it.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 700);
    }

    /**
     * A guide whose id has a locked entry in local preferences keeps the locked value parsed from
     * the JSON. Every other guide is set to unlocked.
     */
    private void putLockedItems() {
        SharedP localPreferences = new SharedP(this);
        for (int i = 0; i < Config.jsonData.guides.size(); i++) {

            Item item = Config.jsonData.guides.get(i);
            if (localPreferences.getLocked(item.getId())) {
                item.setLocked(item.isLocked());
            } else {
                item.setLocked(false);
            }
        }
    }

    private void putNativeItems() {
        // Short lists get one id -1 placeholder at a fixed place. With 2 or 3 guides it goes at
        // the end (3 or 4 rows). With 4 guides it goes at index 2, giving guide, guide,
        // placeholder, guide, guide.
        if (Config.jsonData.guides.size() == 2) {
            Config.jsonData.guides.add(new Item(-1, null, null, null, null, false, true));
        } else if (Config.jsonData.guides.size() == 3) {
            Config.jsonData.guides.add(new Item(-1, null, null, null, null, false, true));
        } else if (Config.jsonData.guides.size() == 4) {
            Config.jsonData.guides.add(2, new Item(-1, null, null, null, null, false, true));
        } else {
            // Other sizes use native_rate as the spacing; a spacing below 1 adds none. The list
            // grows while it is walked, so later indices already count the placeholders inserted
            // before them. With native_rate 3 and 8 guides, placeholders land at 3 (i = 4) and 7
            // (i = 8), giving 10 rows.
            int interval = Config.jsonData.native_rate;
            for (int i = 0; i < Config.jsonData.guides.size(); i++) {
                if (interval > 0 && (i % (interval + 1)) == 0) {
                    if (i != 0) {
                        Config.jsonData.guides.add(i - 1, new Item(-1, null, null, null, null, false, true));
                    }
                }
            }
        }
    }
}
