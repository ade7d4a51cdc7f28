// Stand-in for the colour picker's swatch: holds its colour-selected listener.
package com.android.colorpicker;

public final class ColorPickerSwatch {
    private ColorPickerSwatch() {
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
