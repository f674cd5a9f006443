/*
 * Checks MainActivity from SplashActivity's hand-over on: the start dialog that keeps the content
 * hidden, the rating prompt and its answers, the offer dialog, the store and start buttons, the
 * exit prompt, a suspended app's blocking dialog, and push setup. Most tests start from launchMain
 * and advance the main looper 2500 ms past the start dialog before they act.
 */
package com.norletor.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norletor.adventure.activity.MainActivity;
import com.norletor.adventure.activity.OSActivity;
import com.norletor.adventure.activity.SplashActivity;
import com.norletor.adventure.toolUtils.Config;
import com.norletor.adventure.toolUtils.SharedP;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    private static MainActivity launchMain() {
        return handOver(loadContent());
    }

    @Test
    public void startDialogRevealsContentThenHighRatingOpensThisAppsStorePage() {
        MainActivity main = launchMain();
        // The content view stays invisible behind the start dialog until 2500 ms have passed.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.scv).getVisibility());
        idle(2500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.scv).getVisibility());

        Dialog prompt = latestDialog();
        ((RatingBar) prompt.findViewById(R.id.ratingBar)).setRating(3);
        assertFalse(prompt.isShowing());
        assertEquals("market://details?id=com.norletor.adventure", nextStarted(main).getDataString());
        assertTrue(new SharedP(main).getIsRated(main));
    }

    @Test
    public void screenClosedDuringTheStartDialogOpensNoPrompt() {
        SplashActivity splash = loadContent();
        idle(700);
        // The screen is set up and torn down at once; if the delayed prompt still ran, the latest
        // dialog after 2500 ms would no longer be the start one.
        Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().pause().stop().destroy();
        Dialog start = latestDialog();
        idle(2500);
        assertSame(start, latestDialog());
    }

    @Test
    public void lowRatingThanksAndMarksRated() {
        MainActivity main = launchMain();
        idle(2500);
        ((RatingBar) latestDialog().findViewById(R.id.ratingBar)).setRating(2);
        assertEquals("Thanks for rating our app", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
        assertTrue(new SharedP(main).getIsRated(main));
    }

    @Test
    public void offerDialogOpensTheOfferAsPackageOrLink() {
        SplashActivity splash = loadContent();
        // show_cpa is set after the content loads but before the hand-over, so MainActivity sees
        // it when it starts.
        Config.jsonData.show_cpa = true;
        MainActivity main = handOver(splash);
        idle(2500);

        Button button = latestDialog().findViewById(R.id.cpaButton);
        assertEquals("Open the offer", button.getText().toString());
        button.performClick();
        assertEquals("market://details?id=com.example.offer", nextStarted(main).getDataString());
        // Tapped again after cpa_url changes, the same button opens the link, so its target is
        // read when it is tapped.
        Config.jsonData.cpa_url = "https://offer.example/page";
        button.performClick();
        assertEquals("https://offer.example/page", nextStarted(main).getDataString());
    }

    @Test
    public void rateButtonOpensThisAppsStorePage() {
        MainActivity main = launchMain();
        main.findViewById(R.id.rateBTN).performClick();
        Intent intent = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), intent.getDataString());
    }

    @Test
    public void startGoesThroughTheInterstitialToTheChoiceScreen() {
        MainActivity main = launchMain();
        idle(2500);
        main.findViewById(R.id.start).performClick();
        Dialog loading = latestDialog();
        assertTrue(loading.isShowing());
        // peek leaves the intent queued: none is started at 1999 ms, OSActivity is started at 2000
        // ms, and the loading dialog is gone within 1000 ms more.
        idle(1999);
        assertNull(shadowOf(main).peekNextStartedActivity());
        idle(1);
        assertEquals(OSActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        idle(1000);
        assertFalse(loading.isShowing());
    }

    @Test
    public void backAsksForARatingThatMustBeAnswered() {
        MainActivity main = launchMain();
        idle(2500);
        main.onBackPressed();
        Dialog exitPrompt = latestDialog();
        // Back on the prompt neither dismisses it nor closes the screen; only after a rating does
        // back finish MainActivity.
        exitPrompt.onBackPressed();
        assertTrue(exitPrompt.isShowing());
        assertFalse(main.isFinishing());

        ((RatingBar) exitPrompt.findViewById(R.id.ratingBar)).setRating(5);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void suspendedAppShowsOnlyTheBlockingDialog() throws Exception {
        // guides.json is served with app_suspended set to true before the app launches.
        serveEdited(json -> json.addProperty("app_suspended", true));
        MainActivity main = launchMain();
        Dialog dialog = latestDialog();
        assertEquals("App suspended", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("This app is no longer available. Get the new one.",
                ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        dialog.findViewById(R.id.btn_update).performClick();
        assertEquals("market://details?id=com.example.newapp", nextStarted(main).getDataString());

        // Even past the start dialog's time the blocking dialog stays up and the content stays
        // hidden.
        idle(2500);
        assertTrue(dialog.isShowing());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.scv).getVisibility());
    }

    @Test
    public void pushIsSetUpWithTheContentsAppId() {
        // The app id is cleared first, so the assertion passes only if this launch set it from the
        // content.
        OneSignal.setAppId(null);
        launchMain();
        assertEquals("onesignal-app-id", OneSignal.getAppId());
    }
}
