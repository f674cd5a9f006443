/*
 * Covers ListActivity: the rate panel that gates the list, how often an interstitial comes before
 * a guide opens, and unlocking a locked guide through the rewarded dialog. AdsTest and
 * DetailsActivityTest reuse openList and watchAdFor. Each test first loads content into
 * Config.jsonData, then sets the switches it needs, such as rate off so the list shows at once.
 */
package com.norletor.adventure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norletor.adventure.activity.DetailsActivity;
import com.norletor.adventure.activity.ListActivity;
import com.norletor.adventure.toolUtils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListActivityTest extends AppTest {

    static ListActivity openList() {
        return Robolectric.setupActivity(ListActivity.class);
    }

    /** Taps the guide, waits for the rewarded dialog, and asks it for the ad. */
    static Dialog watchAdFor(ListActivity list, int position) {
        // A locked row's tap opens the rewarded dialog; the idles give the dialog 1700 ms to
        // appear and the ad 2000 ms to play out after the button press.
        row(list, position).performClick();
        idle(1700);
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.watchAdButton).performClick();
        idle(2000);
        return dialog;
    }

    @Test
    public void ratePanelHidesTheListUntilRated() {
        loadContentOnly();
        ListActivity list = openList();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rate).getVisibility());
        assertNull(recyclerView.getAdapter());

        list.findViewById(R.id.rateBTN).performClick();
        // The store intent is sent at once on the tap, while the panel hides and the adapter is
        // set only after 1000 ms.
        assertEquals("market://details?id=com.norletor.adventure", nextStarted(list).getDataString());
        idle(1000);
        assertEquals(View.GONE, list.findViewById(R.id.rate).getVisibility());
        int[] types = new int[recyclerView.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) types[i] = recyclerView.getAdapter().getItemViewType(i);
        // One view type per row: 1 for an open guide, 2 for a locked one (rows 4 and 6), 3 for the
        // native row at position 3.
        assertArrayEquals(new int[]{1, 1, 1, 3, 2, 1, 2}, types);
        assertEquals("Finding water", ((TextView) row(list, 4).findViewById(R.id.mainText)).getText().toString());

        // A new list screen opens with no panel and an adapter already set, so the rating is
        // remembered across screens.
        ListActivity again = openList();
        assertEquals(View.GONE, again.findViewById(R.id.rate).getVisibility());
        assertNotNull(((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter());
    }

    /**
     * Taps the guide, waits until it opens, and tells whether the interstitial came first: ironSource's
     * leads on through one more loading step, so its show can be told apart.
     */
    private static boolean interstitialBefore(ListActivity list, int position) {
        row(list, position).performClick();
        idle(2000);
        Intent intent = nextStarted(list);
        // No intent after 2000 ms means the interstitial held the opening back; another 2000 ms
        // then let it close and the guide open.
        boolean shown = intent == null;
        if (shown) {
            idle(2000);
            intent = nextStarted(list);
        }
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
        return shown;
    }

    @Test
    public void interstitialStepZeroNeverOneAlwaysTwoEverySecondTap() {
        loadContentOnly();
        Config.jsonData.rate = false;
        Config.jsonData.Interstitial = "ironsource";
        // Step 0 must never show the interstitial, and step 1 must show it before every opening.
        Config.jsonData.clicks_to_show_inter = 0;
        ListActivity never = openList();
        assertFalse(interstitialBefore(never, 0));
        assertFalse(interstitialBefore(never, 1));

        Config.jsonData.clicks_to_show_inter = 1;
        ListActivity always = openList();
        assertTrue(interstitialBefore(always, 0));
        assertTrue(interstitialBefore(always, 1));

        Config.jsonData.clicks_to_show_inter = 2;
        ListActivity list = openList();
        // The locked row 4 is tapped and its dialog closed first; the four guide taps that follow
        // cycle rows 0, 1, 2, 0 (tap % 3 keeps off native row 3), and with step 2 the interstitial
        // must come on the second and fourth.
        row(list, 4).performClick();
        idle(1700);
        latestDialog().findViewById(R.id.closeRewarded).performClick();
        boolean[] shown = new boolean[4];
        for (int tap = 0; tap < shown.length; tap++) shown[tap] = interstitialBefore(list, tap % 3);
        assertArrayEquals(new boolean[]{false, true, false, true}, shown);

        // Offline, a tap shows the connect message at once and opens nothing, even after 4000 ms.
        setOnline(false);
        row(list, 2).performClick();
        assertEquals(list.getString(R.string.connect_msg), message(latestDialog()));
        idle(4000);
        assertNull(nextStarted(list));
    }

    @Test
    public void watchingTheRewardedAdUnlocksTheGuideForGood() {
        loadContentOnly();
        Config.jsonData.rate = false;
        ListActivity list = openList();
        Dialog dialog = watchAdFor(list, 4);
        assertFalse(dialog.isShowing());
        assertFalse(Config.jsonData.guides.get(4).isLocked());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemViewType(4));

        // A fresh content load keeps guide 4 unlocked while guide 6, never watched, stays locked,
        // so the unlock outlives the reload.
        loadContent();
        assertFalse(Config.jsonData.guides.get(4).isLocked());
        assertTrue(Config.jsonData.guides.get(6).isLocked());
    }

    @Test
    public void withoutAnAdTheDialogSaysSoAndCloses() {
        loadContentOnly();
        Config.jsonData.rate = false;
        // A name no network answers leaves no ad: the dialog must say so, hide its watch button
        // and leave guide 4 locked.
        Config.jsonData.Rewarded = "none";
        ListActivity list = openList();
        Dialog dialog = watchAdFor(list, 4);
        assertEquals(list.getString(R.string.ad_is_not_available),
                ((TextView) dialog.findViewById(R.id.rewardedTitle)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.watchAdButton).getVisibility());
        assertTrue(Config.jsonData.guides.get(4).isLocked());

        dialog.findViewById(R.id.closeRewarded).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void afterAFailedAttemptReadingAGuideReloadsTheRewardedAd() {
        loadContentOnly();
        Config.jsonData.rate = false;
        Config.jsonData.Rewarded = "none";
        ListActivity list = openList();
        watchAdFor(list, 4).dismiss();

        // The network changes only after the failed attempt, so the later unlock depends on the
        // rewarded ad being loaded again.
        Config.jsonData.Rewarded = "admob";
        row(list, 0).performClick();
        idle(2000);
        DetailsActivity details = follow(list);
        details.onBackPressed();
        // Robolectric doesn't hand the finished details screen's result to the list by itself;
        // receiveResult delivers it, and the test expects this return to reload the rewarded ad.
        shadowOf(list).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());

        watchAdFor(list, 4);
        assertFalse(Config.jsonData.guides.get(4).isLocked());
    }
}
