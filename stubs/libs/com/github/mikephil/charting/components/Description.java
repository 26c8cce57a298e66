// Stand-in for MPAndroidChart (com.github.mikephil.charting): holds only the members the app calls.
package com.github.mikephil.charting.components;

/** The chart's description text. The stand-in does not draw one; it only keeps the switch. */
public class Description extends ComponentBase {
}
