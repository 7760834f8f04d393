// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: draws a
// chart's data into the view port, mapping values to pixels over the chart's value range.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {

    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public abstract void drawData(Canvas c);

    protected float pixelX(ChartInterface chart, float x) {
        RectF content = mViewPortHandler.getContentRect();
        float range = chart.getXChartMax() - chart.getXChartMin();
        // A zero range, such as a single x or y value, is drawn at the centre in this stub;
        // MPAndroidChart widens such an axis range by one on each side.
        if (range == 0f) return content.centerX();
        return content.left + (x - chart.getXChartMin()) / range * content.width() * mAnimator.getPhaseX();
    }

    protected float pixelY(ChartInterface chart, float y) {
        RectF content = mViewPortHandler.getContentRect();
        float range = chart.getYChartMax() - chart.getYChartMin();
        if (range == 0f) return content.centerY();
        return content.bottom - (y - chart.getYChartMin()) / range * content.height() * mAnimator.getPhaseY();
    }

    protected static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }
}
