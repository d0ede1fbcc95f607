// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.components;

/** Labelled below the chart. */
public class XAxis extends AxisBase {
}
