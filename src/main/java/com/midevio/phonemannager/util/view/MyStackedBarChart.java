/*
 * Extends the eazegraph stacked bar chart with a value axis: labelled horizontal grid lines, a
 * computed bar width and gap, and value text inside segments big enough to hold it.
 * calculateBounds must run before drawBars, because drawBars reads the bar bounds and show-value
 * flags it sets. calculateBounds calls calculateMaxValue for the tallest stack and five grid
 * levels, sizes the axis margin from the widest label, then stacks each column's segments bottom
 * up.
 */
package com.midevio.phonemannager.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

import org.eazegraph.lib.charts.StackedBarChart;
import org.eazegraph.lib.models.BarModel;
import org.eazegraph.lib.models.StackedBarModel;
import org.eazegraph.lib.utils.Utils;

public class MyStackedBarChart extends StackedBarChart {

    /**
     * Total of the tallest stack; calculateMaxValue turns 0 into 500, so layout and grid divisions
     * never divide by zero.
     */
    private float mMaxValue = 0;
    private float mAxisLeft;
    private float mLabelHalfHeight = 0;
    private float[] mGridLevels;
    private Paint mValueTextPaint;
    private Paint mGridPaint;
    private Paint mGridLabelPaint;
    private boolean mShowValues = true;

    /**
     * Requested bar width in dp; -1, or any value not above 0, keeps the automatic width.
     */
    private float mCustomBarWidthDp = -1f;

    public MyStackedBarChart(Context context) {
        super(context);
        initializeMyGraph();
    }

    public MyStackedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeMyGraph();
    }

    private void initializeMyGraph() {
        mAxisLeft = Utils.dpToPx(0);

        mValueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueTextPaint.setTextSize(Utils.dpToPx(12));
        mValueTextPaint.setTextAlign(Paint.Align.CENTER);
        mValueTextPaint.setColor(Color.WHITE);

        mGridLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridLabelPaint.setTextSize(Utils.dpToPx(12));
        mGridLabelPaint.setTextAlign(Paint.Align.RIGHT);
        mGridLabelPaint.setColor(0xFF86909C);
        Paint.FontMetrics fm = mGridLabelPaint.getFontMetrics();
        // Half a label's height, kept free at the top and bottom so the highest and lowest centred
        // grid labels are not clipped.
        mLabelHalfHeight = (-fm.ascent + fm.descent) / 2;

        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(Utils.dpToPx(1));
        mGridPaint.setColor(0xFFE5E8EF);
    }

    @Override
    protected void drawBars(Canvas canvas) {
        drawGrid(canvas);
        float barBaseY = mGraphHeight - mLabelHalfHeight;

        for (StackedBarModel model : getData()) {
            float currentBottom = barBaseY;
            for (int j = 0; j < model.getBars().size(); j++) {
                BarModel bar = model.getBars().get(j);
                RectF bounds = bar.getBarBounds();
                mGraphPaint.setColor(bar.getColor());

                // Only the laid-out height is reused, scaled by the inherited reveal value, and
                // each segment sits on the previous one's top, so the column grows up from the
                // baseline.
                float displayH = bounds.height() * mRevealValue;
                float currentTop = currentBottom - displayH;

                canvas.drawRect(bounds.left, currentTop,
                        bounds.right, currentBottom, mGraphPaint);

                if (bar.isShowValue()) {
                    Paint.FontMetrics fm = mValueTextPaint.getFontMetrics();
                    // The (ascent + descent) / 2 term centres the text vertically in the segment;
                    // the int cast shows 12.7 as 12.
                    float textY = currentTop + displayH / 2f -
                            (fm.ascent + fm.descent) / 2;
                    canvas.drawText(
                            String.valueOf((int) bar.getValue()),
                            bounds.centerX(),
                            textY,
                            mValueTextPaint
                    );
                }
                currentBottom = currentTop;
            }
        }
    }

    private void drawGrid(Canvas canvas) {
        // Before the first layout mMaxValue is 0, so this return also skips mGridLevels while it
        // is still null.
        if (mMaxValue <= 0) return;

        Paint.FontMetrics fm = mGridLabelPaint.getFontMetrics();
        float top = mLabelHalfHeight;
        float bottom = mGraphHeight - top;

        for (float val : mGridLevels) {
            if (val > mMaxValue) continue;
            // Levels map linearly from bottom to top; with mMaxValue 300, level 150 gives percent
            // 0.5, a line midway.
            float percent = 1 - (val / mMaxValue);
            float lineY = top + (bottom - top) * percent;

            canvas.drawLine(mAxisLeft, lineY, mGraphWidth, lineY, mGridPaint);

            canvas.drawText(
                    String.valueOf((int) val),
                    mAxisLeft - Utils.dpToPx(4),
                    lineY - (fm.ascent + fm.descent) / 2,
                    mGridLabelPaint
            );
        }
    }

    // ====================== API ======================
    public void setGridLevels(float[] levels) {
        mGridLevels = levels;
        invalidate();
    }

    public void setShowValues(boolean show) {
        if (mShowValues == show) return;
        mShowValues = show;
        invalidate();
    }

    public void setValueTextColor(int color) {
        mValueTextPaint.setColor(color);
        invalidate();
    }

    public void setCustomBarWidth(float dp) {
        mCustomBarWidthDp = dp;
        invalidate();
    }

    /**
     * Keeps the largest column total, then builds five levels at quarters of it. Totals 120 and
     * 300 give 0, 75, 150, 225, 300; an empty or all-zero chart gives 0 to 500 in steps of 125.
     */
    protected void calculateMaxValue() {
        mMaxValue = 0;
        for (StackedBarModel m : getData()) {
            float sum = 0;
            for (BarModel bar : m.getBars()) sum += bar.getValue();
            mMaxValue = Math.max(mMaxValue, sum);
        }
        if (mMaxValue == 0) mMaxValue = 500;
        mGridLevels = new float[5];
        for (int i = 0; i < 5; i++) {
            mGridLevels[i] = mMaxValue / 4 * i;
        }
    }

    @Override
    protected void calculateBounds(float width, float height) {
        calculateMaxValue();

        Rect rect = new Rect();
        float maxLabelW = 0;
        for (float v : mGridLevels) {
            if (v > mMaxValue || v < 0) continue;
            String s = String.valueOf((int) v);
            mGridLabelPaint.getTextBounds(s, 0, s.length(), rect);
            maxLabelW = Math.max(maxLabelW, rect.width());
        }
        // Labels are right-aligned 4dp left of this margin, leaving 4dp on each side of the widest
        // one.
        mAxisLeft = maxLabelW + Utils.dpToPx(8);

        float drawW = mGraphWidth - mAxisLeft;
        float barGap, actualBarW;

        List<StackedBarModel> lists = getData();
        int dataCount = lists.size();

        if (dataCount == 0) {
            actualBarW = Utils.dpToPx(50);
            barGap = Utils.dpToPx(10);
        } else {
            if (mCustomBarWidthDp > 0) {
                actualBarW = Utils.dpToPx(mCustomBarWidthDp);
                float totalBarW = dataCount * actualBarW;
                // Requested widths that overflow become equal gapless slices; otherwise the
                // leftover space is split over dataCount + 1 gaps, e.g. drawW 300 with four 30px
                // bars gives gaps of 36.
                if (totalBarW > drawW) {
                    barGap = 0;
                    actualBarW = drawW / dataCount;
                } else {
                    barGap = (drawW - totalBarW) / (dataCount + 1);
                }
            } else {
                // With density 1, drawW 300 and four columns, this gives (300 - 100) / 4 = 50;
                // below 20dp the gaps are dropped.
                barGap = Utils.dpToPx(20);
                actualBarW = (drawW - barGap * (dataCount + 1)) / dataCount;
                if (actualBarW < Utils.dpToPx(20)) {
                    barGap = 0;
                    actualBarW = drawW / dataCount;
                }
            }
        }

        float maxDp = Utils.dpToPx(40);
        // The 50 above is capped to 40 and the gaps regrow to (300 - 160) / 5 = 28.
        if (actualBarW > maxDp) {
            actualBarW = maxDp;
            barGap = (drawW - dataCount * actualBarW) / (dataCount + 1);
        }

        // Keep room below for the lowest grid label
        float bottom = mGraphHeight - mLabelHalfHeight;
        float top = mLabelHalfHeight;
        float graphH = bottom - top;
        float maxV = mMaxValue;
        float curLeft = mAxisLeft + barGap;

        for (StackedBarModel model : lists) {
            float y = bottom;
            for (BarModel b : model.getBars()) {
                // Height is proportional to the value, e.g. graphH 200, maxV 300 and value 150
                // give 100; y then moves to this segment's top.
                float h = (b.getValue() * graphH) / maxV;
                float t = y - h;
                Rect vbr = new Rect();
                String vt = String.valueOf((int) b.getValue());
                mValueTextPaint.getTextBounds(vt, 0, vt.length(), vbr);
                // Text is shown only if values are enabled, the segment is 1.5 times the text
                // height and the bar is 1.1 times the text width.
                if (mShowValues && vbr.height() * 1.5f < y - t && vbr.width() * 1.1f < actualBarW) {
                    b.setShowValue(true);
                    b.setValueBounds(vbr);
                } else {
                    b.setShowValue(false);
                }
                b.setBarBounds(new RectF(curLeft, t, curLeft + actualBarW, y));
                y = t;
            }
            // Legend bounds span the column's width across the legend height.
            model.setLegendBounds(new RectF(curLeft, 0, curLeft + actualBarW, mLegendHeight));
            curLeft += actualBarW + barGap;
        }
        Utils.calculateLegendInformation(lists, mAxisLeft, drawW, mLegendPaint);
    }
}
