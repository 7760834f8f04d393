// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: a bar
// chart view. Its value range always includes zero, where the bars start; with fitBars the x
// range is widened by half a bar on each side so the outer bars are shown whole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    private boolean mFitBars;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (mFitBars) {
            mXMin -= mData.getBarWidth() / 2f;
            mXMax += mData.getBarWidth() / 2f;
        }
        if (!mAxisLeft.isAxisMinCustom()) mYMin = Math.min(mYMin, 0f);
        if (!mAxisLeft.isAxisMaxCustom()) mYMax = Math.max(mYMax, 0f);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }
}
