package photoeditor.jarvis.photoshop.Activity;

import photoeditor.jarvis.photoshop.textdemo.HideControlsListener;

final class HideControlsCallback implements HideControlsListener {
    private Image_Edit_Screen screen;


    HideControlsCallback(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onHideControls() {
        // A sticker may not be active yet, so controls are hidden only when one is set.
        if (this.screen.activeSticker != null) {
            this.screen.activeSticker.setControlsVisible(false);
        }
    }
}
