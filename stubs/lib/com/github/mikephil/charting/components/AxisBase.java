// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting): settings shared by both axes.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private int textColor = 0xFF666666;
    private int gridColor = 0xFFDDDDDD;
    /** In dp: the chart draws it scaled by the screen density. */
    private float textSize = 10;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
