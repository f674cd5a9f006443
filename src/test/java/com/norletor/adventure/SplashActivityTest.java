/*
 * Checks SplashActivity's start-up against the test server. It loads guide data into the shared
 * Config.jsonData, inserts native rows into the guide list, applies unlocks saved through SharedP
 * and hands over to MainActivity. When the device is offline or the URL fails, it shows an error
 * dialog with a retry button.
 */
package com.norletor.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.norletor.adventure.activity.MainActivity;
import com.norletor.adventure.activity.SplashActivity;
import com.norletor.adventure.model.Item;
import com.norletor.adventure.toolUtils.Config;
import com.norletor.adventure.toolUtils.JsonData;
import com.norletor.adventure.toolUtils.SharedP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class SplashActivityTest extends AppTest {

    @Test
    public void loadsGuidesAddsNativeRowsAndHandsOverToMain() {
        SplashActivity splash = loadContent();

        List<Item> guides = Config.jsonData.guides;
        // Seven rows with a native one at index 3 means the served guides fill the other six, so
        // index 4 holds a guide shifted down past that native row.
        assertEquals(7, guides.size());
        assertTrue(guides.get(3).isNative());
        Item water = guides.get(4);
        assertEquals(4, water.getId());
        assertEquals("Finding water", water.getTitle());
        assertEquals(server.url() + "/guide4.png", water.getImage());
        assertEquals("<p>Streams run in the valleys the map shows.</p>", water.getText());
        assertEquals("<p>Filter or boil <i>all</i> water before you drink it.</p>", water.getText_two());
        // The locked flag comes from the served data, and is set per guide rather than for the
        // whole list, as index 0 shows.
        assertTrue(water.isLocked());
        assertFalse(guides.get(0).isLocked());
        assertEquals("admob", Config.jsonData.Interstitial);

        // Nothing is started straight after loading; MainActivity follows only once the clock has
        // run, and the splash is then finishing.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(700);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedUnlockOutlivesTheLockedFlag() {
        // An unlock saved for id 4 before loading wins over the data's locked flag, while index 6
        // stays locked.
        new SharedP(RuntimeEnvironment.getApplication()).setLocked(4, false);
        loadContent();
        assertFalse(Config.jsonData.guides.get(4).isLocked());
        assertTrue(Config.jsonData.guides.get(6).isLocked());
    }

    @Test
    public void offlineShowsErrorAndRetryLoadsOnceOnline() {
        setOnline(false);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Button retry = splash.findViewById(R.id.try_again_button);
        // When offline, the retry button is shown and the animation hidden, and the dialog carries
        // the same server_error text as a failed fetch.
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.animationView).getVisibility());
        assertEquals(splash.getString(R.string.server_error), message(latestDialog()));

        setOnline(true);
        JsonData before = Config.jsonData;
        // Clicking retry hides the button at once, but the new load finishes later. The test
        // therefore waits until Config.jsonData is a different object before checking the
        // hand-over.
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        waitFor(() -> Config.jsonData != before);
        assertEquals(MainActivity.class.getName(), handOver(splash).getClass().getName());
    }

    @Test
    public void serverErrorShowsErrorAndRetry() {
        Config.jsonUrl = server.url() + "/missing.json";
        JsonData before = Config.jsonData;
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> splash.findViewById(R.id.try_again_button).getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.server_error), message(latestDialog()));
        // A failed fetch leaves the previously loaded JsonData in place.
        assertSame(before, Config.jsonData);
    }

    @Test
    public void placeholdersGoWhereListSizeAndSpacingSay() throws Exception {
        // Worked placements: 2 guides give 3 rows with the native one last at index 2, and 3
        // guides give 4 rows with it last at index 3. 4 guides give 5 rows with it at index 2,
        // pushing id 3 to index 3. native_rate 0 yields 6 rows with no native one.
        serveEdited(json -> keepGuides(json.getAsJsonArray("guides"), 2));
        loadContent();
        assertEquals(3, Config.jsonData.guides.size());
        assertTrue(Config.jsonData.guides.get(2).isNative());

        serveEdited(json -> keepGuides(json.getAsJsonArray("guides"), 3));
        loadContent();
        assertEquals(4, Config.jsonData.guides.size());
        assertTrue(Config.jsonData.guides.get(3).isNative());

        serveEdited(json -> keepGuides(json.getAsJsonArray("guides"), 4));
        loadContent();
        assertEquals(5, Config.jsonData.guides.size());
        assertTrue(Config.jsonData.guides.get(2).isNative());
        assertEquals(3, Config.jsonData.guides.get(3).getId());

        serveEdited(json -> json.addProperty("native_rate", 0));
        loadContent();
        assertEquals(6, Config.jsonData.guides.size());
    }

    /**
     * Drops from the end, so the first count guides keep their order.
     */
    private static void keepGuides(JsonArray guides, int count) {
        while (guides.size() > count) guides.remove(guides.size() - 1);
    }
}
