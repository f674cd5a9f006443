/*
 * Runs every ad kind (interstitial, banner, rewarded, native) through each network name the JSON
 * may hold, and through an unknown name. Each test writes the name into Config.jsonData after the
 * content has loaded, then starts the screen or ad object that reads it. Networks are checked in a
 * loop, with the network as the assertion message so a failure names it. The main looper is
 * advanced with idle so that delayed ad callbacks and hand-overs run.
 */
package com.norletor.adventure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norletor.adventure.activity.AgeActivity;
import com.norletor.adventure.activity.DetailsActivity;
import com.norletor.adventure.activity.GenderActivity;
import com.norletor.adventure.activity.ListActivity;
import com.norletor.adventure.activity.OSActivity;
import com.norletor.adventure.appAds.AdsControll.AdsInter;
import com.norletor.adventure.appAds.AdsControll.AdsRewarded;
import com.norletor.adventure.toolUtils.Config;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Each ad kind through every network that the JSON may name, and through an unknown name. */
public class AdsTest extends AppTest {

    /**
     * Eight entries but seven JSON names: select turns "applovin direct" into "applovin" with MAX
     * switched off.
     */
    private static final String[] NETWORKS = {"admob", "facebook", "applovin", "applovin direct", "ironsource",
            "unity", "startapp", "yandex"};

    @Before
    public void load() {
        // Content lands in Config.jsonData without MainActivity being started, so later screens
        // can be set up on their own; rate off lets ListActivity show its guides at once instead
        // of the rate panel.
        loadContentOnly();
        Config.jsonData.rate = false;
    }

    /** The network's name in the JSON; "applovin direct" is AppLovin without MAX. */
    private static String select(String network) {
        // The MAX switch is set as a side effect: "applovin direct" gives max false and the name
        // "applovin", and every other entry gives max true and itself unchanged.
        Config.jsonData.max = !network.equals("applovin direct");
        return network.replace(" direct", "");
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the string; a
     * partial match doesn't count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void interstitialOfEachNetworkClosesIntoTheNextScreen() {
        // The choice is tapped after 2000 ms of start dialog, and whatever the network,
        // GenderActivity must be the next screen once the interstitial has had 2000 ms.
        for (String network : NETWORKS) {
            Config.jsonData.Interstitial = select(network);
            OSActivity os = Robolectric.setupActivity(OSActivity.class);
            idle(2000);
            os.findViewById(R.id.android).performClick();
            idle(2000);
            assertEquals(network, GenderActivity.class.getName(), nextStarted(os).getComponent().getClassName());
        }
        // An unknown name must still lead on; here the iOS choice is tapped without first waiting
        // out the start dialog.
        Config.jsonData.Interstitial = "unknown";
        OSActivity os = Robolectric.setupActivity(OSActivity.class);
        os.findViewById(R.id.ios).performClick();
        idle(2000);
        assertEquals(GenderActivity.class.getName(), nextStarted(os).getComponent().getClassName());
    }

    @Test
    public void directAppLovinInterstitialIsShownOnceThenDismissedAtOnce() {
        Config.jsonData.Interstitial = select("applovin direct");
        Activity screen = Robolectric.setupActivity(GenderActivity.class);
        // Without MAX, each showInterstitial call must report exactly one dismissal within 100 ms,
        // so the count goes 1, then 2.
        AdsInter inter = new AdsInter(screen, screen);
        int[] dismissed = new int[1];
        inter.setOnInterListener(() -> dismissed[0]++);
        inter.loadInter();
        idle(100);
        inter.showInterstitial();
        idle(100);
        assertEquals(1, dismissed[0]);
        inter.showInterstitial();
        idle(100);
        assertEquals(2, dismissed[0]);
    }

    @Test
    public void bannerOfEachNetworkIsAdded() {
        for (String network : NETWORKS) {
            Config.jsonData.Banner = select(network);
            Activity screen = Robolectric.setupActivity(GenderActivity.class);
            // Each listed network makes the container visible; yandex adds no child to bannerAd,
            // every other network adds exactly one.
            assertEquals(network, View.VISIBLE, screen.findViewById(R.id.bannerContainer).getVisibility());
            int added = ((ViewGroup) screen.findViewById(R.id.bannerAd)).getChildCount();
            assertEquals(network, network.equals("yandex") ? 0 : 1, added);
        }
        Config.jsonData.Banner = "unknown";
        Activity screen = Robolectric.setupActivity(GenderActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.bannerContainer).getVisibility());
    }

    @Test
    public void rewardedAdOfEachNetworkUnlocksAGuide() {
        for (String network : NETWORKS) {
            Config.jsonData.Rewarded = select(network);
            // Guide 4 is locked again for each network, so the unlock must come from that
            // network's own reward.
            Config.jsonData.guides.get(4).setLocked(true);
            ListActivityTest.watchAdFor(ListActivityTest.openList(), 4);
            assertFalse(network, Config.jsonData.guides.get(4).isLocked());
        }
    }

    /** Counts what the rewarded ad reports: failures, closes, rewards. */
    private static int[] reports(AdsRewarded rewarded) {
        // Index 0 counts failures, 1 closes and 2 rewards; the listener writes into the returned
        // array, so later reads see its counts.
        int[] reported = new int[3];
        rewarded.setRewardedListener(new AdsRewarded.RewardedListener() {
            @Override
            public void onRewardedFailed() {
                reported[0]++;
            }

            @Override
            public void onAdClosed() {
                reported[1]++;
            }

            @Override
            public void onRewardedCompleted() {
                reported[2]++;
            }
        });
        return reported;
    }

    /** Some networks wire no close for their rewarded ads; none may report two. */
    @Test
    public void rewardedAdOfEachNetworkRewardsOnceClosesAtMostOnceAndFailsWhileLoading() {
        ListActivity list = ListActivityTest.openList();
        for (String network : NETWORKS) {
            Config.jsonData.Rewarded = select(network);
            AdsRewarded rewarded = new AdsRewarded(list, list);
            int[] reported = reports(rewarded);
            // With 100 ms to load before show, each network must reward exactly once, never fail,
            // and close at most once.
            rewarded.loadRewarded();
            idle(100);
            rewarded.showRewarded();
            idle(100);
            assertEquals(network, 0, reported[0]);
            assertTrue(network, reported[1] <= 1);
            assertEquals(network, 1, reported[2]);
        }
        Config.jsonData.Rewarded = "yandex";
        AdsRewarded rewarded = new AdsRewarded(list, list);
        int[] reported = reports(rewarded);
        // No idle between load and show, so show meets a yandex ad still loading: one failure, no
        // close, no reward, and rewardedState 2.
        rewarded.loadRewarded();
        rewarded.showRewarded();
        idle(100);
        assertArrayEquals(new int[]{1, 0, 0}, reported);
        assertEquals(2, rewarded.rewardedState);
    }

    @Test
    public void nativeAdOfEachNetworkTakesThePlaceholdersPlace() {
        String[] networks = {"admob", "applovin", "facebook", "yandex"};
        // The arrays pair by index: each network's layout on AgeActivity must turn visible with
        // that network's body text, while the placeholder goes.
        int[] layouts = {R.id.admobNativeLayout, R.id.applovin_native_layout, R.id.facebookNativeLayout, R.id.yandexNativeLayout};
        for (int i = 0; i < networks.length; i++) {
            Config.jsonData.Native = networks[i];
            Activity screen = Robolectric.setupActivity(AgeActivity.class);
            assertEquals(networks[i], View.GONE, screen.findViewById(R.id.native_ad_temp).getVisibility());
            assertEquals(networks[i], View.VISIBLE, screen.findViewById(layouts[i]).getVisibility());
            assertTrue(networks[i], shows(screen.findViewById(layouts[i]), "body " + networks[i] + "-native"));

            ListActivity list = ListActivityTest.openList();
            // Row 3 is the list's native row; with yandex it hides the placeholder but shows no
            // ad, leaving adBackground gone.
            View row = row(list, 3);
            assertEquals(networks[i], View.GONE, row.findViewById(R.id.native_ad_temp).getVisibility());
            boolean rowAd = !networks[i].equals("yandex");
            assertEquals(networks[i], rowAd ? View.VISIBLE : View.GONE, row.findViewById(R.id.adBackground).getVisibility());
            assertEquals(networks[i], rowAd, shows(row, "body " + networks[i] + "-native"));
        }
        Config.jsonData.Native = "unknown";
        Activity details = Robolectric.setupActivity(DetailsActivity.class);
        assertEquals(View.GONE, details.findViewById(R.id.native_ad_temp).getVisibility());
    }
}
