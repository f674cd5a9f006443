/*
 * Opens a guide from the list and checks that DetailsActivity shows its texts and image, then
 * finishes with RESULT_OK and the same result extra it was started with.
 */
package com.norletor.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norletor.adventure.activity.DetailsActivity;
import com.norletor.adventure.activity.ListActivity;
import com.norletor.adventure.toolUtils.Config;

import org.junit.Test;

public class DetailsActivityTest extends AppTest {

    private static String text(Activity activity, int id) {
        // Trimmed, so leading or trailing whitespace doesn't fail the exact comparisons.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void showsTheGuideAndHandsTheResultBack() {
        loadContentOnly();
        Config.jsonData.Native = "yandex";
        Config.jsonData.rate = false;
        ListActivity list = ListActivityTest.openList();
        row(list, 1).performClick();
        idle(2000);
        DetailsActivity details = follow(list);
        assertEquals("Packing a day bag", text(details, R.id.title));
        assertEquals("Water, food, a warm layer and a map go in first.", text(details, R.id.text));
        assertEquals("Keep the heavy things close to your back.", text(details, R.id.textTwo));
        // The animation hides once loading ends; by then the title must still hold and the image
        // must have a drawable.
        waitFor(() -> details.findViewById(R.id.animationView).getVisibility() == View.GONE);
        assertEquals("Packing a day bag", text(details, R.id.title));
        assertNotNull(((ImageView) details.findViewById(R.id.image)).getDrawable());

        details.onBackPressed();
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // The defaults differ (-1 against -2), so the check fails if either intent lacks the
        // extra.
        assertEquals(details.getIntent().getIntExtra("result", -1), shadowOf(details).getResultIntent().getIntExtra("result", -2));
    }
}
