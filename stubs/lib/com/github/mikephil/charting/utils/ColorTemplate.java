// Stand-in for MPAndroidChart's ColorTemplate: a set of slice colours.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {
            0xFF7FB3D5, 0xFFF5B041, 0xFF82E0AA, 0xFFF1948A, 0xFFBB8FCE
    };
}
