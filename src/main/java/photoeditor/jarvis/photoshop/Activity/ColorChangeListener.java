package photoeditor.jarvis.photoshop.Activity;

import com.android.colorpicker.ColorPickerSwatch;

final class ColorChangeListener implements ColorPickerSwatch.OnColorSelectedListener {
    private Image_Edit_Screen screen;

    ColorChangeListener(Image_Edit_Screen screen) {
        this.screen = screen;
    }

    /**
     * Passes the picked value along with screen.colorValues to colorPalette, and stores the value
     * in pickedColor.
     */
    @Override
    public final void onColorSelected(int color) {
        screen.colorPalette.drawPalette(screen.colorValues, color);
        screen.pickedColor = color;
    }
}
