// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: the
// description text of a chart (not drawn by the stand-in charts).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
