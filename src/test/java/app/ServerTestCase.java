/*
 * Gives each test a fresh local server that the app reaches through the jalritor.server system
 * property, and lets a test swap in changed content, wait on background work and start the next
 * test clean. startServer sets the property before anything in the test body runs, so the lazily
 * created application builds its services with that address. restartServer keeps the port, so
 * clients built earlier still reach the new server. stopServer clears the state that outlives a
 * test: the property, the server, the signed-in user and FileProvider's path cache. waitFor drives
 * the main looper between checks, so background results posted to the main thread get delivered.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.AppServer;

/**
 * Runs a test against a fresh local server (stubs/server) that the app's setting points at. The
 * application is created only when the test first touches it, so the app's services are built
 * with the server's address.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class ServerTestCase {

    /**
     * Read both when the server starts and by content(), so a test changes a copy of exactly what
     * the server began with.
     */
    private static final String CONTENT = "stubs/server/content.json";

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before each test; the property set next is what the app reads for its server
        // address.
        server = AppServer.start(CONTENT, 0);
        System.setProperty("jalritor.server", server.getUrl());
    }

    /**
     * The content that the server starts with, for a test to change and serve with restartServer.
     */
    protected static JsonObject content() throws IOException {
        // Parsed fresh on each call, so every caller gets its own object to change.
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(CONTENT)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Restarts the server on its port with this content (changes to it later reach the server too),
     * so the app reaches it whether it runs already or not.
     */
    protected void restartServer(JsonObject content) throws IOException {
        int port = Integer.parseInt(server.getUrl().replaceAll(".*:(\\d+)/$", "$1"));
        // The old server is stopped before the new one is built, so the port is free again to
        // bind.
        server.stop();
        server = new AppServer(content, port);
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("jalritor.server");
        server.stop();
        // The sign-in stand-in keeps its user for the whole run: each test starts signed out.
        FirebaseAuth.setCurrentUserForTest(null);
        // FileProvider keeps its paths for the process, and each test has a data directory of its own.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        // sCache is static, so the map is read from a null instance; clearing it makes the next
        // test's FileProvider resolve paths against its own data directory.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * Runs the main looper while background work (server calls, database) goes on, until the
     * condition holds; fails after twenty seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Fixed twenty-second deadline, measured on the wall clock and not Robolectric's clock.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling runs first, so posted results are delivered before each check; the condition
            // is checked at least once even if the deadline is already past.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after a failed condition, so a condition that holds on the last pass
            // still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            try {
                // A 20 ms pause gives background threads time to post, which is roughly a thousand
                // passes before the deadline.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
