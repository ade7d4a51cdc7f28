/*
 * Robolectric tests of the erase screen, with native graphics on. start() gives EraseActivity a
 * 200x200 picture through the static BitmapHolder.bitmap: blue on the left half, green on the
 * right. It then finds the EraseView. Helpers turn an offset in picture pixels into a point on the
 * view's middle row, read the drawn pixel there, tap there as a stroke, and tap sliders. Tests
 * cover manual erase with undo and redo, each tool's highlight, slider and mode, the radius and
 * offset sliders, and zoom.
 */
package photoeditor.jarvis.photoshop;

import static android.graphics.Color.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.*;
import android.view.*;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import photoeditor.jarvis.photoshop.Activity.EraseActivity;
import photoeditor.jarvis.photoshop.common.*;
import photoeditor.jarvis.photoshop.touch.ZoomTouchListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseActivityTest {
    private EraseActivity a;
    private EraseView v;

    private void start() {
        Bitmap pic = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        pic.eraseColor(BLUE);
        Canvas c = new Canvas(pic);
        // The clip limits drawColor to x 100 to 199, painting only the right half green.
        c.clipRect(100, 0, 200, 200);
        c.drawColor(GREEN);
        // This must be set before the activity is built, because the picture reaches it only
        // through this static field.
        BitmapHolder.bitmap = pic;
        a = Robolectric.buildActivity(EraseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EraseActivity.class)).setup().get();
        v = a.findViewById(R.id.drawingView);
    }

    private void click(int id) {
        TestSupport.tap(a, id);
    }

    private void touch(int action, float... points) {
        TestSupport.touch(a.getWindow(), action, points);
    }

    /**
     * Maps offset dx from the centre to a view x, scaling by min(width, height) / 200. For
     * example, a 400x600 view gives 200 + 2dx, so dx = -60 is x 80.
     */
    private float x(float dx) {
        return v.getWidth() / 2f + dx * Math.min(v.getWidth(), v.getHeight()) / 200f;
    }

    private int px(float dx) {
        Bitmap out = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(out));
        return out.getPixel((int) x(dx), v.getHeight() / 2);
    }

    private void stroke(float dx) {
        TestSupport.tap(a.getWindow(), v, x(dx), v.getHeight() / 2f);
    }

    /** A finger's tap on the slider at this fraction of its width; returns the progress it set. */
    private int slide(int id, float fraction) {
        SeekBar bar = a.findViewById(id);
        TestSupport.tap(a.getWindow(), bar, bar.getWidth() * fraction, bar.getHeight() / 2f);
        return bar.getProgress();
    }

    /**
     * Undo and redo show a progress dialog, and the looper runs until it closes.
     */
    private void waitDialog(int button) {
        click(button);
        ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !d.isShowing());
    }

    @Test
    public void manualStrokeErasesUndoRestoresRedoErasesAgain() {
        start();
        click(R.id.iv_Manual);
        stroke(0);
        // A stroke at the centre erases 20 picture pixels to its left, but 60 to the left stays
        // blue.
        assertEquals(0, alpha(px(-20)));
        assertEquals(BLUE, px(-60));
        waitDialog(R.id.iv_Undo);
        assertEquals(BLUE, px(-20));
        waitDialog(R.id.iv_Redo);
        assertEquals(0, alpha(px(-20)));
    }

    @Test
    public void eachToolHighlightsItselfShowsItsSliderAndSetsItsMode() {
        start();
        int[] tools = {R.id.iv_Zoom, R.id.iv_Manual, R.id.iv_Auto, R.id.iv_Restore};
        for (int t = 0; t < 4; t++) {
            click(tools[t]);
            for (int i = 0; i < 4; i++) {
                // The selected tool's icon filter and label use custom_main, and the other three
                // use white.
                int c = a.getColor(i == t ? R.color.custom_main : R.color.white);
                ViewGroup tool = a.findViewById(tools[i]);
                assertEquals(new PorterDuffColorFilter(c, PorterDuff.Mode.SRC_ATOP),
                        ((ImageView) tool.getChildAt(0)).getColorFilter());
                assertEquals(c, ((TextView) tool.getChildAt(1)).getCurrentTextColor());
            }
            // Manual (1) and Restore (3) show the offset slider, and only Auto (2) shows the
            // threshold slider.
            assertEquals(t % 2 == 1, a.findViewById(R.id.lay_offset_seek).isShown());
            assertEquals(t == 2, a.findViewById(R.id.lay_threshold_seek).isShown());
            assertTrue(v.isShown());
            View.OnTouchListener l = shadowOf((View) a.findViewById(R.id.main_rel)).getOnTouchListener();
            // Only Zoom puts a ZoomTouchListener on main_rel; every other tool leaves it without
            // one.
            assertTrue(t == 0 ? l instanceof ZoomTouchListener : l == null);
            stroke(t == 2 ? 10 : -60);
            // Zoom leaves -60 blue and Manual erases it. Auto taps green at +10 and leaves -60
            // erased, then Restore brings it back blue: t % 3 == 0 picks 0 and 3.
            assertEquals(t % 3 == 0 ? BLUE : TRANSPARENT, px(-60));
        }
        // Auto's tap erased the green at +10 but left the blue at -10.
        assertEquals(0, alpha(px(10)));
        assertEquals(BLUE, px(-10));
    }

    @Test
    public void slidersSetRadiusAndOffset() {
        start();
        click(R.id.iv_Manual);
        // The erase radius is the slider's progress plus 10.
        int radius = slide(R.id.radius_seekbar, 0.2f) + 10;
        stroke(0);
        // A pixel 5 inside the radius is erased, and one 5 beyond it stays blue.
        assertEquals(0, alpha(px(-radius + 5)));
        assertEquals(BLUE, px(-radius - 5));
        int offset = slide(R.id.offset_seekbar, 0.75f);
        // The view's seek value is the offset slider's progress minus 300.
        assertEquals(offset - 300, v.getSeekValue());
        click(R.id.iv_Auto);
        // Switching to Auto carries the same offset progress to its own slider.
        assertEquals(offset, ((SeekBar) a.findViewById(R.id.offset_seekbar1)).getProgress());
    }

    @Test
    public void zoomPansAndScalesThePictureShown() {
        start();
        click(R.id.iv_Zoom);
        View zoomed = a.findViewById(R.id.main_rel);
        float[] first = TestSupport.at(v, 100, 100);
        touch(MotionEvent.ACTION_DOWN, first);
        first[0] += 20;
        first[1] += 30;
        touch(MotionEvent.ACTION_MOVE, first);
        // A one-finger drag pans main_rel by 20 and 30.
        assertEquals(20, zoomed.getTranslationX(), 0.01);
        assertEquals(30, zoomed.getTranslationY(), 0.01);
        // The second finger starts 30 pixels right, and moving it to 60 doubles the spread, giving
        // scale 2. The repeated move checks that the scale holds.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                first[0], first[1], first[0] + 30, first[1]);
        for (int i = 0; i < 2; i++) {
            touch(MotionEvent.ACTION_MOVE, first[0], first[1], first[0] + 60, first[1]);
            assertEquals(2, zoomed.getScaleX(), 0.01);
        }
        // Zoom gestures erase nothing.
        assertEquals(BLUE, px(-60));
    }
}
