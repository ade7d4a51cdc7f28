// Stand-in for the colour picker's colour-selected listener.
package com.android.colorpicker;

public interface b {
    void a(int color);
}
