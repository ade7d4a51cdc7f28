/*
 * Robolectric tests of the editor's save, effect and overlay features. Native graphics are on so
 * views really draw into bitmaps. A save writes one PNG in the app's external folder at the image
 * view's size, with sticker controls hidden, then toasts and opens ShareActivity, which sends the
 * file. A save that cannot write stays in the editor. Effects are checked through thumbnail
 * colours and colour matrices, and overlays by comparing the Glide-loaded bitmap with drawables
 * using diff.
 */
package photoeditor.jarvis.photoshop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.ImageView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import photoeditor.jarvis.photoshop.Activity.*;
import photoeditor.jarvis.photoshop.common.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveTest {
    private Image_Edit_Screen ed;

    private void tapItem(int list, int position) {
        TestSupport.tap(ed.getWindow(), items(list).getChildAt(position));
    }

    private ViewGroup items(int id) {
        return (ViewGroup) ((ViewGroup) ed.findViewById(id)).getChildAt(0);
    }

    /**
     * Reads the view's ColorMatrixColorFilter as its 20-value array. A view with no filter or
     * another filter type fails the cast chain.
     */
    private float[] matrix(int id) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) ((ImageView) ed.findViewById(id)).getColorFilter()).getColorMatrix(m);
        return m.getArray();
    }

    /**
     * Draws the view off-screen and keeps its centre pixel, so each thumbnail reduces to one
     * colour.
     */
    private static int shownColour(View v) {
        Bitmap out = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(out));
        return out.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /**
     * Scales the resource to a's size and sums absolute per-channel differences at every fourth
     * pixel each way. Shifts 0, 8, 16 and 24 take the blue, green, red and alpha bytes, so
     * 0xFF102030 against 0xFF102040 adds 16.
     */
    private long diff(Bitmap a, int res) {
        Bitmap b = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(ed.getResources(), res),
                a.getWidth(), a.getHeight(), true);
        long d = 0;
        for (int x = 0; x < a.getWidth(); x += 4) {
            for (int y = 0; y < a.getHeight(); y += 4) {
                for (int s = 0; s < 32; s += 8) {
                    d += Math.abs((a.getPixel(x, y) >>> s & 255) - (b.getPixel(x, y) >>> s & 255));
                }
            }
        }
        return d;
    }

    @Test
    public void saveWritesPngWithoutStickerControlsAndSharesIt() throws Exception {
        ed = TestSupport.editor();
        TestSupport.tap(ed, R.id.open_caps);
        tapItem(R.id.list_cap, 0);
        TestSupport.tap(ed, R.id.open_stickers);
        tapItem(R.id.list_stickers, 0);
        ViewGroup frame = ed.findViewById(R.id.main_frame);
        // The cap went in before the sticker, so it is second from the top.
        ImageSticker first = (ImageSticker) frame.getChildAt(frame.getChildCount() - 2);
        assertTrue(first.isControlsVisible());
        View main = ed.findViewById(R.id.image_view);
        // The view's size is taken before saving, since the PNG must match it.
        String size = main.getWidth() + "x" + main.getHeight();
        TestSupport.tap(ed, R.id.open_save);
        assertFalse(first.isControlsVisible());
        File[] files = new File(Environment.getExternalStorageDirectory(), BitmapHolder.folderName).listFiles();
        assertEquals(1, files.length);
        byte[] bytes = Files.readAllBytes(files[0].toPath());
        // Bytes 1 to 3 of a PNG's signature spell "PNG".
        assertEquals("PNG", new String(bytes, 1, 3));
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(size, saved.getWidth() + "x" + saved.getHeight());
        // The delete, flip and resize buttons' colours.
        List<Integer> controls = List.of(0xFFE53935, 0xFF43A047, 0xFF1E88E5);
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                // Every pixel is checked, so any drawn control in these colours fails the test.
                assertFalse(controls.contains(saved.getPixel(x, y)));
            }
        }
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        ShareActivity share = TestSupport.follow(ed, ShareActivity.class);
        ImageView shown = share.findViewById(R.id.share_image);
        assertEquals(saved.getHeight(), shown.getDrawable().getIntrinsicHeight());
        TestSupport.tap(share, R.id.share_button);
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(files[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveThatCannotWriteStaysInEditor() throws Exception {
        ed = TestSupport.editor();
        // A plain file is created where the folder should be, so the save cannot create its
        // directory.
        new File(Environment.getExternalStorageDirectory(), BitmapHolder.folderName).createNewFile();
        TestSupport.tap(ed, R.id.open_save);
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ed).getNextStartedActivity());
    }

    @Test
    public void effectThumbnailsShowTheirEffectsAndTapsChangeThePicture() throws Exception {
        ed = TestSupport.editor();
        TestSupport.tap(ed, R.id.open_effect);
        Set<Integer> colours = new HashSet<>();
        for (int id : new int[] {R.id.ef_original, R.id.ef1, R.id.ef4, R.id.ef5, R.id.ef6, R.id.ef7, R.id.ef13,
                R.id.ef14, R.id.ef15, R.id.ef16, R.id.ef17, R.id.ef18, R.id.ef19, R.id.ef20}) {
            // Set.add returns false on a duplicate, so all 14 thumbnails must show different
            // centre colours.
            assertTrue(colours.add(shownColour(ed.findViewById(id))));
        }
        TestSupport.tap(ed, R.id.ef4);
        // The main image takes the same matrix as the tapped thumbnail.
        assertArrayEquals(matrix(R.id.ef4), matrix(R.id.image_view), 0);
        TestSupport.tap(ed, R.id.ef_original);
        assertNull(((ImageView) ed.findViewById(R.id.image_view)).getColorFilter());

        TestSupport.tap(ed, R.id.open_overlay);
        assertEquals(16, items(R.id.list_effect).getChildCount());
        tapItem(R.id.list_effect, 3);
        ImageView bike = ed.findViewById(R.id.bike_view);
        // Glide loads off the main thread, so the looper runs until the drawable arrives.
        TestSupport.waitFor(() -> bike.getDrawable() != null);
        Drawable d = bike.getDrawable();
        // Glide may wrap the image in a crossfade TransitionDrawable, whose layer 1 is the loaded
        // image.
        d = d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
        Bitmap shown = ((GlideBitmapDrawable) d).getBitmap();
        // Item 3 must load o_3: its difference from o_3 has to be under a tenth of its difference
        // from o_4.
        assertTrue(diff(shown, R.drawable.o_3) * 10 < diff(shown, R.drawable.o_4));
    }
}
