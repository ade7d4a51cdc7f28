/*
 * Robolectric tests of the crop screen. They cover the size of a picked photo as decoded, the
 * square bitmap handed to the editor after a 1:1 crop, which ratio button is lit, and the toast
 * shown for an unreadable picture.
 */
package photoeditor.jarvis.photoshop.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.view.ViewGroup;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import photoeditor.jarvis.photoshop.*;
import photoeditor.jarvis.photoshop.common.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    /**
     * Asserts that a mode button is lit in color: its first child icon carries an SRC_ATOP filter
     * of that colour, and its second child text uses it.
     */
    static void lit(CropActivity crop, int button, int color) {
        ViewGroup b = crop.findViewById(button);
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) b.getChildAt(0)).getColorFilter());
        assertEquals(color, ((TextView) b.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void pickedPictureReachesEditorScaled() throws Exception {
        CropActivity crop = TestSupport.pick(3000, 4000);
        // Both screens decode the photo sampled down to the 320x470 display's longer side or more.
        assertEquals("375x500", BitmapHolder.bitmap.getWidth() + "x" + BitmapHolder.bitmap.getHeight());
        assertEquals(500, crop.cropView.getDrawable().getIntrinsicHeight());
        // Clearing the holder proves that Done stores a new bitmap rather than leaving the picked
        // one in place.
        BitmapHolder.bitmap = null;
        crop.findViewById(R.id.button1_1).performClick();
        crop.findViewById(R.id.buttonDone).performClick();
        // With 1:1 chosen, Done stores a square crop, starts the editor and finishes the crop
        // screen.
        assertEquals("320x320", BitmapHolder.bitmap.getWidth() + "x" + BitmapHolder.bitmap.getHeight());
        TestSupport.follow(crop, Image_Edit_Screen.class);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void eachModeLightsItselfAndRotateClearsTheLight() throws Exception {
        CropActivity crop = TestSupport.pick(2000, 4000);
        // After each click, exactly the clicked button must be lit in custom_main and every other
        // one white.
        int[] modes = {R.id.buttonFree, R.id.button1_1, R.id.buttonFitImage, R.id.button3_4, R.id.button4_3,
                R.id.button9_16, R.id.button16_9, R.id.buttonCustom, R.id.buttonCircle,
                R.id.buttonShowCircleButCropAsSquare};
        for (int m : modes) {
            crop.findViewById(m).performClick();
            for (int o : modes) {
                lit(crop, o, crop.getColor(o == m ? R.color.custom_main : R.color.white));
            }
        }
        // 9:16 is selected again before each rotation, and either direction must drop its
        // highlight.
        for (int rotate : new int[] {R.id.buttonRotateRight, R.id.buttonRotateLeft}) {
            crop.findViewById(R.id.button9_16).performClick();
            crop.findViewById(rotate).performClick();
            lit(crop, R.id.button9_16, Color.WHITE);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unreadableUriShowsToastOnDone() {
        // The extra names a file that does not exist, so Done must show the toast and start no
        // activity.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("image_Uri", "file:///missing.png")).setup().get();
        crop.findViewById(R.id.buttonDone).performClick();
        assertEquals("Problem get File", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(crop).getNextStartedActivity());
    }
}
