// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.utils.MPPointD;
import java.util.Locale;

/** A chart with x and y axes showing an x window that dragging moves and pinching narrows. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    final YAxis axisLeft = new YAxis();
    final YAxis axisRight = new YAxis();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float density = getResources().getDisplayMetrics().density;
    final RectF content = viewPortHandler.getContentRect();
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    /**
     * Defaults to drawing the grey grid background, unlike MPAndroidChart, where it stays off
     * until setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float zoom = 1f;
    /** The shown x window (viewX to viewX + visibleRange) and the value range of each y axis. */
    private float viewX = Float.NaN;
    private float visibleRange;
    private final float[][] yRanges = new float[2][];
    private ChartGesture lastGesture = ChartGesture.NONE;
    private MotionEvent currentEvent;
    private final Touches touches = new Touches();
    private final GestureDetector gestures = new GestureDetector(getContext(), touches);
    private final ScaleGestureDetector scaleGestures = new ScaleGestureDetector(getContext(), touches);

    BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * density);
    }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) { visibleXRangeMaximum = maxXRange; }

    @Override public void setData(T data) {
        viewX = Float.NaN;
        zoom = 1f;
        super.setData(data);
    }

    /** The x value, and the y value on the given axis, shown at pixel (x, y). */
    public MPPointD getValuesByTouchPoint(float x, float y, YAxis.AxisDependency axis) {
        prepare();
        return new MPPointD(pixelToX(x), pixelToY(y, axis));
    }

    /** Sets the content inside the label margins, the axis ranges and the x window. */
    void prepare() {
        float text = paint.getTextSize(), margin = 3.5f * text;
        content.set(axisLeft.isEnabled() ? margin : text, text,
                getWidth() - (axisRight.isEnabled() ? margin : text), getHeight() - margin);
        float[] x = range(xAxis, true);
        yRanges[0] = range(axisLeft, false);
        yRanges[1] = range(axisRight, false);
        visibleRange = Math.min((x[1] - x[0]) / zoom, visibleXRangeMaximum);
        viewX = Math.max(x[0], Math.min(Float.isNaN(viewX) ? x[0] : viewX, x[1] - visibleRange));
    }

    /** The bounds set on the axis, else the data's (x widened by xPadding, y down to 0 at least). */
    private float[] range(AxisBase axis, boolean x) {
        float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE;
        for (int s = 0; data != null && s < data.getDataSetCount(); s++) {
            IDataSet<?> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = x ? set.getEntryForIndex(i).getX() : set.getEntryForIndex(i).getY();
                lo = Math.min(lo, v);
                hi = Math.max(hi, v);
            }
        }
        if (lo > hi) lo = hi = 0;
        if (x) {
            lo -= xPadding();
            hi += xPadding();
        } else {
            lo = Math.min(lo, 0);
        }
        if (!Float.isNaN(axis.getAxisMinimum())) lo = axis.getAxisMinimum();
        if (!Float.isNaN(axis.getAxisMaximum())) hi = axis.getAxisMaximum();
        return new float[] {lo, hi > lo ? hi : lo + 1};
    }

    /** Room before the first and after the last x. */
    float xPadding() { return 0; }

    float xToPixel(float x) { return content.left + (x - viewX) * content.width() / visibleRange; }
    float pixelToX(float px) { return viewX + (px - content.left) * visibleRange / content.width(); }

    float yToPixel(float y, YAxis.AxisDependency axis) {
        float[] r = yRanges[axis.ordinal()];
        return content.bottom - (y - r[0]) * content.height() / (r[1] - r[0]);
    }

    float pixelToY(float py, YAxis.AxisDependency axis) {
        float[] r = yRanges[axis.ordinal()];
        return r[0] + (content.bottom - py) * (r[1] - r[0]) / content.height();
    }

    @Override protected void onDraw(Canvas canvas) {
        prepare();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(240, 240, 240));
        if (drawGridBackground) canvas.drawRect(content, paint);
        drawAxis(canvas, xAxis, null, viewX, viewX + visibleRange);
        drawAxis(canvas, axisLeft, YAxis.AxisDependency.LEFT, yRanges[0][0], yRanges[0][1]);
        drawAxis(canvas, axisRight, YAxis.AxisDependency.RIGHT, yRanges[1][0], yRanges[1][1]);
        if (data == null) return;
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
        if (legend.isEnabled()) drawLegend(canvas);
    }

    /** Grid lines at round steps from..to, labels (through the axis' formatter) on them or halfway; side null = x axis. */
    private void drawAxis(Canvas canvas, AxisBase axis, YAxis.AxisDependency side, float from, float to) {
        if (!axis.isEnabled()) return;
        float text = paint.getTextSize(), step = Math.max(niceStep((to - from) / 8), axis.getGranularity());
        float shift = axis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        paint.setStrokeWidth(1);
        paint.setTextAlign(side == null ? Paint.Align.CENTER : side == YAxis.AxisDependency.LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (long i = (long) Math.floor(from / step); i * step <= to; i++) {
            float value = i * step, at = value + shift, p = side == null ? xToPixel(value) : yToPixel(value, side);
            paint.setColor(Color.LTGRAY);
            if (axis.isDrawGridLinesEnabled() && value >= from && side == null) canvas.drawLine(p, content.top, p, content.bottom, paint);
            if (axis.isDrawGridLinesEnabled() && value >= from && side != null) canvas.drawLine(content.left, p, content.right, p, paint);
            if (at < from || at > to) continue;
            p = side == null ? xToPixel(at) : yToPixel(at, side);
            String label = axis.getValueFormatter() == null ? format(value) : axis.getValueFormatter().getFormattedValue(value, axis);
            paint.setColor(axis.getTextColor());
            if (side == null) canvas.drawText(label, p, content.bottom + 1.2f * text, paint);
            else canvas.drawText(label, side == YAxis.AxisDependency.LEFT ? content.left - text / 3 : content.right + text / 3, p + text / 3, paint);
        }
    }

    /** A colour square and the label of each data set, along the bottom. */
    private void drawLegend(Canvas canvas) {
        float text = paint.getTextSize(), x = content.left, y = getHeight() - text / 2;
        paint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<?> set = data.getDataSetByIndex(s);
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - 0.8f * text, x + 0.8f * text, y, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x + text, y, paint);
            x += 2 * text + paint.measureText(set.getLabel());
        }
    }

    /** The round step (1, 2 or 5 times a power of ten) at or above raw. */
    static float niceStep(float raw) {
        if (!(raw > 0) || Float.isInfinite(raw)) return 1;
        double power = Math.pow(10, Math.floor(Math.log10(raw))), m = raw / power;
        return (float) ((m <= 1 ? 1 : m <= 2 ? 2 : m <= 5 ? 5 : 10) * power);
    }

    /** Whole numbers without decimals, others with one. */
    static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }

    abstract void drawData(Canvas canvas);

    /** Pixel distance from the entry as drawn to (px, py), or Float.MAX_VALUE if it is not touched. */
    abstract float distance(IDataSet<?> set, Entry e, float px, float py);

    /** Selects the touched entry nearest to (px, py), or nothing. */
    private void selectAt(float px, float py) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; content.contains(px, py) && data != null && s < data.getDataSetCount(); s++) {
            IDataSet<?> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float d = distance(set, set.getEntryForIndex(i), px, py);
                if (d >= bestDistance) continue;
                bestDistance = d;
                best = set.getEntryForIndex(i);
                bestSet = s;
            }
        }
        select(best, bestSet);
    }

    @Override public boolean onTouchEvent(MotionEvent me) {
        prepare();
        currentEvent = me;
        int action = me.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) lastGesture = ChartGesture.NONE;
        if (action == MotionEvent.ACTION_DOWN && gestureListener != null) gestureListener.onChartGestureStart(me, lastGesture);
        scaleGestures.onTouchEvent(me);
        gestures.onTouchEvent(me);
        boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (end && gestureListener != null) gestureListener.onChartGestureEnd(me, lastGesture);
        return true;
    }

    /** Turns the detected gestures into window moves and selection, and reports them. */
    private class Touches extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override public boolean onDown(MotionEvent e) { return true; }

        @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!dragEnabled || scaleGestures.isInProgress()) return false;
            viewX += distanceX * visibleRange / content.width();
            lastGesture = ChartGesture.DRAG;
            invalidate();
            if (gestureListener != null) gestureListener.onChartTranslate(e2, -distanceX, -distanceY);
            return true;
        }

        @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastGesture = ChartGesture.FLING;
            if (gestureListener != null) gestureListener.onChartFling(e1, e2, velocityX, velocityY);
            return true;
        }

        @Override public boolean onSingleTapUp(MotionEvent e) {
            lastGesture = ChartGesture.SINGLE_TAP;
            if (gestureListener != null) gestureListener.onChartSingleTapped(e);
            selectAt(e.getX(), e.getY());
            return true;
        }

        /**
         * Only reports the double tap; MPAndroidChart also zooms in around the tap point when
         * double-tap zoom is on, which it is by default.
         */
        @Override public boolean onDoubleTap(MotionEvent e) {
            lastGesture = ChartGesture.DOUBLE_TAP;
            if (gestureListener != null) gestureListener.onChartDoubleTapped(e);
            return true;
        }

        @Override public void onLongPress(MotionEvent e) {
            lastGesture = ChartGesture.LONG_PRESS;
            if (gestureListener != null) gestureListener.onChartLongPressed(e);
        }

        /** Zooms x about the fingers: the value under the focus stays in place. */
        @Override public boolean onScale(ScaleGestureDetector detector) {
            float focus = detector.getFocusX(), value = pixelToX(focus);
            // Only the x axis zooms here, and onChartScale always gets 1 as its y factor;
            // MPAndroidChart can also scale the y axis, which is enabled by default, and it
            // reports that y factor.
            zoom = Math.max(1f, zoom * detector.getScaleFactor());
            prepare();
            viewX = value - (focus - content.left) * visibleRange / content.width();
            lastGesture = ChartGesture.PINCH_ZOOM;
            invalidate();
            if (gestureListener != null) gestureListener.onChartScale(currentEvent, detector.getScaleFactor(), 1f);
            return true;
        }

        @Override public boolean onScaleBegin(ScaleGestureDetector detector) { return scaleEnabled; }
        @Override public void onScaleEnd(ScaleGestureDetector detector) { }
    }
}
