package photoeditor.jarvis.photoshop.Activity;

import android.content.DialogInterface;

import photoeditor.jarvis.photoshop.ImageSticker;

/**
 * Applies the screen's pickedColor as the tint of every entry in selectedItems. Every entry must
 * be an ImageSticker or the cast fails, and an empty list does nothing.
 */
final class ApplyAllEffectsListener implements DialogInterface.OnClickListener {
    private Image_Edit_Screen screen;


    ApplyAllEffectsListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int dialogClick) {
        for (int i = 0; i < this.screen.selectedItems.size(); i++) {
            ImageSticker stickerView = (ImageSticker) this.screen.selectedItems.get(i);


            stickerView.setTint(this.screen.pickedColor);
        }


    }
}
