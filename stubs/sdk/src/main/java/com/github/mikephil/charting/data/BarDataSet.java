// Stand-in for the chart library's BarDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> values;
    private final String label;
    private List<Integer> colors = Collections.singletonList(0xFF8CEAFF);
    private boolean drawValues = true;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private ValueFormatter valueFormatter = new ValueFormatter() { };

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = new ArrayList<>(values);
        this.label = label;
    }

    public List<BarEntry> getValues() { return values; }
    /**
     * An empty list is accepted here and color lookups then give gray, whereas the library takes
     * the index modulo the list size and throws.
     */
    public void setColors(List<Integer> colors) { this.colors = new ArrayList<>(colors); }

    /** The colors repeat when there are fewer than entries. */
    public int getColor(int index) { return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size()); }

    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
