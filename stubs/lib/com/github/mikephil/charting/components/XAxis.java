// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting): labels under the chart, one under each point.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private IAxisValueFormatter formatter = (value, axis) -> String.valueOf((int) value);

    public void setPosition(XAxisPosition position) {
        // The plain renderer always puts the labels at the bottom.
    }

    public void setLabelCount(int count) {
        // The plain renderer labels every point.
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        formatter = f;
    }

    public String getFormattedLabel(float value) {
        return formatter.getFormattedValue(value, this);
    }
}
