// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: the data
// of a bar chart; each bar is 0.85 x-units wide.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    private final float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }
}
