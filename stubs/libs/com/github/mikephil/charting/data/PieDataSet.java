// Stand-in for MPAndroidChart (com.github.mikephil.charting): holds only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The slices of a pie chart. */
public class PieDataSet extends DataSet<PieEntry> {

    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Gap left between neighbouring slices, in dp. */
    public void setSliceSpace(float space) {
        sliceSpace = Math.max(0f, space);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
