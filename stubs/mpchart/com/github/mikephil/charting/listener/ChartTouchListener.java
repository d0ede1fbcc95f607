// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.listener;

/** Only the gesture kinds: BarLineChartBase reads the touches itself. */
public abstract class ChartTouchListener {
    /**
     * Lacks X_ZOOM, Y_ZOOM and ROTATE from MPAndroidChart's enum.
     */
    public enum ChartGesture { NONE, DRAG, PINCH_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }
}
