// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: the value
// range a chart shows.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface ChartInterface {
    float getXChartMin();

    float getXChartMax();

    float getYChartMin();

    float getYChartMax();
}
