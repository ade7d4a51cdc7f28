/*
 * Handles taps on the crop screen's toolbar by switching on the tapped view's id and acting on the
 * CropActivity it holds. Every branch first calls resetButtonColors. A crop-mode button then tints
 * its own icon and label with custom_main and sets that mode on cropView, while the two rotate
 * buttons only turn the image. Done hands off through scaleAndOpenEditor and then closes the
 * screen the same way the back icon does. An id with no case does nothing.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

import photoeditor.jarvis.photoshop.R;

final class CropClickListener implements View.OnClickListener {
    /**
     * The activity's package-private views are read and changed here directly, so they must be set
     * before the first click arrives.
     */
    private CropActivity activity;

    CropClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonDone:
                // On Done, resetButtonColors runs twice: once here and once more in the shared
                // back branch below.
                activity.resetButtonColors();
                // This runs before finish in the branch below, so the hand-off starts while the
                // crop screen is still open.
                activity.scaleAndOpenEditor();
                // falls through: the crop screen is closed after the editor is opened
            case R.id.Iv_back_crop:
                activity.resetButtonColors();
                activity.finish();
                break;

            case R.id.buttonFree:
                activity.resetButtonColors();
                // The highlight colour is looked up from resources on every tap and applied to the
                // icon as a colour filter and to the label as text colour.
                activity.freeIcon.setColorFilter(activity.getResources().getColor(R.color.custom_main));
                activity.freeLabel.setTextColor(activity.getResources().getColor(R.color.custom_main));
                activity.cropView.setCropMode(CropImageView.CropMode.FREE);
                break;

            case R.id.button1_1:
                activity.resetButtonColors();
                activity.oneToOneIcon.setColorFilter(activity.getResources().getColor(R.color.custom_main));
                activity.oneToOneLabel.setTextColor(activity.getResources().getColor(R.color.custom_main));
                activity.cropView.setCropMode(CropImageView.CropMode.SQUARE);
                break;

            case R.id.button3_4:
                activity.resetButtonColors();
                activity.threeToFourIcon.setColorFilter(activity.getResources().getColor(R.color.custom_main));
                activity.threeToFourLabel.setTextColor(activity.getResources().getColor(R.color.custom_main));
                activity.cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;

            case R.id.button4_3:
                activity.resetButtonColors();
                activity.fourToThreeIcon.setColorFilter(activity.getResources().getColor(R.color.custom_main));
                activity.fourToThreeLabel.setTextColor(activity.getResources().getColor(R.color.custom_main));
                activity.cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;

            case R.id.button9_16:
                activity.resetButtonColors();
                activity.nineToSixteenIcon.setColorFilter(activity.getResources().getColor(R.color.custom_main));
                activity.nineToSixteenLabel.setTextColor(activity.getResources().getColor(R.color.custom_main));
                activity.cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;

            case R.id.button16_9:
                activity.resetButtonColors();
                activity.sixteenToNineIcon.setColorFilter(activity.getResources().getColor(R.color.custom_main));
                activity.sixteenToNineLabel.setTextColor(activity.getResources().getColor(R.color.custom_main));
                activity.cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;

            case R.id.buttonCustom:
                activity.resetButtonColors();
                activity.customIcon.setColorFilter(activity.getResources().getColor(R.color.custom_main));
                activity.customLabel.setTextColor(activity.getResources().getColor(R.color.custom_main));
                // Unlike the other mode buttons, no CropMode is named here; setCustomRatio fixes
                // the frame at 7 wide to 5 high, so a frame 700 pixels wide is 500 pixels tall.
                activity.cropView.setCustomRatio(7, 5);
                break;

            case R.id.buttonCircle:
                activity.resetButtonColors();
                activity.circleIcon.setColorFilter(activity.getResources().getColor(R.color.custom_main));
                activity.circleLabel.setTextColor(activity.getResources().getColor(R.color.custom_main));
                activity.cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;

            case R.id.buttonShowCircleButCropAsSquare:
                activity.resetButtonColors();
                activity.squareCircleIcon.setColorFilter(activity.getResources().getColor(R.color.custom_main));
                activity.squareCircleLabel.setTextColor(activity.getResources().getColor(R.color.custom_main));
                activity.cropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                break;

            case R.id.buttonFitImage:
                activity.resetButtonColors();
                activity.fitImageIcon.setColorFilter(activity.getResources().getColor(R.color.custom_main));
                activity.fitImageLabel.setTextColor(activity.getResources().getColor(R.color.custom_main));
                // FIT_IMAGE makes the crop frame take the image's own aspect ratio.
                activity.cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;

            // Rotation calls no setCropMode and tints no button, so after resetButtonColors
            // nothing is highlighted; left turns by minus 90 degrees and right by plus 90.
            case R.id.buttonRotateLeft:
                activity.resetButtonColors();
                activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;

            case R.id.buttonRotateRight:
                activity.resetButtonColors();
                activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
        }
    }
}
