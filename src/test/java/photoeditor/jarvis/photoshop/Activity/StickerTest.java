/*
 * Robolectric tests of stickers on the editor screen. Each test opens an editor through
 * TestSupport.editor and adds ImageSticker views by tapping a tab and then an item in that tab's
 * list. The stickers are then driven by touch events sent through the window. The tests check
 * dragging, flipping, scaling and turning by the resize corner, two-finger pinch and turn, hiding
 * and showing controls, deleting, and how the opacity slider and colour palette reach stickers.
 * Fields s and w hold the current editor and its window, so editor() must run first in every test.
 */
package photoeditor.jarvis.photoshop.Activity;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.*;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import photoeditor.jarvis.photoshop.*;

@RunWith(RobolectricTestRunner.class)
// Wide enough for all nine of the editor's tabs.
@Config(qualifiers = "w480dp-h640dp")
public class StickerTest {
    private Image_Edit_Screen s;
    private Window w;

    private void editor() throws Exception {
        s = TestSupport.editor();
        w = s.getWindow();
    }

    /**
     * Returns the first child of the list view. The tappable items are that child's children.
     */
    private ViewGroup row(int list) {
        return (ViewGroup) ((ViewGroup) s.findViewById(list)).getChildAt(0);
    }

    /**
     * The sticker is taken as the last child of mainFrame, so this relies on a new sticker being
     * appended on top.
     */
    private ImageSticker add(int tab, int list, int pos) {
        TestSupport.tap(s, tab);
        TestSupport.tap(w, row(list).getChildAt(pos));
        return (ImageSticker) s.mainFrame.getChildAt(s.mainFrame.getChildCount() - 1);
    }

    private static ImageView img(ImageSticker st) {
        return (ImageView) st.getContentView();
    }

    @Test
    public void stickerDragsFlipsScalesRotatesHidesShowsAndDeletes() throws Exception {
        editor();
        ImageSticker st = add(R.id.open_stickers, R.id.list_stickers, 0);
        float x = st.getX(), y = st.getY();
        // Maps the sticker's own point (40, 50) to window coordinates so the finger lands on it.
        float[] finger = TestSupport.at(st, 40, 50);
        TestSupport.touch(w, ACTION_DOWN, finger);
        TestSupport.touch(w, ACTION_MOVE, finger[0] - 30, finger[1] - 40);
        TestSupport.touch(w, ACTION_UP, finger[0] - 30, finger[1] - 40);
        // A move of (-30, -40) shifts the sticker's x and y by exactly that amount.
        assertEquals(x - 30, st.getX(), 0.01);
        assertEquals(y - 40, st.getY(), 0.01);

        View flip = st.findViewWithTag("iv_flip");
        TestSupport.tap(w, flip);
        // Flipping acts on the content image's rotationY, not the sticker's. Each tap toggles it
        // between -180 and 0.
        assertEquals(-180, img(st).getRotationY(), 0);
        TestSupport.tap(w, flip);
        assertEquals(0, img(st).getRotationY(), 0);

        // The resize button's corner turns a quarter about the sticker's centre and twice as far out.
        View scale = st.findViewWithTag("iv_scale");
        float[] centre = TestSupport.at(st, st.getWidth() / 2f, st.getHeight() / 2f);
        float[] corner = TestSupport.at(scale, scale.getWidth() / 2f, scale.getHeight() / 2f);
        TestSupport.touch(w, ACTION_DOWN, corner);
        // If the corner sits (dx, dy) from the centre, the finger moves to centre + (-2dy, 2dx).
        // That is the same offset turned +90 degrees and doubled, hence rotation 90 and scale 2.
        TestSupport.touch(w, ACTION_MOVE, centre[0] - 2 * (corner[1] - centre[1]), centre[1] + 2 * (corner[0] - centre[0]));
        assertEquals(90, st.getRotation(), 0.01);
        assertEquals(2, st.getScaleX(), 0.01);

        // A tap at (5, 5) of the frame misses the sticker and hides its controls.
        TestSupport.tap(w, s.mainFrame, 5, 5);
        assertFalse(st.isControlsVisible());
        TestSupport.tap(w, img(st));
        assertTrue(st.isControlsVisible());
        int n = s.mainFrame.getChildCount();
        TestSupport.tap(w, st.findViewWithTag("iv_delete"));
        assertNull(st.getParent());
        assertEquals(n - 1, s.mainFrame.getChildCount());
    }

    @Test
    public void capOfTheTappedPicturePansWithOneFingerAndFollowsTwoFingersSteadily() throws Exception {
        editor();
        ImageSticker c = add(R.id.open_caps, R.id.list_cap, 2);
        assertEquals(26, row(R.id.list_cap).getChildCount());
        // The item at position 2 of the cap list creates its image from drawable b3.
        assertEquals(R.drawable.b3, shadowOf(img(c).getDrawable()).getCreatedFromResId());
        float[] first = TestSupport.at(c, 40, 50);
        TestSupport.touch(w, ACTION_DOWN, first);
        first[0] += 30;
        first[1] += 40;
        TestSupport.touch(w, ACTION_MOVE, first);
        // A one-finger move pans the cap by translation: 30 and 40.
        assertEquals(30, c.getTranslationX(), 0.01);
        assertEquals(40, c.getTranslationY(), 0.01);
        // The pointer index 1 is shifted into the action bits, and the second finger starts 20
        // pixels right of the first.
        TestSupport.touch(w, ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, first[0], first[1], first[0] + 20, first[1]);
        // The second finger goes twice as far out and a quarter turn round, then holds still.
        for (int i = 0; i < 3; i++) {
            // The second finger is now 40 pixels straight below the first instead of 20 to the
            // right: twice the distance and 90 degrees round. Repeating the same move three times
            // checks that scale and rotation hold instead of compounding.
            TestSupport.touch(w, ACTION_MOVE, first[0], first[1], first[0], first[1] + 40);
            assertEquals(2, c.getScaleX(), 0.01);
            assertEquals(90, c.getRotation(), 0.01);
        }
    }

    @Test
    public void frameTapHidesEveryStickerAndOpacityAndPaletteApplyToShownOnes() throws Exception {
        editor();
        // b is added first and a second, so a ends up on top.
        ImageSticker b = add(R.id.open_dadhi, R.id.list_dadhi, 0);
        ImageSticker a = add(R.id.open_caps, R.id.list_cap, 0);
        TestSupport.tap(s, R.id.open_glass);
        SeekBar bar = s.findViewById(R.id.opacity);
        // A centre tap sets the slider's progress, and both images take that progress as their
        // alpha.
        TestSupport.tap(w, bar);
        int half = bar.getProgress();
        assertEquals(half, img(a).getImageAlpha());
        assertEquals(half, img(b).getImageAlpha());
        TestSupport.tap(w, s.mainFrame, 5, 5);
        assertFalse(a.isControlsVisible());
        assertFalse(b.isControlsVisible());
        // With every control hidden, dragging the slider to its right end leaves both alphas at
        // half. Opacity reaches only stickers whose controls are shown.
        TestSupport.tap(w, bar, bar.getWidth() - 1, bar.getHeight() / 2f);
        assertEquals(half, img(a).getImageAlpha());
        assertEquals(half, img(b).getImageAlpha());

        // Only a, on top, shows its controls now. OK before any swatch tap applies the colour shown selected.
        TestSupport.tap(w, img(a));
        int[] colors = s.getResources().getIntArray(R.array.colors);
        // Tapping no swatch (-1) and then OK applies colors[0].
        palette(-1, DialogInterface.BUTTON_POSITIVE);
        assertEquals(new PorterDuffColorFilter(colors[0], PorterDuff.Mode.MULTIPLY), img(a).getColorFilter());
        palette(2, DialogInterface.BUTTON_POSITIVE);
        assertEquals(new PorterDuffColorFilter(colors[2], PorterDuff.Mode.MULTIPLY), img(a).getColorFilter());
        // The negative button closes the dialog and keeps the previous filter.
        palette(6, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(new PorterDuffColorFilter(colors[2], PorterDuff.Mode.MULTIPLY), img(a).getColorFilter());
        // b never showed controls after the frame tap, so it has no filter.
        assertNull(img(b).getColorFilter());
    }

    /** Opens the palette, taps the swatch (none for -1) and then the button. */
    private void palette(int swatch, int button) {
        TestSupport.tap(s, R.id.open_text);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (swatch >= 0) {
            // The palette is rows of five: swatch / 5 picks the row and swatch % 5 the column. For
            // example, 6 gives row 1, column 1.
            TestSupport.tap(d.getWindow(), ((ViewGroup) s.colorPalette.getChildAt(swatch / 5)).getChildAt(swatch % 5));
        }
        TestSupport.tap(d.getWindow(), d.getButton(button));
        assertFalse(d.isShowing());
    }
}
