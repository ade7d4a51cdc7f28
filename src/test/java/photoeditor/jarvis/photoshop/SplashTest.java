/*
 * Robolectric tests of the launcher screen, Splash. A local SheetServer serves JSON sheets from a
 * folder, and TestSupport.serve points the app at it. Each test launches Splash with the package's
 * launcher intent and waits on the main looper. It then checks the preferences Splash stores (ads,
 * version, pname, New, Newp) and whether Splash moves on to MainActivity or stays with a toast.
 * The @After method stops any server a test started.
 */
package photoeditor.jarvis.photoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import photoeditor.jarvis.photoshop.Activity.MainActivity;
import sheetserver.SheetServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The served folder must hold a file with this name plus ".json".
     */
    private static final String VERSION_SHEET = "1hPPOEpvyCrWmjMhDsWnxFK4h-kLUAFjmYmrPfin3CPs";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private SheetServer server;

    @After
    public void stopServer() {
        // The no-network test starts no server, so server can be null here.
        if (server != null) {
            server.stop();
        }
    }

    private Splash launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks that the manifest's launcher activity is Splash before building it.
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Splash.class, launcher).setup().get();
    }

    @Test
    public void launcherReadsShippedVersionSheetAndOpensHome() throws Exception {
        // The app cards zoom in and out endlessly: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        // The stubs folder holds the shipped sheet, which sets all three flags true.
        server = TestSupport.serve(Paths.get("stubs/sheets"));
        Splash splash = launch();
        TestSupport.waitFor(splash::isFinishing);
        TestSupport.follow(splash, MainActivity.class);
        SharedPreferences prefs = splash.getAppPreferences();
        assertTrue(prefs.getBoolean("ads", false));
        assertTrue(prefs.getBoolean("version", false));
        assertTrue(prefs.getBoolean("pname", false));
    }

    @Test
    public void newerVersionAndOtherPackageStoreFalseFlags() throws Exception {
        Path dir = folder.getRoot().toPath();
        Files.writeString(dir.resolve(VERSION_SHEET + ".json"),
                "{\"Sheet1\":[{\"ujarvis\":\"1\"},{\"ujarvis\":\"10\"},{\"ujarvis\":\"com.example.other\"}]}");
        server = TestSupport.serve(dir);
        Splash splash = launch();
        TestSupport.waitFor(splash::isFinishing);
        SharedPreferences prefs = splash.getAppPreferences();
        assertTrue(prefs.getBoolean("ads", false));
        assertFalse(prefs.getBoolean("version", true));
        assertEquals("10", prefs.getString("New", null));
        assertFalse(prefs.getBoolean("pname", true));
        assertEquals("com.example.other", prefs.getString("Newp", null));
    }

    @Test
    public void noNetworkShowsToastAndStays() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Splash report no network without making any request.
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash splash = launch();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Check Your Network ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void missingSheetShowsErrorToast() throws Exception {
        // The empty folder has no sheet to serve, so the request fails and Splash shows the error
        // toast.
        server = TestSupport.serve(folder.getRoot().toPath());
        Splash splash = launch();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Exception check your network", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }
}
