package photoeditor.jarvis.photoshop.textdemo;

/**
 * Called by the editor on a frame tap, a cancel button and save.
 */
public interface OverlayController {
    void hideStickerControls();
}
