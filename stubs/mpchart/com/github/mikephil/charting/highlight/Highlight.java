// A small implementation of the MPAndroidChart 3.0.3 API that the app calls.
package com.github.mikephil.charting.highlight;

/** The selected entry: its x and the index of its data set. */
public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }
    public int getDataSetIndex() { return dataSetIndex; }
}
