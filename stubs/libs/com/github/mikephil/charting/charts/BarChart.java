// Stand-in for MPAndroidChart (com.github.mikephil.charting): holds only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Vertical bars, one per entry, placed at the entry's x and as tall as its y. The y range is the
 * left axis' fixed minimum/maximum where set, otherwise 0 up to the largest value.
 */
public class BarChart extends Chart<BarData> {

    private static final int Y_GRID_STEPS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter valueFormatter = new ValueFormatter() {
    };

    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow;
    private boolean pinchZoom;
    private boolean highlightPerTap = true;
    /** Extra space around the bars, in dp: left, top, right, bottom. */
    private final float[] extraOffsets = new float[4];

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barPaint.setStyle(Paint.Style.FILL);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(1f);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    /** Draws a grey column behind each bar, the full height of the chart. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public float[] getExtraOffsets() {
        return extraOffsets.clone();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BarData data = getData();
        BarDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            return;
        }

        float xLabelSize = dp(xAxis.getTextSize());
        float yLabelSize = dp(axisLeft.getTextSize());
        boolean xLabels = xAxis.isEnabled();
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float labelRoom = xLabels ? xLabelSize * 1.6f : 0f;

        float left = getPaddingLeft() + dp(extraOffsets[0]);
        float top = getPaddingTop() + dp(extraOffsets[1]) + (xLabels && !xBottom ? labelRoom : 0f);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - (xLabels && xBottom ? labelRoom : 0f);
        if (axisLeft.isEnabled()) {
            textPaint.setTextSize(yLabelSize);
            left += textPaint.measureText("0000") + dp(4);
        }
        if (right <= left || bottom <= top) {
            return;
        }

        // Ranges: x covers every entry with half a unit to spare on each side.
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        float minY = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            maxY = Math.max(maxY, e.getY());
            minY = Math.min(minY, e.getY());
        }
        float yMin = axisLeft.isAxisMinimumCustom() ? axisLeft.getAxisMinimum() : minY;
        float yMax = axisLeft.isAxisMaximumCustom() ? axisLeft.getAxisMaximum() : maxY;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float xMin = minX - 0.5f;
        float xMax = maxX + 0.5f;
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / (yMax - yMin);

        // Horizontal grid lines and their values on the left.
        textPaint.setTextSize(yLabelSize);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int step = 0; step <= Y_GRID_STEPS; step++) {
            float value = yMin + (yMax - yMin) * step / Y_GRID_STEPS;
            float y = bottom - (value - yMin) * yScale;
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, y, right, y, gridPaint);
            }
            if (axisLeft.isEnabled()) {
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(value, axisLeft),
                        left - dp(4), y + yLabelSize / 3f, textPaint);
            }
        }
        canvas.drawLine(left, bottom, right, bottom, gridPaint);

        float halfWidth = data.getBarWidth() * xScale / 2f;
        float phase = getPhaseY();
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float cx = left + (e.getX() - xMin) * xScale;
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(cx, top, cx, bottom, gridPaint);
            }
            if (drawBarShadow) {
                barPaint.setColor(Color.argb(40, 0, 0, 0));
                canvas.drawRect(cx - halfWidth, top, cx + halfWidth, bottom, barPaint);
            }
            float value = Math.min(Math.max(e.getY() * phase, yMin), yMax);
            float barTop = bottom - (value - yMin) * yScale;
            barPaint.setColor(set.getColor(i));
            canvas.drawRect(cx - halfWidth, barTop, cx + halfWidth, bottom, barPaint);

            if (set.isDrawValuesEnabled()) {
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor());
                float y = drawValueAboveBar ? barTop - dp(4) : barTop + textPaint.getTextSize() + dp(2);
                canvas.drawText(valueFormatter.getFormattedValue(e.getY()), cx, y, textPaint);
            }
            if (xLabels) {
                textPaint.setTextSize(xLabelSize);
                textPaint.setColor(Color.DKGRAY);
                float y = xBottom ? bottom + xLabelSize * 1.3f : top - xLabelSize * 0.4f;
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis), cx, y, textPaint);
            }
        }
    }
}
