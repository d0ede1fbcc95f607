// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The rectangle, in view pixels, where the data is drawn (inside the axis labels). */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() { return contentRect; }
    public float contentLeft() { return contentRect.left; }
    public float contentRight() { return contentRect.right; }
    public float contentTop() { return contentRect.top; }
    public float contentBottom() { return contentRect.bottom; }
}
