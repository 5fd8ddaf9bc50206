// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting): the points of one line and how they are drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class LineDataSet {
    public enum Mode { HORIZONTAL_BEZIER }

    private List<Entry> values;
    private IValueFormatter valueFormatter = (value, entry, index, handler) -> String.valueOf(value);
    private int color = 0xFF3F51B5;
    private int circleColor = 0xFF3F51B5;
    private int valueTextColor = 0xFF333333;
    private float valueTextSize = 10;
    private boolean drawCircles = true;
    private boolean drawValues = true;

    /** The label is for a legend, which the plain renderer does not draw. */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setValueFormatter(IValueFormatter f) {
        valueFormatter = f;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setMode(Mode mode) {
        // The plain renderer joins points with straight lines.
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        // The plain renderer has no touch highlight.
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawCircleHole(boolean enabled) {
        // Circles are always drawn filled.
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }
}
