package com.norletor.adventure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.norletor.adventure.activity.ListActivity;
import com.norletor.adventure.activity.SplashActivity;
import com.norletor.adventure.toolUtils.Config;
import com.norletor.adventure.toolUtils.JsonData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

import contentserver.ContentServer;

/**
 * Hosts the app as Android would: the content stand-in serves stubs/content on this machine, and
 * each screen is started from the intent that the screen before it sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ContentServer server;

    @Before
    public void startContent() throws IOException {
        serve(new File("stubs/content"));
    }

    @After
    public void stopContent() {
        server.stop();
    }

    /** Serves stubs/content with guides.json changed by the edit. */
    protected void serveEdited(Consumer<JsonObject> edit) throws IOException {
        Path folder = Files.createTempDirectory("content");
        JsonObject json = JsonParser.parseString(Files.readString(Path.of("stubs/content/guides.json"))).getAsJsonObject();
        edit.accept(json);
        Files.writeString(folder.resolve("guides.json"), json.toString(), StandardCharsets.UTF_8);
        server.stop();
        serve(folder.toFile());
    }

    /** Serves the folder and points the app's content address at its guides.json. */
    private void serve(File folder) throws IOException {
        server = new ContentServer(folder);
        Config.jsonUrl = server.url() + "/guides.json";
    }

    /** Launches SplashActivity and waits until it holds the content anew. */
    protected static SplashActivity loadContent() {
        JsonData before = Config.jsonData;
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> Config.jsonData != before);
        return splash;
    }

    /** Loads the content but leaves out the hand-over to the main screen, for tests of later screens. */
    protected static void loadContentOnly() {
        SplashActivity splash = loadContent();
        idle(700);
        nextStarted(splash);
    }

    /** Runs the main thread until the condition holds, while other threads (Volley's) work. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one started last, or fails when it started none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent intent = nextStarted(from);
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        try {
            Class<T> next = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(next, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Goes from SplashActivity, once it holds the content, to the screen it hands over to. */
    protected static <T extends Activity> T handOver(SplashActivity splash) {
        idle(700);
        return follow(splash);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of an alert dialog. */
    protected static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The view of a row of the guide list, laid out as on a phone screen. */
    protected static View row(ListActivity list, int position) {
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 10000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
