// Stand-in for MPAndroidChart (com.github.mikephil.charting): holds only the members the app calls.
package com.github.mikephil.charting.components;

/** Shared switch and text size of the chart's parts (axes, legend, description). */
public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Label text size, in dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
