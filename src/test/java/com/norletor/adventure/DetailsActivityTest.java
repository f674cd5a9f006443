package com.norletor.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norletor.adventure.activity.DetailsActivity;
import com.norletor.adventure.toolUtils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailsActivityTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void showsTheGuideAndHandsTheResultBack() {
        loadContentOnly();
        Config.jsonData.Native = "yandex";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("position", 1).putExtra("result", 2);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("Packing a day bag", text(details, R.id.title));
        assertEquals("Water, food, a warm layer and a map go in first.", text(details, R.id.text));
        assertEquals("Keep the heavy things close to your back.", text(details, R.id.textTwo));
        waitFor(() -> details.findViewById(R.id.animationView).getVisibility() == View.GONE);
        assertEquals("Packing a day bag", text(details, R.id.title));
        assertNotNull(((ImageView) details.findViewById(R.id.image)).getDrawable());

        details.onBackPressed();
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals(2, shadowOf(details).getResultIntent().getIntExtra("result", -1));
    }
}
