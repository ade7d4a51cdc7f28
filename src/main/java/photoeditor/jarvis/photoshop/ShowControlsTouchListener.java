/*
 * Attached to the image view of an ImageSticker by its setImage method.
 */
package photoeditor.jarvis.photoshop;

import android.view.MotionEvent;
import android.view.View;

//shows the sticker's controls when its image is touched
final class ShowControlsTouchListener implements View.OnTouchListener {
    private ImageSticker sticker;

    ShowControlsTouchListener(ImageSticker image) {
        this.sticker = image;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
            this.sticker.setControlsHidden(false);
            // Returning false leaves the event unconsumed, so other handlers can still act on the
            // same touch.
            return false;
    }
}
