// Stand-in for a photo-effects library: each effect sets a colour-matrix filter on an ImageView.
package android.photo.effects;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class EffectFilters {
    private EffectFilters() {
    }

    public static void applyOriginal(ImageView v) {
        v.setColorFilter(null);
    }

    // Greyscale.
    public static void applyEffect1(ImageView v) {
        set(v, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, 0, 0, 0, 1, 0);
    }

    // Sepia.
    public static void applyEffect4(ImageView v) {
        set(v, .393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0);
    }

    // Invert.
    public static void applyEffect5(ImageView v) {
        set(v, -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0);
    }

    // Saturation x1.8.
    public static void applyEffect6(ImageView v) {
        set(v, 1.63f, -.572f, -.058f, 0, 0, -.17f, 1.228f, -.058f, 0, 0, -.17f, -.572f, 1.742f, 0, 0, 0, 0, 0, 1, 0);
    }

    // Warm.
    public static void applyEffect7(ImageView v) {
        set(v, 1.1f, 0, 0, 0, 20, 0, 1, 0, 0, 5, 0, 0, .85f, 0, -10, 0, 0, 0, 1, 0);
    }

    // Cool.
    public static void applyEffect13(ImageView v) {
        set(v, .9f, 0, 0, 0, -10, 0, 1, 0, 0, 0, 0, 0, 1.15f, 0, 20, 0, 0, 0, 1, 0);
    }

    // Brighter.
    public static void applyEffect14(ImageView v) {
        set(v, 1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0);
    }

    // Contrast x1.4 around mid-grey.
    public static void applyEffect15(ImageView v) {
        set(v, 1.4f, 0, 0, 0, -51, 0, 1.4f, 0, 0, -51, 0, 0, 1.4f, 0, -51, 0, 0, 0, 1, 0);
    }

    // Red channel only.
    public static void applyEffect16(ImageView v) {
        set(v, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    // Green channel only.
    public static void applyEffect17(ImageView v) {
        set(v, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    // Blue channel only.
    public static void applyEffect18(ImageView v) {
        set(v, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0);
    }

    // Faded vintage.
    public static void applyEffect19(ImageView v) {
        set(v, .9f, 0, 0, 0, 30, 0, .85f, 0, 0, 25, 0, 0, .7f, 0, 20, 0, 0, 0, 1, 0);
    }

    // High-contrast black and white.
    public static void applyEffect20(ImageView v) {
        set(v, .45f, .88f, .17f, 0, -64, .45f, .88f, .17f, 0, -64, .45f, .88f, .17f, 0, -64, 0, 0, 0, 1, 0);
    }

    private static void set(ImageView v, float... matrix) {
        v.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
