/*
 * On every progress change, reads the opacity slider and applies that value as the opacity of each
 * ImageSticker in selectedItems.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.widget.SeekBar;

import photoeditor.jarvis.photoshop.ImageSticker;

final class EffectSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private Image_Edit_Screen screen;


    EffectSeekBarListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value comes from opacitySeekBar rather than the progress argument. Every
        // selectedItems entry must be an ImageSticker or the cast below fails.
        int opacity = this.screen.opacitySeekBar.getProgress();
        for (int i = 0; i < this.screen.selectedItems.size(); i++) {
            ImageSticker stickerView = (ImageSticker) this.screen.selectedItems.get(i);


            stickerView.setOpacity(opacity);

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
