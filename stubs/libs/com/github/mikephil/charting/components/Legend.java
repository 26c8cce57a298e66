// Stand-in for MPAndroidChart (com.github.mikephil.charting): holds only the members the app calls.
package com.github.mikephil.charting.components;

/** The chart's legend. The stand-in does not draw one; it only keeps the switch. */
public class Legend extends ComponentBase {
}
