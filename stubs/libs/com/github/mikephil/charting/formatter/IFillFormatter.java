// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: gives the
// y value down (or up) to which the area under a line is filled.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public interface IFillFormatter {
    float getFillLinePosition(LineDataSet dataSet, LineDataProvider dataProvider);
}
