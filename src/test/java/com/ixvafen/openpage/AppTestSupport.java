package com.ixvafen.openpage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixvafen.openpage.network.HttpUtils;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Starts the server stand-in on 127.0.0.1 for each test and points the app at it.
 */
public abstract class AppTestSupport {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        // BASE_URL is static, so the last server started is the one every request reaches.
        HttpUtils.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main thread's due tasks until the condition holds: the server answers on another
     * thread, so this waits for it, at most ten seconds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of 10 ms bound the wait near ten seconds, plus the time spent idling.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more, so a condition met on the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap, then the main thread's due tasks: ButterKnife's listeners take the next tap only then.
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }
}
