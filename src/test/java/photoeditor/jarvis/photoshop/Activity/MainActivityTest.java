/*
 * Robolectric tests of the home screen. They follow the launch from Splash through a local sheet
 * server, the update and install dialogs driven by the "ads" preferences, the permission flow of
 * the pick button, and the gallery pick once permissions are granted. Choreographer frames are
 * paused before each test, and any server started is stopped after it.
 */
package photoeditor.jarvis.photoshop.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;
import java.nio.file.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import photoeditor.jarvis.photoshop.*;
import sheetserver.SheetServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String CAM = "android.permission.CAMERA";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    SheetServer server;
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void pause() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, visiting children
     * in order; returns null when none matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Searches only the most recently shown dialog, so a test can query only the dialog it opened
     * last.
     */
    static View dialog(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Builds one row of the app-list sheet with the three fields the list reads: name, image and
     * package.
     */
    static String entry(String name, String pkg) {
        return "{\"App_Name\":\"" + name + "\",\"Image\":\"\",\"Package_Name\":\"" + pkg + "\"}";
    }

    /**
     * Consumes the next started activity, so each call checks exactly one intent.
     */
    static void assertStore(Activity a, String pkg) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=" + pkg, i.getDataString());
    }

    MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherShowsOtherAppsThatOpenTheirStorePages() throws Exception {
        Path dir = folder.getRoot().toPath();
        String me = app.getPackageName();
        // The version sheet's last value is this app's own package name, and with it no update or
        // install dialog is expected.
        Files.writeString(dir.resolve("1hPPOEpvyCrWmjMhDsWnxFK4h-kLUAFjmYmrPfin3CPs.json"),
                "{\"Sheet1\":[{\"ujarvis\":\"1\"},{\"ujarvis\":\"2\"},{\"ujarvis\":\"" + me + "\"}]}");
        Files.writeString(dir.resolve("app-list.json"),
                "{\"Sheet1\":[" + entry("B", "b.b") + "," + entry("Me", me) + "," + entry("A", "a.a") + "]}");
        server = TestSupport.serve(dir);
        Splash splash = Robolectric.buildActivity(Splash.class,
                app.getPackageManager().getLaunchIntentForPackage(me)).setup().get();
        // The sheets are read asynchronously, so the test waits until Splash finishes after
        // starting MainActivity.
        TestSupport.waitFor(splash::isFinishing);
        MainActivity main = TestSupport.follow(splash, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Two cards, not three: the entry carrying this app's package is left out, and the other
        // two keep their sheet order.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(find(list.getChildAt(0), "B"));
        assertNotNull(find(list.getChildAt(1), "A"));
        list.getChildAt(1).performClick();
        assertStore(main, "a.a");
        main.findViewById(R.id.imagecreation).performClick();
        TestSupport.follow(main, My_creation.class);
        // Back opens the confirmation screen; both no and yes must finish it.
        main.onBackPressed();
        Activity back = TestSupport.follow(main, BackButton.class);
        back.findViewById(R.id.btn_no).performClick();
        assertTrue(back.isFinishing());
        main.onBackPressed();
        back = TestSupport.follow(main, BackButton.class);
        back.findViewById(R.id.btn_yes).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void storedFlagsShowUpdateOrInstallDialog() {
        SharedPreferences prefs = app.getSharedPreferences("ads", 0);
        // version false brings up the update dialog. With version true and pname false, the
        // install dialog appears instead, and its button, also labelled Update, opens the Newp
        // package.
        prefs.edit().putBoolean("version", false).commit();
        MainActivity main = main();
        assertNotNull(dialog("Latest Update"));
        dialog("Update").performClick();
        assertStore(main, app.getPackageName());
        prefs.edit().putBoolean("version", true).putBoolean("pname", false).putString("Newp", "n.p").commit();
        main = main();
        assertNotNull(dialog("Install App"));
        dialog("Update").performClick();
        assertStore(main, "n.p");
    }

    @Test
    public void deniedPermissionsAreAskedForAndExplained() {
        MainActivity main = main();
        ShadowActivity s = shadowOf(main);
        main.findViewById(R.id.imageselect).performClick();
        ShadowActivity.PermissionsRequest asked = s.getLastRequestedPermission();
        // The first tap requests three permissions under request code 300.
        assertEquals(300, asked.requestCode);
        assertEquals(3, asked.requestedPermissions.length);
        // A denial with no rationale to show only produces the settings toast, and a grant (0)
        // opens no dialog.
        main.onRequestPermissionsResult(300, new String[] {CAM}, new int[] {-1});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(300, new String[] {CAM}, new int[] {0});
        assertNull(ShadowDialog.getLatestDialog());
        // With a rationale to show, the denial opens a dialog whose OK should request the
        // permissions again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(CAM, true);
        main.onRequestPermissionsResult(300, new String[] {CAM}, new int[] {-1});
        dialog("OK").performClick();
        // Passes once a different request object has been recorded, meaning OK asked again.
        TestSupport.waitFor(() -> asked != s.getLastRequestedPermission());
    }

    @Test
    public void grantedTapOpensGalleryAndCancelStaysHome() {
        // With all three permissions granted, the tap goes straight to ACTION_PICK, and a
        // cancelled result starts nothing further.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAM,
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = main();
        ShadowActivity s = shadowOf(main);
        main.findViewById(R.id.imageselect).performClick();
        assertNull(s.getLastRequestedPermission());
        Intent pick = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        s.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(s.getNextStartedActivity());
    }
}
