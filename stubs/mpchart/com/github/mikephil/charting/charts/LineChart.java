// Small stand-in for MPAndroidChart 3.0.3, written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a line through its entries, in order, with a dot on each. */
public class LineChart extends BarLineChartBase<LineData> {
    private final Path path = new Path();

    public LineChart(Context context) { this(context, null); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override void drawData(Canvas canvas) {
        float text = paint.getTextSize();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            YAxis.AxisDependency axis = set.getAxisDependency();
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(xToPixel(e.getX()), yToPixel(e.getY(), axis));
                else path.lineTo(xToPixel(e.getX()), yToPixel(e.getY(), axis));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX()), y = yToPixel(e.getY(), axis);
                paint.setColor(set.getColor());
                canvas.drawCircle(x, y, 3 * density, paint);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(format(e.getY()), x, y - text / 2, paint);
                paint.setColor(set.getHighLightColor());
                if (isHighlighted(e, s)) canvas.drawLine(x, content.top, x, content.bottom, paint);
                if (isHighlighted(e, s)) canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
    }

    /** A point is touched within 24 dp of its dot. */
    @Override float distance(IDataSet<?> set, Entry e, float px, float py) {
        float d = (float) Math.hypot(xToPixel(e.getX()) - px, yToPixel(e.getY(), set.getAxisDependency()) - py);
        // Beyond 24 dp nothing is picked; the library's default highlight distance is 500 dp.
        return d <= 24 * density ? d : Float.MAX_VALUE;
    }
}
