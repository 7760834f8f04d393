// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
