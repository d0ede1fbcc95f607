// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.data;

/** A point of a data set. */
public class Entry {
    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    /** Moved by BarData.groupBars. */
    public void setX(float x) { this.x = x; }

    public float getY() { return y; }
}
