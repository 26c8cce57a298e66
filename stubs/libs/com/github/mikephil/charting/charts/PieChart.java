// Stand-in for MPAndroidChart (com.github.mikephil.charting): holds only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * A pie (or, with a hole, a ring). Slices start at the top and go clockwise, each as wide as its
 * share of the total.
 */
public class PieChart extends Chart<PieData> {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ValueFormatter formatter = new ValueFormatter() {
    };

    private boolean drawHole = true;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean drawCenterText = true;
    private boolean drawSlicesUnderHole;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    /** Draws each slice's value as a percentage of the total instead of the value itself. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Centre text size, in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public float getCenterTextSize() {
        return centerTextSize;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public int getCenterTextColor() {
        return centerTextColor;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return drawCenterText;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        drawSlicesUnderHole = enabled;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return drawSlicesUnderHole;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float holeR = drawHole ? radius * holeRadius / 100f : 0f;

        PieData data = getData();
        PieDataSet set = data == null ? null : data.getDataSet();
        float total = 0f;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                total += Math.max(0f, set.getEntryForIndex(i).getValue());
            }
        }

        if (total > 0f) {
            drawSlices(canvas, set, total, cx, cy, radius, holeR);
        }

        if (drawHole && holeR > 0f) {
            // The hole covers the middle of the slices.
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, holeR, slicePaint);
            if (drawCenterText && centerText.length() > 0) {
                textPaint.setColor(centerTextColor);
                textPaint.setTextSize(dp(centerTextSize));
                float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(centerText.toString(), cx, baseline, textPaint);
            }
        }
    }

    private void drawSlices(Canvas canvas, PieDataSet set, float total, float cx, float cy, float radius, float holeR) {
        float phase = getPhaseY();
        int visible = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getValue() > 0f) {
                visible++;
            }
        }
        // The gap is a length along the outer edge, turned into degrees.
        float gapDegrees = visible > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;

        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float value = Math.max(0f, entry.getValue());
            float sweep = value / total * 360f * phase;
            if (sweep > 0f) {
                float drawn = Math.max(0f, sweep - gapDegrees);
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + (sweep - drawn) / 2f, drawn, true, slicePaint);
            }
            angle += sweep;
        }

        // Values and labels go in the middle of each slice's visible part.
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !drawEntryLabels) {
            return;
        }
        float textRadius = holeR > 0f ? (holeR + radius) / 2f : radius * 0.65f;
        textPaint.setTextSize(dp(set.getValueTextSize()));
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float value = Math.max(0f, entry.getValue());
            float sweep = value / total * 360f * phase;
            if (sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) (textRadius * Math.cos(mid));
                float y = cy + (float) (textRadius * Math.sin(mid));
                float line = textPaint.getFontSpacing();
                if (drawValues) {
                    String text = usePercentValues
                            ? formatter.getFormattedValue(value / total * 100f) + " %"
                            : formatter.getFormattedValue(entry.getValue());
                    textPaint.setColor(set.getValueTextColor());
                    canvas.drawText(text, x, y, textPaint);
                    y += line;
                }
                if (drawEntryLabels && entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                    textPaint.setColor(Color.WHITE);
                    canvas.drawText(entry.getLabel(), x, y, textPaint);
                }
            }
            angle += sweep;
        }
    }
}
