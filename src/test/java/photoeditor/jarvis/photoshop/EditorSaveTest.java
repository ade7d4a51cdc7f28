package photoeditor.jarvis.photoshop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.graphics.drawable.TransitionDrawable;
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

    private void openEditor() {
        Bitmap pic = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        pic.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://test/pic.png");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent(app, CropActivity.class).putExtra("image_Uri", uri.toString())).setup().get();
        crop.findViewById(R.id.buttonDone).performClick();
        ed = TestSupport.follow(crop, Image_Edit_Screen.class);
    }

    private ViewGroup items(int id) {
        return (ViewGroup) ((ViewGroup) ed.findViewById(id)).getChildAt(0);
    }

    private String filter(int id) {
        ColorMatrixColorFilter f = (ColorMatrixColorFilter) ((ImageView) ed.findViewById(id)).getColorFilter();
        if (f == null) {
            return null;
        }
        ColorMatrix m = new ColorMatrix();
        f.getColorMatrix(m);
        return Arrays.toString(m.getArray());
    }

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
    public void saveWritesPngAndSharesIt() throws Exception {
        openEditor();
        ed.findViewById(R.id.open_caps).performClick();
        items(R.id.list_cap).getChildAt(0).performClick();
        ViewGroup frame = ed.findViewById(R.id.main_frame);
        ImageSticker sticker = (ImageSticker) frame.getChildAt(frame.getChildCount() - 1);
        assertTrue(sticker.isControlsVisible());
        ed.findViewById(R.id.open_save).performClick();
        assertFalse(sticker.isControlsVisible());
        File[] files = new File(Environment.getExternalStorageDirectory(), BitmapHolder.folderName).listFiles();
        assertEquals(1, files.length);
        byte[] bytes = Files.readAllBytes(files[0].toPath());
        assertEquals("PNG", new String(bytes, 1, 3));
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        View main = ed.findViewById(R.id.image_view);
        assertEquals(main.getWidth() + "x" + main.getHeight(), saved.getWidth() + "x" + saved.getHeight());
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        ShareActivity share = TestSupport.follow(ed, ShareActivity.class);
        ImageView shown = share.findViewById(R.id.share_image);
        assertEquals(saved.getHeight(), shown.getDrawable().getIntrinsicHeight());
        share.findViewById(R.id.share_button).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(files[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void effectAndOverlayTapsChangeThePicture() {
        openEditor();
        Set<String> filters = new HashSet<>();
        filters.add(null);
        for (int id : new int[] {R.id.ef1, R.id.ef4, R.id.ef5, R.id.ef6, R.id.ef7, R.id.ef13, R.id.ef14,
                R.id.ef15, R.id.ef16, R.id.ef17, R.id.ef18, R.id.ef19, R.id.ef20}) {
            assertTrue(filters.add(filter(id)));
        }
        assertNull(filter(R.id.ef_original));
        ed.findViewById(R.id.ef4).performClick();
        assertEquals(filter(R.id.ef4), filter(R.id.image_view));
        ed.findViewById(R.id.ef_original).performClick();
        assertNull(filter(R.id.image_view));

        ed.findViewById(R.id.open_overlay).performClick();
        assertEquals(16, items(R.id.list_effect).getChildCount());
        items(R.id.list_effect).getChildAt(3).performClick();
        ImageView bike = ed.findViewById(R.id.bike_view);
        TestSupport.waitFor(() -> bike.getDrawable() instanceof TransitionDrawable);
        Bitmap shown = ((GlideBitmapDrawable) ((TransitionDrawable) bike.getDrawable()).getDrawable(1)).getBitmap();
        assertTrue(diff(shown, R.drawable.o_3) * 10 < diff(shown, R.drawable.o_4));
    }
}
