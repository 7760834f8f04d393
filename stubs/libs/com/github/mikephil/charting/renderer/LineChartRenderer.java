// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here: draws each
// line data set as a line through its points (straight or as a cubic curve, by the set's mode),
// and, when filling is on, the area between the line and its fill position with the fill drawable
// or the line colour.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        // This stub draws no value labels, whatever setDrawValues says; MPAndroidChart draws them
        // by default.
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, LineDataSet set) {
        Path line = linePath(set);
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, mChart)
                    : mChart.getYChartMin();
            Path fill = new Path(line);
            fill.lineTo(pixelX(mChart, set.getEntryForIndex(set.getEntryCount() - 1).getX()), pixelY(mChart, fillY));
            fill.lineTo(pixelX(mChart, set.getEntryForIndex(0).getX()), pixelY(mChart, fillY));
            fill.close();
            Drawable drawable = set.getFillDrawable();
            c.save();
            c.clipPath(fill);
            if (drawable != null) {
                android.graphics.RectF content = mViewPortHandler.getContentRect();
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(c);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                // This stub fills in the line's first colour; MPAndroidChart uses a separate fill
                // colour setting.
                mRenderPaint.setColor(set.getColor(0));
                mRenderPaint.setAlpha(85);
                c.drawPath(fill, mRenderPaint);
            }
            c.restore();
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor(0));
        // This stub applies the width as given; MPAndroidChart keeps a line width within 0.2 to 10
        // dp.
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        c.drawPath(line, mRenderPaint);
    }

    private Path linePath(LineDataSet set) {
        Path path = new Path();
        int count = set.getEntryCount();
        Entry first = set.getEntryForIndex(0);
        path.moveTo(pixelX(mChart, first.getX()), pixelY(mChart, first.getY()));
        for (int i = 1; i < count; i++) {
            Entry prev = set.getEntryForIndex(i - 1);
            Entry cur = set.getEntryForIndex(i);
            float px = pixelX(mChart, prev.getX()), py = pixelY(mChart, prev.getY());
            float cx = pixelX(mChart, cur.getX()), cy = pixelY(mChart, cur.getY());
            switch (set.getMode()) {
                case CUBIC_BEZIER: {
                    // Control points follow the slope through the neighbours (intensity 0.2).
                    Entry before = set.getEntryForIndex(Math.max(i - 2, 0));
                    Entry next = set.getEntryForIndex(Math.min(i + 1, count - 1));
                    float d1x = (cx - pixelX(mChart, before.getX())) * 0.2f;
                    float d1y = (cy - pixelY(mChart, before.getY())) * 0.2f;
                    float d2x = (pixelX(mChart, next.getX()) - px) * 0.2f;
                    float d2y = (pixelY(mChart, next.getY()) - py) * 0.2f;
                    path.cubicTo(px + d1x, py + d1y, cx - d2x, cy - d2y, cx, cy);
                    break;
                }
                case HORIZONTAL_BEZIER: {
                    float mid = (px + cx) / 2f;
                    path.cubicTo(mid, py, mid, cy, cx, cy);
                    break;
                }
                case STEPPED:
                    path.lineTo(cx, py);
                    path.lineTo(cx, cy);
                    break;
                default:
                    path.lineTo(cx, cy);
            }
        }
        return path;
    }
}
