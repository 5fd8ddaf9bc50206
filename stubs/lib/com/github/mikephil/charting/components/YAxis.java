// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting): the plain renderer draws no Y labels, only uses the range floor.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private Float axisMinimum;

    public void setPosition(YAxisLabelPosition position) {
        // The plain renderer draws no Y labels.
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
