/*
 * Shows a picked image in a crop view, lets buttons switch the crop shape and rotation, and hands
 * the cropped result on to the editor screen. onCreate wires every option button to one
 * CropClickListener built with this activity. It also looks up the icons and labels that
 * resetButtonColors recolors, and decodes the image named by the "image_Uri" extra at a reduced
 * sample size before showing it. scaleAndOpenEditor takes the crop, shrinks it to fit the display
 * and stores it in the static BitmapHolder.bitmap, then starts Image_Edit_Screen with no extras,
 * so the bitmap travels through that static field.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import photoeditor.jarvis.photoshop.R;
import photoeditor.jarvis.photoshop.common.BitmapHolder;

public class CropActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Full decoded source image handed to the crop view in onCreate.
     */
    private Bitmap bitmap;

    CropImageView cropView;
    /**
     * Ten labels paired one-to-one with the icons below; resetButtonColors whitens all of them, so
     * a new option needs a field here, a lookup in onCreate and a line there.
     */
    TextView freeLabel,oneToOneLabel,fitImageLabel,threeToFourLabel,fourToThreeLabel,nineToSixteenLabel,sixteenToNineLabel,customLabel,circleLabel,squareCircleLabel;
    ImageView freeIcon,oneToOneIcon,fitImageIcon,threeToFourIcon,fourToThreeIcon,nineToSixteenIcon,sixteenToNineIcon,customIcon,
            circleIcon,squareCircleIcon;

    /**
     * Parsed from the "image_Uri" extra and opened twice in onCreate, once for bounds and once for
     * pixels.
     */
    private Uri imageUri;

    // Resets every crop option icon and label to the unselected color.
    void resetButtonColors() {
        freeIcon.setColorFilter(getResources().getColor(R.color.white));
        oneToOneIcon.setColorFilter(getResources().getColor(R.color.white));
        fitImageIcon.setColorFilter(getResources().getColor(R.color.white));
        threeToFourIcon.setColorFilter(getResources().getColor(R.color.white));
        fourToThreeIcon.setColorFilter(getResources().getColor(R.color.white));
        nineToSixteenIcon.setColorFilter(getResources().getColor(R.color.white));
        sixteenToNineIcon.setColorFilter(getResources().getColor(R.color.white));
        customIcon.setColorFilter(getResources().getColor(R.color.white));
        circleIcon.setColorFilter(getResources().getColor(R.color.white));
        squareCircleIcon.setColorFilter(getResources().getColor(R.color.white));
        freeLabel.setTextColor(getResources().getColor(R.color.white));
        oneToOneLabel.setTextColor(getResources().getColor(R.color.white));
        fitImageLabel.setTextColor(getResources().getColor(R.color.white));
        fourToThreeLabel.setTextColor(getResources().getColor(R.color.white));
        threeToFourLabel.setTextColor(getResources().getColor(R.color.white));
        customLabel.setTextColor(getResources().getColor(R.color.white));
        circleLabel.setTextColor(getResources().getColor(R.color.white));
        squareCircleLabel.setTextColor(getResources().getColor(R.color.white));
        nineToSixteenLabel.setTextColor(getResources().getColor(R.color.white));
        sixteenToNineLabel.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Fits the crop inside the display with up to two proportional downscales and never upscales.
     * The longer side is checked first, so the second check fires only when the other side still
     * overflows. Example: a 3000x4000 crop on a 1080x1920 display has height 4000 > 1920, giving
     * 1440x1920; then width 1440 > 1080 gives 1080 by 1920*1080/1440 = 1440, so the editor gets
     * 1080x1440.
     */
    public final void scaleAndOpenEditor() {
        try {
            // The crop replaces whatever the shared holder held before, even if the scaling below
            // then fails.
            BitmapHolder.bitmap = cropView.getCroppedBitmap();
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            // Square crops take the else branch and are scaled width first; for them both orders
            // give the same size.
            if (BitmapHolder.bitmap.getHeight() > BitmapHolder.bitmap.getWidth()) {
                if (BitmapHolder.bitmap.getHeight() > height) {
                    // Multiplying before dividing keeps integer precision, so the new width is
                    // rounded down only once.
                    BitmapHolder.bitmap = Bitmap.createScaledBitmap(BitmapHolder.bitmap, BitmapHolder.bitmap
                            .getWidth() * height / BitmapHolder.bitmap.getHeight(), height, true);
                }

                if (BitmapHolder.bitmap.getWidth() > width) {
                    BitmapHolder.bitmap = Bitmap.createScaledBitmap(BitmapHolder.bitmap, width, BitmapHolder.bitmap
                            .getHeight() * width / BitmapHolder.bitmap.getWidth(), true);
                }
            } else {
                if (BitmapHolder.bitmap.getWidth() > width) {
                    BitmapHolder.bitmap = Bitmap.createScaledBitmap(BitmapHolder.bitmap, width, BitmapHolder.bitmap
                            .getHeight() * width / BitmapHolder.bitmap.getWidth(), true);
                }

                if (BitmapHolder.bitmap.getHeight() > height) {
                    BitmapHolder.bitmap = Bitmap.createScaledBitmap(BitmapHolder.bitmap, BitmapHolder.bitmap
                            .getWidth() * height / BitmapHolder.bitmap.getHeight(), height, true);
                }
            }

            // Started only after the holder has its final bitmap, since the intent carries no
            // image.
            startActivity(new Intent(this, Image_Edit_Screen.class));
        } catch (NullPointerException  | IllegalArgumentException e) {
            Toast.makeText(CropActivity.this, "Problem get File", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(CropActivity.this, "Problem get File", Toast.LENGTH_SHORT).show();
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop);
        cropView = (CropImageView) this.findViewById(R.id.cropImageView);

        // Every option button shares one listener that receives this activity, so crop actions are
        // dispatched outside this class.
        this.findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        this.findViewById(R.id.Iv_back_crop).setOnClickListener(clickListener);



        this.findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        this.findViewById(R.id.button1_1).setOnClickListener(clickListener);
        this.findViewById(R.id.button3_4).setOnClickListener(clickListener);
        this.findViewById(R.id.button4_3).setOnClickListener(clickListener);
        this.findViewById(R.id.button9_16).setOnClickListener(clickListener);
        this.findViewById(R.id.button16_9).setOnClickListener(clickListener);
        this.findViewById(R.id.buttonFree).setOnClickListener(clickListener);

        this.findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        this.findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        this.findViewById(R.id.buttonCustom).setOnClickListener(clickListener);

        this.findViewById(R.id.buttonCircle).setOnClickListener(clickListener);

        this.findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(clickListener);

        // These icon and label lookups must run before resetButtonColors is called, or it would
        // reach null fields.
        freeLabel = findViewById(R.id.tv_free);
        freeIcon = findViewById(R.id.iv_free);
        oneToOneLabel = findViewById(R.id.tv_one11);
        oneToOneIcon = findViewById(R.id.iv_one11);
        fitImageLabel = findViewById(R.id.tv_fitImage);
        fitImageIcon = findViewById(R.id.iv_fitImage);
        threeToFourLabel = findViewById(R.id.tv_34);
        threeToFourIcon = findViewById(R.id.iv_34);
        fourToThreeLabel = findViewById(R.id.tv_43);
        fourToThreeIcon = findViewById(R.id.iv_43);
        nineToSixteenLabel = findViewById(R.id.tv_916);
        nineToSixteenIcon = findViewById(R.id.iv_916);
        sixteenToNineLabel = findViewById(R.id.tv_169);
        sixteenToNineIcon = findViewById(R.id.iv_169);
        customLabel = findViewById(R.id.tv_custom);
        customIcon = findViewById(R.id.iv_custom);

        circleLabel = findViewById(R.id.tv_circle);
        circleIcon = findViewById(R.id.iv_circle);
        squareCircleLabel = findViewById(R.id.tv_squrecircle);
        squareCircleIcon = findViewById(R.id.iv_squrecircle);

        // Square is the starting crop shape, set before the image is loaded.
        cropView.setCropMode(CropImageView.CropMode.SQUARE);
        // Expects the caller to put the image's URI string under the "image_Uri" key.
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        InputStream imageStream = null;
        // A first pass reads only the size, so a large photo is decoded sampled down, its longer
        // side still no shorter than the display's.
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            InputStream boundsStream = getContentResolver().openInputStream(imageUri);
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();
            Display display = getWindowManager().getDefaultDisplay();
            // Integer division: a 4000x3000 photo on a 1080x1920 display gives 4000 / 1920 = 2, so
            // about 2000x1500 is decoded; a photo smaller than the display gives 0, which the
            // decoder treats as no sampling.
            options.inSampleSize = Math.max(options.outWidth, options.outHeight) / Math.max(display.getWidth(), display.getHeight());
            // Cleared so the next decode returns pixels rather than only the bounds.
            options.inJustDecodeBounds = false;
            imageStream = getContentResolver().openInputStream(
                    imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Toast.makeText(this, "File Not Gate", Toast.LENGTH_SHORT).show();
        }
        // Outside the try, so it also runs when opening failed and imageStream is still null.
        bitmap = BitmapFactory.decodeStream(imageStream, null, options);
        if (imageStream != null) {
            try {
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        cropView.setImageBitmap(bitmap);

    }

/**
 * Created during field initialization, so it already exists when onCreate registers it on the
 * buttons.
 */
private final View.OnClickListener clickListener = new  CropClickListener(this);
}
