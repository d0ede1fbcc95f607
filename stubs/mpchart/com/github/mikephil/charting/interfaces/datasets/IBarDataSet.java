// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    /** Alpha (0..255) of the highlight painted over a selected bar. */
    int getHighLightAlpha();
}
