// A small implementation of the MPAndroidChart 3.0.3 API that the app calls.
package com.github.mikephil.charting.components;

/** Drawn by the chart along its bottom: a colour square and the label of each data set. */
public class Legend extends ComponentBase {
}
