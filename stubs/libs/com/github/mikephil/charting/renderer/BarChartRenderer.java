// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: draws each
// bar from zero to its value, in its data set's colour for that entry.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected BarDataProvider mChart;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            // This stub draws no value labels, whatever setDrawValues says; MPAndroidChart draws
            // them at the bars by default.
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(pixelX(mChart, e.getX() - half), pixelY(mChart, Math.max(e.getY(), 0f)),
                        pixelX(mChart, e.getX() + half), pixelY(mChart, Math.min(e.getY(), 0f)), mRenderPaint);
            }
        }
    }
}
