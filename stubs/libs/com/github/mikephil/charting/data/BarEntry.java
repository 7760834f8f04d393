// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: one
// bar of a bar chart (x position, y value).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
