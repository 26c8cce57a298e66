// Stand-in for MPAndroidChart (com.github.mikephil.charting): holds only the members the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis (left or right) of a bar chart. */
public class YAxis extends AxisBase {
}
