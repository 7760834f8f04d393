// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: how far
// the chart's draw-in animation has got along x and y (1 = fully drawn; the stand-in does not
// animate).
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
