// Stand-in for SimpleCropView's crop modes.
package com.isseiaoki.simplecropview;

public enum d { FREE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, CIRCLE, CIRCLE_SQUARE, FIT_IMAGE }
