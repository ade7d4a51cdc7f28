// Stand-in for the Android colour picker's palette: rows of colour swatches; a tap reports the colour.
package com.android.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

public class ColorPickerPalette extends TableLayout {
    private int columns;
    private ColorPickerSwatch.OnColorSelectedListener listener;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size argument is ignored in this stub, and every swatch is a fixed 40 dp square with 5
     * dp margins. The library's palette takes its swatch size from size.
     */
    public void init(int size, int columns, ColorPickerSwatch.OnColorSelectedListener listener) {
        this.columns = columns;
        this.listener = listener;
    }

    public void drawPalette(int[] colors, int selectedColor) {
        removeAllViews();
        int px = (int) (40 * getResources().getDisplayMetrics().density);
        TableRow row = null;
        for (int i = 0; i < colors.length; i++) {
            if (i % columns == 0) {
                row = new TableRow(getContext());
                addView(row);
            }
            final int color = colors[i];
            // The selected swatch is a round one with a thick white ring.
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(color);
            if (color == selectedColor) {
                swatch.setShape(GradientDrawable.OVAL);
                swatch.setStroke(px / 8, Color.WHITE);
            }
            View view = new View(getContext());
            view.setBackground(swatch);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            });
            TableRow.LayoutParams lp = new TableRow.LayoutParams(px, px);
            lp.setMargins(px / 8, px / 8, px / 8, px / 8);
            row.addView(view, lp);
        }
    }
}
