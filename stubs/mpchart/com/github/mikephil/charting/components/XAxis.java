// A small implementation of the MPAndroidChart 3.0.3 API that the app calls.
package com.github.mikephil.charting.components;

/** Labelled below the chart. */
public class XAxis extends AxisBase {
}
