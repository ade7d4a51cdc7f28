package photoeditor.jarvis.photoshop.gesture;

import photoeditor.jarvis.photoshop.touch.ZoomTouchListener;

/**
 * Set on cap and mutch stickers: one finger drags the sticker, two fingers scale and rotate it.
 */
public final class MultiTouchListener extends ZoomTouchListener {
    public MultiTouchListener() {
        super(true);
    }
}
