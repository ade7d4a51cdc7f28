package photoeditor.jarvis.photoshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.time.Duration;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import photoeditor.jarvis.photoshop.Activity.*;
import sheetserver.SheetServer;

/** Shared by the tests: waiting on the main looper, the sheet server, screens, a finger's touches. */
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

    /** The view's points, (x, y) pairs in its own coordinates, in window coordinates. */
    public static float[] at(View view, float... points) {
        Matrix toWindow = new Matrix();
        view.transformMatrixToGlobal(toWindow);
        float[] mapped = points.clone();
        toWindow.mapPoints(mapped);
        return mapped;
    }

    /**
     * One touch event of fingers at the points, (x, y) pairs in window coordinates, sent through the
     * window after a layout and draw pass, as a device's display runs them.
     */
    public static boolean touch(Window window, int action, float... points) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = window.getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[points.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i];
            coords[i].y = points[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        boolean taken = window.getCallback().dispatchTouchEvent(
                MotionEvent.obtain(now, now, action, ids.length, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    /** A finger's tap on the view's point (x, y), through the window. */
    public static void tap(Window window, View view, float x, float y) {
        float[] point = at(view, x, y);
        touch(window, MotionEvent.ACTION_DOWN, point);
        touch(window, MotionEvent.ACTION_UP, point);
    }

    public static void tap(Window window, View view) {
        tap(window, view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.getWindow(), activity.findViewById(id));
    }

    /** From the home screen: picks a w x h picture from the gallery and returns the crop screen. */
    public static CropActivity pick(int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY);
        img.setRGB(0, 0, -1);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        Uri uri = Uri.parse("content://pics/" + w);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        String p = "android.permission.";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p + "CAMERA", p + "READ_EXTERNAL_STORAGE",
                p + "WRITE_EXTERNAL_STORAGE");
        AppConfig.baseUrl = "http://127.0.0.1:1/";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.imageselect);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), -1, new Intent().setData(uri));
        return follow(main, CropActivity.class);
    }

    /** Picks a picture on the home screen, crops it with Done and returns the editor. */
    public static Image_Edit_Screen editor() throws IOException {
        CropActivity crop = pick(80, 60);
        tap(crop, R.id.buttonDone);
        return follow(crop, Image_Edit_Screen.class);
    }
}
