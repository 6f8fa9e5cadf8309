// Stand-in for the chart library's HorizontalBarChart: keeps data and settings, draws one row per entry (x = 0 at the bottom).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import java.util.List;

/**
 * Stores chart data and settings in a plain View and paints the bars itself; unlike the library,
 * it draws no axis lines, grid, legend or description.
 */
public class HorizontalBarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawGridBackground;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private int animationMillis;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    /**
     * These flags are only stored; unlike the library, this stub handles no touch, so scaling,
     * dragging and highlighting never happen.
     */
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    /**
     * This only redraws; the library also recomputes axis ranges and offsets from the data.
     */
    public void notifyDataSetChanged() { invalidate(); }

    /** Recorded only: the bars are drawn at full length at once. */
    public void animateY(int durationMillis) {
        animationMillis = durationMillis;
        invalidate();
    }

    public void clear() { setData(null); }

    public void resetTracking() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) return;
        // Only the first data set is drawn; the library draws every set.
        BarDataSet set = data.getDataSets().get(0);
        List<BarEntry> entries = set.getValues();
        int n = entries.size();
        if (n == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float min = axisLeft.getAxisMinimum(), max = min;
        for (BarEntry e : entries) max = Math.max(max, e.getY());
        max += (max - min) * axisLeft.getSpaceTop() / 100f;
        if (max <= min) max = min + 1;
        boolean labels = xAxis.isEnabled() && xAxis.getValueFormatter() != null;
        float rowHeight = getHeight() / (float) n, left = labels ? getWidth() * 0.3f : 0, length = getWidth() - left;
        for (int i = 0; i < n; i++) {
            BarEntry e = entries.get(i);
            float top = (n - 1 - i) * rowHeight + rowHeight * (1 - data.getBarWidth()) / 2;
            float bottom = top + rowHeight * data.getBarWidth(), right = left + length * (e.getY() - min) / (max - min);
            paint.setColor(set.getColor(i));
            canvas.drawRect(left, top, right, bottom, paint);
            float middle = (top + bottom) / 2;
            if (labels) {
                paint.setColor(0xFF444444);
                paint.setTextSize(xAxis.getTextSize() * density);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), 0, middle, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(set.getValueFormatter().getBarLabel(e), right + 4 * density, middle, paint);
            }
        }
    }
}
