// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Range, label step and label text of an axis; unset bounds are NaN and follow the data. */
public abstract class AxisBase extends ComponentBase {
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private float granularity;
    private boolean centerAxisLabels;
    private boolean drawGridLines = true;
    private IAxisValueFormatter valueFormatter;

    public void setAxisMinimum(float min) { axisMinimum = min; }
    /**
     * Like getAxisMaximum, gives NaN when unset, where MPAndroidChart gives the value derived from
     * the data.
     */
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public float getAxisMaximum() { return axisMaximum; }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }

    /** Puts each label halfway to the next one (under the middle of a bar group). */
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    /** Null when none was set: labels are then plain numbers. */
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
}
