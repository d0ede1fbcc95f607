// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Draws each entry as a bar from 0 to its y, one bar width wide and centred on its x. */
public class BarChart extends BarLineChartBase<BarData> {
    private final RectF bar = new RectF();

    public BarChart(Context context) { this(context, null); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Puts the bars of the data sets side by side in groups (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /**
     * This always pads by half a bar width, which MPAndroidChart does only with setFitBars(true).
     */
    @Override float xPadding() { return data == null ? 0 : data.getBarWidth() / 2; }

    @Override void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2, text = paint.getTextSize();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = yToPixel(e.getY(), set.getAxisDependency()), base = yToPixel(0, set.getAxisDependency());
                bar.set(xToPixel(e.getX() - half), Math.min(top, base), xToPixel(e.getX() + half), Math.max(top, base));
                paint.setColor(set.getColor());
                canvas.drawRect(bar, paint);
                if (isHighlighted(e, s)) {
                    paint.setColor(set.getHighLightColor());
                    paint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(bar, paint);
                }
                paint.setColor(set.getValueTextColor());
                canvas.drawText(format(e.getY()), bar.centerX(), bar.top - text / 3, paint);
            }
        }
    }

    /** A bar is touched anywhere in its column. */
    @Override float distance(IDataSet<?> set, Entry e, float px, float py) {
        float d = Math.abs(pixelToX(px) - e.getX());
        return d <= data.getBarWidth() / 2 ? d : Float.MAX_VALUE;
    }
}
