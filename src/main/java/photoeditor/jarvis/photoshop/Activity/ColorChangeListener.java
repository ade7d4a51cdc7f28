package photoeditor.jarvis.photoshop.Activity;

final class ColorChangeListener implements com.android.colorpicker.b {
    private Image_Edit_Screen screen;

    ColorChangeListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    /**
     * Passes the picked value along with screen.colorValues to colorPalette, and stores the value
     * in pendingIndex.
     */
    @Override
    public final void a(int i) {
        screen.colorPalette.drawPalette(screen.colorValues, i);
        screen.pendingIndex = i;
    }
}
