// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.components;

/** Drawn by the chart along its bottom: a colour square and the label of each data set. */
public class Legend extends ComponentBase {
}
