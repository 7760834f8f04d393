// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: the base
// of bar and line charts, with their axes and touch settings. The data is drawn inside a margin of
// minOffset dp; the stand-in draws no axes and takes no touch input.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected XAxis mXAxis;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected float mMinOffset = 15f;
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
        mXAxis = new XAxis();
    }

    @Override
    protected void calcMinMax() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        // Only the left axis sets the y range in this stub, with no padding; MPAndroidChart also
        // uses the right axis and, by default, pads a range that isn't custom by 10% at the top
        // and bottom.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        mYMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** offset in dp. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    @Override
    public float getXChartMin() {
        return mXMin;
    }

    @Override
    public float getXChartMax() {
        return mXMax;
    }

    @Override
    public float getYChartMin() {
        return mYMin;
    }

    @Override
    public float getYChartMax() {
        return mYMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) return;
        calcMinMax();
        // The margin here is exactly minOffset on each side; MPAndroidChart treats minOffset as a
        // floor and widens it for axis labels and the legend.
        float offset = mMinOffset * getResources().getDisplayMetrics().density;
        mViewPortHandler.restrainViewPort(offset, offset, offset, offset);
        mRenderer.drawData(canvas);
    }
}
