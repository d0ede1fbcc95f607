// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/** What a chart reads from a data set to draw it and find its entries. */
public interface IDataSet<T extends Entry> {
    String getLabel();
    int getColor();
    int getHighLightColor();
    int getValueTextColor();
    YAxis.AxisDependency getAxisDependency();
    int getEntryCount();
    T getEntryForIndex(int index);
}
