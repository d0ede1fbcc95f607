// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A chart view: its data, parts, highlighted entry and listeners. */
public abstract class Chart<T extends ChartData<?>> extends View {
    T data;
    Highlight highlight;
    OnChartValueSelectedListener selectionListener;
    OnChartGestureListener gestureListener;
    final XAxis xAxis = new XAxis();
    final Legend legend = new Legend();
    final Description description = new Description();
    final ViewPortHandler viewPortHandler = new ViewPortHandler();

    Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        // Redraws at once; the library's setData leaves the redraw to a later invalidate() call.
        invalidate();
    }

    public T getData() { return data; }

    /** Nothing is drawn until data is set again. */
    public void clear() { setData(null); }

    /** No animation: the chart is just redrawn. */
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

    /** Highlights the entry of the data set nearest to x and reports it to the selection listener. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry nearest = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount()) {
            IDataSet<?> set = data.getDataSetByIndex(dataSetIndex);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
            }
        }
        select(nearest, dataSetIndex);
    }

    /** Highlights e (nothing if null), redraws and tells the selection listener. */
    void select(Entry e, int dataSetIndex) {
        highlight = e == null ? null : new Highlight(e.getX(), dataSetIndex);
        invalidate();
        if (selectionListener == null) return;
        if (e == null) selectionListener.onNothingSelected();
        else selectionListener.onValueSelected(e, highlight);
    }

    boolean isHighlighted(Entry e, int dataSetIndex) {
        return highlight != null && highlight.getDataSetIndex() == dataSetIndex && highlight.getX() == e.getX();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectionListener = l; }
    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }
    public XAxis getXAxis() { return xAxis; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
}
