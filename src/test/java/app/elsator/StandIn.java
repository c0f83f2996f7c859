package app.elsator;

import static org.junit.Assert.fail;

import android.view.View;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * Starts a fresh backend stand-in on a free port and points the app at it; each test stops its own.
 */
public final class StandIn {

    public static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start(0, Path.of("stubs/server/data.json"));
        ApiConfig.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        return server;
    }

    /**
     * Clicks, then lets the main looper run, which also re-arms ButterKnife's click debouncing
     * (a static flag that a queued runnable resets).
     */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until the condition holds: requests answer on a background thread and
     * post their result to the main thread.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for the stand-in's answer");
    }
}
