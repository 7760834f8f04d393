// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: a chart
// that has bar data.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends ChartInterface {
    BarData getBarData();
}
