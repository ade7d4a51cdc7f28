package photoeditor.jarvis.photoshop.Activity;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import photoeditor.jarvis.photoshop.ImageSticker;
import photoeditor.jarvis.photoshop.R;
import photoeditor.jarvis.photoshop.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private Image_Edit_Screen s;

    private void editor() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://pics/p.png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("image_Uri", uri.toString())).setup().get();
        crop.findViewById(R.id.buttonDone).performClick();
        s = TestSupport.follow(crop, Image_Edit_Screen.class);
    }

    private ViewGroup row(int list) {
        return (ViewGroup) ((ViewGroup) s.findViewById(list)).getChildAt(0);
    }

    private ImageSticker add(int tab, int list, int pos) {
        s.findViewById(tab).performClick();
        row(list).getChildAt(pos).performClick();
        return (ImageSticker) s.mainFrame.getChildAt(s.mainFrame.getChildCount() - 1);
    }

    private static MotionEvent ev(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private static MotionEvent ev2(int action, float x, float y) {
        PointerProperties[] p = {new PointerProperties(), new PointerProperties()};
        PointerCoords[] c = {new PointerCoords(), new PointerCoords()};
        p[1].id = 1;
        c[0].x = 40;
        c[0].y = 50;
        c[1].x = x;
        c[1].y = y;
        return MotionEvent.obtain(0, 0, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static ImageView img(ImageSticker st) {
        return (ImageView) st.getContentView();
    }

    @Test
    public void capTabTapsAddStickersOfThatPicture() throws Exception {
        editor();
        int before = s.mainFrame.getChildCount();
        ImageSticker a = add(R.id.open_caps, R.id.list_cap, 2);
        assertEquals(26, row(R.id.list_cap).getChildCount());
        assertEquals(R.drawable.b3, shadowOf(img(a).getDrawable()).getCreatedFromResId());
        assertFalse(s.enabledFlagTwo);
        row(R.id.list_cap).getChildAt(2).performClick();
        assertEquals(before + 2, s.mainFrame.getChildCount());
        assertNotSame(a, s.mainFrame.getChildAt(before + 1));
        assertTrue(s.enabledFlagOne);
    }

    @Test
    public void stickerDragsScalesRotatesFlipsHidesAndDeletes() throws Exception {
        editor();
        ImageSticker st = add(R.id.open_stickers, R.id.list_stickers, 0);
        TestSupport.waitFor(() -> st.getWidth() > 0);
        float x = st.getX(), y = st.getY(), h = st.getWidth() / 2f;
        st.dispatchTouchEvent(ev(ACTION_DOWN, h, h));
        st.dispatchTouchEvent(ev(ACTION_MOVE, h + 30, h + 40));
        assertEquals(x + 30, st.getX(), 0.01);
        assertEquals(y + 40, st.getY(), 0.01);

        int[] at = new int[2];
        s.mainFrame.getLocationOnScreen(at);
        float cx = at[0] + st.getX() + h, cy = at[1] + st.getY() + st.getHeight() / 2f;
        View scale = st.findViewWithTag("iv_scale");
        scale.dispatchTouchEvent(ev(ACTION_DOWN, cx + 50, cy));
        scale.dispatchTouchEvent(ev(ACTION_MOVE, cx, cy + 100));
        assertEquals(90, st.getRotation(), 0.01);
        assertEquals(2, st.getScaleX(), 0.01);
        assertEquals(2, st.getScaleY(), 0.01);

        View flip = st.findViewWithTag("iv_flip");
        flip.performClick();
        assertEquals(-180, img(st).getRotationY(), 0);
        flip.performClick();
        assertEquals(0, img(st).getRotationY(), 0);

        s.mainFrame.performClick();
        assertEquals(View.INVISIBLE, st.findViewWithTag("iv_border").getVisibility());
        int n = s.mainFrame.getChildCount();
        st.findViewWithTag("iv_delete").performClick();
        assertNull(st.getParent());
        assertEquals(n - 1, s.mainFrame.getChildCount());
    }

    @Test
    public void capStickerPansWithOneFingerAndScalesRotatesWithTwo() throws Exception {
        editor();
        ImageSticker c = add(R.id.open_caps, R.id.list_cap, 0);
        c.dispatchTouchEvent(ev(ACTION_DOWN, 40, 50));
        c.dispatchTouchEvent(ev(ACTION_MOVE, 70, 90));
        assertEquals(30, c.getTranslationX(), 0.01);
        assertEquals(40, c.getTranslationY(), 0.01);
        c.dispatchTouchEvent(ev2(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 60, 50));
        c.dispatchTouchEvent(ev2(ACTION_MOVE, 40, 90));
        assertEquals(2, c.getScaleX(), 0.01);
        assertEquals(90, c.getRotation(), 0.01);
    }

    @Test
    public void opacityAndPaletteApplyToStickersShowingControls() throws Exception {
        editor();
        ImageSticker a = add(R.id.open_caps, R.id.list_cap, 0);
        ImageSticker b = add(R.id.open_dadhi, R.id.list_dadhi, 0);
        s.findViewById(R.id.open_glass).performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.opacity_relative).getVisibility());
        SeekBar bar = s.findViewById(R.id.opacity);
        bar.setProgress(100);
        assertEquals(100, img(a).getImageAlpha());
        assertEquals(100, img(b).getImageAlpha());
        s.mainFrame.performClick();
        bar.setProgress(200);
        assertEquals(100, img(b).getImageAlpha());

        img(a).dispatchTouchEvent(ev(ACTION_DOWN, 1, 1));
        s.findViewById(R.id.open_text).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        int[] colors = s.getResources().getIntArray(R.array.colors);
        ViewGroup pal = s.colorPalette;
        int swatches = 0;
        for (int i = 0; i < pal.getChildCount(); i++) {
            swatches += ((ViewGroup) pal.getChildAt(i)).getChildCount();
        }
        assertEquals(colors.length, swatches);
        ((ViewGroup) pal.getChildAt(0)).getChildAt(2).performClick();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new PorterDuffColorFilter(colors[2], PorterDuff.Mode.MULTIPLY), img(a).getColorFilter());
        assertNull(img(b).getColorFilter());
    }
}
