/*
 * Walks the choice screens in order, each tap passing through an interstitial to the next screen
 * until the guide list, and checks that an offline tap stops at the no-internet message.
 */
package com.norletor.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import com.norletor.adventure.activity.ListActivity;
import com.norletor.adventure.activity.MainActivity;
import com.norletor.adventure.activity.OSActivity;

import org.junit.Test;

public class ChoiceScreensTest extends AppTest {

    /** Waits out the screen's start dialog, taps the choice and waits out the interstitial. */
    private static <T extends Activity> T choose(Activity screen, int choice) {
        // 2000 ms covers the screen's start dialog before the tap and the interstitial after it;
        // follow then builds the next screen from the intent the tap sent.
        idle(2000);
        screen.findViewById(choice).performClick();
        idle(2000);
        return follow(screen);
    }

    @Test
    public void choicesLeadThroughInterstitialsToTheGuideList() {
        MainActivity main = handOver(loadContent());
        idle(500);
        Activity os = choose(main, R.id.start);
        Activity gender = choose(os, R.id.ios);
        Activity age = choose(gender, R.id.female);
        Activity setup = choose(age, R.id.young);
        Activity list = choose(setup, R.id.continuee);
        assertEquals(ListActivity.class, list.getClass());
    }

    @Test
    public void offlineChoiceShowsNoInternetAndStays() {
        OSActivity os = choose(handOver(loadContent()), R.id.start);
        idle(2000);
        // Going offline only after the OS screen's start dialog has passed means the tap itself
        // finds no connection: the loading dialog must close, the connect message must appear, and
        // no screen may start.
        setOnline(false);
        os.findViewById(R.id.android).performClick();
        Dialog loading = latestDialog();
        idle(2000);
        assertFalse(loading.isShowing());
        assertEquals(os.getString(R.string.connect_msg), message(latestDialog()));
        assertNull(nextStarted(os));
    }
}
