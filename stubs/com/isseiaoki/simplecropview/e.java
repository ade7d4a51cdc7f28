// Stand-in for SimpleCropView's rotations.
package com.isseiaoki.simplecropview;

public enum e { ROTATE_90D, ROTATE_M90D }
