/*
 * Implements OverlayController by hiding the controls of the screen's activeSticker. Before any
 * sticker is added, activeSticker is null and nothing happens.
 */
package photoeditor.jarvis.photoshop.Activity;

import photoeditor.jarvis.photoshop.textdemo.OverlayController;

final class HideControlsCallback implements OverlayController {
    private Image_Edit_Screen screen;


    HideControlsCallback(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void hideStickerControls() {
        if (this.screen.activeSticker != null) {
            this.screen.activeSticker.setControlsHidden(true);
        }
    }
}
