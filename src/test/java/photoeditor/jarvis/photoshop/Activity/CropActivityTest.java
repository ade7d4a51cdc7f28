package photoeditor.jarvis.photoshop.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.*;
import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import photoeditor.jarvis.photoshop.*;
import photoeditor.jarvis.photoshop.common.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    CropActivity pick(int w, int h) throws Exception {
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
        main.findViewById(R.id.imageselect).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), -1, new Intent().setData(uri));
        return TestSupport.follow(main, CropActivity.class);
    }

    static void done(CropActivity crop, int mode, int w, int h) {
        BitmapHolder.bitmap = null;
        crop.findViewById(mode).performClick();
        crop.findViewById(R.id.buttonDone).performClick();
        assertEquals(w + "x" + h, BitmapHolder.bitmap.getWidth() + "x" + BitmapHolder.bitmap.getHeight());
    }

    static void lit(CropActivity crop, int button, int color) {
        ViewGroup b = crop.findViewById(button);
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) b.getChildAt(0)).getColorFilter());
        assertEquals(color, ((TextView) b.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void pickedPictureReachesEditorScaled() throws Exception {
        CropActivity crop = pick(3000, 4000);
        done(crop, R.id.button1_1, 320, 320);
        TestSupport.follow(crop, Image_Edit_Screen.class);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void eachModeLightsItselfAndCropsItsRatio() throws Exception {
        CropActivity crop = pick(2000, 4000);
        int[][] modes = {{R.id.buttonFree, 235, 470}, {R.id.button1_1, 320, 320},
                {R.id.buttonFitImage, 235, 470}, {R.id.button3_4, 320, 427}, {R.id.button4_3, 320, 240},
                {R.id.button9_16, 264, 470}, {R.id.button16_9, 320, 180}, {R.id.buttonCustom, 320, 228},
                {R.id.buttonCircle, 320, 320}, {R.id.buttonShowCircleButCropAsSquare, 320, 320}};
        for (int[] m : modes) {
            crop.findViewById(m[0]).performClick();
            for (int[] o : modes) {
                lit(crop, o[0], crop.getColor(o == m ? R.color.custom_main : R.color.white));
            }
            done(crop, m[0], m[1], m[2]);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rotateTurnsPictureAndClearsLight() throws Exception {
        CropActivity crop = pick(300, 200);
        done(crop, R.id.buttonCircle, 200, 200);
        assertEquals(0, BitmapHolder.bitmap.getPixel(0, 0));
        done(crop, R.id.buttonShowCircleButCropAsSquare, 200, 200);
        assertEquals(Color.BLACK, BitmapHolder.bitmap.getPixel(0, 0));
        turn(crop, R.id.buttonRotateRight);
        done(crop, R.id.buttonFree, 200, 300);
        assertEquals(Color.WHITE, BitmapHolder.bitmap.getPixel(199, 0));
        turn(crop, R.id.buttonRotateLeft);
        done(crop, R.id.buttonFree, 300, 200);
        assertEquals(Color.WHITE, BitmapHolder.bitmap.getPixel(0, 0));
    }

    static void turn(CropActivity crop, int button) {
        crop.findViewById(R.id.button9_16).performClick();
        crop.findViewById(button).performClick();
        lit(crop, R.id.button9_16, Color.WHITE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unreadableUriShowsToastOnDone() {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("image_Uri", "file:///missing.png")).setup().get();
        crop.findViewById(R.id.buttonDone).performClick();
        assertEquals("Problem get File", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(crop).getNextStartedActivity());
    }
}
