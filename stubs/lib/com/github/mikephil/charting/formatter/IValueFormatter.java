// Stand-in for MPAndroidChart's IValueFormatter (com.github.mikephil.charting): text of a point's value; the last argument (view port) is unused here.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, Object viewPortHandler);
}
