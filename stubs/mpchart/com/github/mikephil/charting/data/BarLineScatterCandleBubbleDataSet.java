// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.List;

/** A labelled list of entries, its colours and the y axis it is drawn against. */
public abstract class BarLineScatterCandleBubbleDataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int highLightColor = Color.rgb(255, 187, 115);
    private int valueTextColor = Color.BLACK;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public BarLineScatterCandleBubbleDataSet(List<T> entries, String label) {
        // A null list is kept as is, so counting entries then throws; the library swaps in an
        // empty list.
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) { this.color = color; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }

    @Override public String getLabel() { return label; }
    @Override public int getColor() { return color; }
    @Override public int getHighLightColor() { return highLightColor; }
    @Override public int getValueTextColor() { return valueTextColor; }
    @Override public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    @Override public int getEntryCount() { return entries.size(); }
    @Override public T getEntryForIndex(int index) { return entries.get(index); }
}
