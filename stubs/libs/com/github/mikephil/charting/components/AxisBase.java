// Stand-in for MPAndroidChart (com.github.mikephil.charting): holds only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Settings common to the x and y axes. */
public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private float granularity = 1f;
    private ValueFormatter valueFormatter;
    private Float axisMinimum;
    private Float axisMaximum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** Smallest step between two labels, in axis units. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set, or a plain number formatter when none was. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : new ValueFormatter() {
        };
    }

    /** Fixes the lower end of the axis instead of following the data. */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** Fixes the upper end of the axis instead of following the data. */
    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public boolean isAxisMinimumCustom() {
        return axisMinimum != null;
    }

    public boolean isAxisMaximumCustom() {
        return axisMaximum != null;
    }

    /** The fixed lower end, or NaN when the data decides it. */
    public float getAxisMinimum() {
        return axisMinimum != null ? axisMinimum : Float.NaN;
    }

    /** The fixed upper end, or NaN when the data decides it. */
    public float getAxisMaximum() {
        return axisMaximum != null ? axisMaximum : Float.NaN;
    }
}
