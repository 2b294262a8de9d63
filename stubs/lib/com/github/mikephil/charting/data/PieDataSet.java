// Stand-in for MPAndroidChart's PieDataSet: the slice values with their colours and value format.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.List;

public class PieDataSet {
    private final List<Entry> entries;
    private int[] colors;
    private PercentFormatter valueFormatter;

    /** The label names the set in a legend, which the stand-in chart does not draw. */
    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /** Slice i takes colours[i % colours.length]. */
    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
