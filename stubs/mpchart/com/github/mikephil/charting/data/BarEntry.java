// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.data;

/** A bar: its x position and height. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
}
