// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting): a plain renderer that keeps its data and draws straight lines, points, values and X labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        // The plain renderer draws no grid background.
    }

    public void setScaleEnabled(boolean enabled) {
        // The plain renderer does not zoom.
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        if (data == null || data.isEmpty()) {
            paint.setColor(0xFF999999);
            paint.setTextSize(12 * d);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float left = 20 * d, top = 20 * d, right = getWidth() - 20 * d, bottom = getHeight() - 20 * d;
        float yMin = axisLeft.getAxisMinimum() == null ? data.getYMin() : Math.min(axisLeft.getAxisMinimum(), data.getYMin());
        float ySpan = Math.max(data.getYMax() - yMin, 1f), xSpan = Math.max(data.getXMax() - data.getXMin(), 1f);
        paint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getGridColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            float px = 0, py = 0;
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                float x = left + (e.getX() - data.getXMin()) / xSpan * (right - left);
                float y = bottom - (e.getY() - yMin) / ySpan * (bottom - top);
                if (s == 0 && xAxis.isEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, top, x, bottom, paint);
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(xAxis.getTextSize() * d);
                    canvas.drawText(xAxis.getFormattedLabel(e.getX()), x, bottom + 14 * d, paint);
                }
                paint.setColor(set.getColor());
                paint.setStrokeWidth(2 * d);
                if (i > 0) canvas.drawLine(px, py, x, y, paint);
                paint.setStrokeWidth(0);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, 3 * d, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * d);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, s, null), x, y - 6 * d, paint);
                }
                px = x;
                py = y;
            }
        }
    }
}
