// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.Arrays;

/** Bar data sets and the width of a bar, in x units. */
public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) { super(Arrays.asList(dataSets)); }

    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }

    /** A bar and a bar space per data set, plus the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Puts the i-th entry of each data set side by side in group i, which starts at
     * fromX + i * group width with half the group space; each bar has half a bar space on both
     * sides, and its entry's x becomes the bar's centre.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Fewer than two data sets are grouped anyway, where MPAndroidChart throws a
        // RuntimeException.
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int s = 0; s < getDataSetCount(); s++) {
            IBarDataSet set = getDataSetByIndex(s);
            float offset = groupSpace / 2 + s * (barWidth + barSpace) + barSpace / 2 + barWidth / 2;
            for (int i = 0; i < set.getEntryCount(); i++) set.getEntryForIndex(i).setX(fromX + i * groupWidth + offset);
        }
    }
}
