package photoeditor.jarvis.photoshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import sheetserver.SheetServer;

/** Shared by the tests: waiting on the main looper, the sheet server, following started screens. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper (20 ms of its clock at a time) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Serves the sheets in dir and points the app at them. */
    public static SheetServer serve(Path dir) throws IOException {
        SheetServer server = SheetServer.start(0, dir);
        AppConfig.baseUrl = server.url();
        return server;
    }

    /** Checks that the activity started the expected screen and starts it. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
