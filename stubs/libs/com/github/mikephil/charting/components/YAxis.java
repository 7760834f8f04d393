// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: a y axis
// (left or right), which can also draw a line at zero.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    protected boolean mDrawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }
}
