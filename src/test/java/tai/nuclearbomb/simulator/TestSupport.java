package tai.nuclearbomb.simulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/** Helpers shared by the tests: the replacement config server, waiting and finding views. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the config server on a free loopback port and points the app at it. */
    public static HttpServer startServer(String json) throws Exception {
        // A null json serves the checked-in stub file, resolved against the working directory.
        // Otherwise the json is written to a fresh temp file, so tests never share data.
        Path data = json == null ? Paths.get("stubs/server/config.json") : Files.writeString(Files.createTempFile("config", ".json"), json);
        // Port 0 lets the OS choose a free port, so concurrent runs cannot collide.
        HttpServer server = ConfigServer.start(0, data);
        // Set only after start, because the port is known only then. The property stays set for
        // the rest of the JVM until another call overwrites it.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        return server;
    }

    /** Runs the main looper, waiting for background replies, until the activity starts another. */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the match is kept here instead of being
        // read a second time.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds, for background work delivered to it. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 100 ms looper time plus 20 ms real sleep. On timeout it returns
        // silently, so callers must assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background threads time to post their replies. idleFor only
            // advances the fake clock.
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly. Returns
     * null if none matches.
     */
    public static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs the tasks that are due now without advancing the clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the latest dialog, such as a tip, shows the text. */
    public static boolean tipShows(String text) {
        // Throws if no dialog has been shown yet. This is why callers that wait check
        // getLatestDialog for null first.
        return findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /**
     * Throws if the text is missing. Idles afterwards so work posted by the click runs before
     * assertions.
     */
    public static void clickInDialog(Dialog dialog, String text) {
        findByText(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }
}
