// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.components;

/** Labelled on its side of the chart. */
public class YAxis extends AxisBase {
    /** The y axis a data set is drawn against. */
    public enum AxisDependency { LEFT, RIGHT }
}
