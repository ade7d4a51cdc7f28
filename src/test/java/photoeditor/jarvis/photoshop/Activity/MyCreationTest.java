/*
 * Robolectric tests of the saved-pictures screen, My_creation. They copy drawable PNGs into the
 * app's external-storage folder and open the list. They then check the list's order and filtering,
 * deleting a row, sharing through the media scanner, and which row shows an ad. The Scanner shadow
 * replaces MediaScannerConnection.scanFile: it stores the path in the static scanned field and
 * reports SCANNED at once, so a share completes inside the click. Each test builds its files with
 * put, opens the list with list or from the home screen, and reaches rows through row.
 */
package photoeditor.jarvis.photoshop.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.*;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;
import photoeditor.jarvis.photoshop.*;
import photoeditor.jarvis.photoshop.adapter.ImageListAdapter;
import photoeditor.jarvis.photoshop.common.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyCreationTest.Scanner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationTest {
    /**
     * The shadow scanner reports this fixed content Uri, so the share test can tell it apart from
     * a file Uri built from the path.
     */
    static Uri SCANNED = Uri.parse("content://media/7");
    static String scanned;

    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] t,
                MediaScannerConnection.OnScanCompletedListener l) {
            // Only the first path is recorded and reported, which is enough because each share
            // here sends one file.
            scanned = paths[0];
            l.onScanCompleted(paths[0], SCANNED);
        }
    }

    static File put(String name) throws Exception {
        Path dir = Files.createDirectories(
                Environment.getExternalStorageDirectory().toPath().resolve(BitmapHolder.folderName));
        // Names starting with "s" get b16.png and all others get a10.png. The listing test filters
        // on the real file sizes, so it does not depend on which copy is over 1024 bytes.
        String png = name.startsWith("s") ? "b16.png" : "a10.png";
        // Files.copy without REPLACE_EXISTING throws if the target exists, so a test can put each
        // name only once.
        return Files.copy(Paths.get("src/main/res/drawable", png), dir.resolve(name)).toFile();
    }

    static RecyclerView list() {
        return Robolectric.buildActivity(My_creation.class).setup().get().findViewById(R.id.recyclealbum);
    }

    static View row(RecyclerView list, int p) {
        // RecyclerView only binds holders for rows that fit. Laying it out 9999 pixels tall binds
        // every row, so findViewHolderForAdapterPosition returns a holder instead of null.
        list.layout(0, 0, 320, 9999);
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    @Test
    public void homeOpensListAndDeletesPicture() throws Exception {
        File saved = put("p.png");
        // This is set before MainActivity is built so the home screen never reaches a real server.
        AppConfig.baseUrl = "http://127.0.0.1:1/";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imagecreation).performClick();
        RecyclerView list = TestSupport.follow(main, My_creation.class).findViewById(R.id.recyclealbum);
        View row = list.getChildAt(0);
        assertNotNull(((ImageView) row.findViewById(R.id.Iv_details_img)).getDrawable());
        row.findViewById(R.id.delete).performClick();
        // Deleting the only picture removes the file, empties the adapter and shows the empty-list
        // toast.
        assertFalse(saved.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsLargePicturesReversedAndDeletesRow() throws Exception {
        for (String n : new String[] {"a.png", "b.jpg", "c.jpeg", "d.txt"}) {
            put(n);
        }
        List<String> want = new ArrayList<>();
        // put("small.png") adds a fifth file and gives the folder through its parent. The loop
        // keeps files over 1024 bytes that don't end in "txt", and inserting each at index 0
        // builds listFiles order reversed.
        for (File f : put("small.png").getParentFile().listFiles()) {
            if (f.length() > 1024 && !f.getName().endsWith("txt")) {
                want.add(0, f.getPath());
            }
        }
        RecyclerView list = list();
        // shown is the adapter's own list, so the second check shows the delete shrank that same
        // list in place.
        List<String> shown = ((ImageListAdapter) list.getAdapter()).getAlbums();
        assertEquals(want, shown);
        row(list, 0).findViewById(R.id.delete).performClick();
        assertFalse(new File(want.remove(0)).exists());
        assertEquals(want, shown);
        // Rows remain after this delete, so no empty-list toast may appear.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScansThenOffersScannedUri() throws Exception {
        File saved = put("p.png");
        row(list(), 0).findViewById(R.id.share).performClick();
        assertEquals(saved.getPath(), scanned);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(SCANNED, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void adsShowOnFourthRowOnly() throws Exception {
        for (int i = 0; i < 5; i++) {
            put(i + ".png");
        }
        RecyclerView list = null;
        // The "ads" preference goes true, false, true on a single list. Each pass rebinds the rows
        // and idles the looper, then expects adView visible only at position 3, and only while ads
        // is true.
        for (boolean ads : new boolean[] {true, false, true}) {
            RuntimeEnvironment.getApplication().getSharedPreferences("ads", 0).edit().putBoolean("ads", ads).commit();
            // The list is built on the first pass only, so later passes test rebinding an existing
            // list rather than a new activity.
            list = list == null ? list() : list;
            list.getAdapter().notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idle();
            for (int p = 0; p < 5; p++) {
                assertEquals(ads && p == 3 ? View.VISIBLE : View.GONE,
                        row(list, p).findViewById(R.id.adView).getVisibility());
            }
        }
    }
}
