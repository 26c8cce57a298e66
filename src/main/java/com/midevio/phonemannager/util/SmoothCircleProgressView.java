package com.midevio.phonemannager.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A countdown of maxSeconds drawn as a ring that empties smoothly, with the seconds left in the
 * middle. It runs on the main thread's Handler and wall-clock time, so it keeps time whatever the
 * system animation scale is.
 *
 * The listener hears onProgressUpdate(secondsLeft, secondsElapsed) once per whole second and, at
 * the end, onProgressUpdate(0, maxSeconds) followed by onFinished(). The second argument reaches
 * maxSeconds only on that last call, which is how AutomaticTaskActivity tells that the countdown
 * has run out.
 */
public class SmoothCircleProgressView extends View {

    private static final long FRAME_MILLIS = 16;
    private static final int DEFAULT_MAX_SECONDS = 10;
    private static final int DEFAULT_SIZE_DP = 120;

    /**
     * Milliseconds already counted when the countdown was paused, so resume() can continue from
     * there. 0 when there is nothing to resume: never started, running, finished or restarted.
     */
    public long resumeTime;

    private int maxSeconds = DEFAULT_MAX_SECONDS;
    private ProgressListener progressListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    /** Milliseconds counted before the current run started. */
    private long elapsedBeforeRun;
    /** SystemClock.uptimeMillis() when the current run started. */
    private long runStartedAt;
    /** Whole seconds already reported to the listener. */
    private int reportedSeconds;
    /** Milliseconds counted so far; drives the drawing. */
    private long elapsedMillis;
    /** Bumped each time a run starts, so a tick can tell that a newer run has taken over. */
    private int runId;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public SmoothCircleProgressView(Context context) {
        this(context, null);
    }

    public SmoothCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#E5E8EF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#463CDB"));
        textPaint.setColor(Color.parseColor("#463CDB"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Length of the countdown in seconds. Takes effect from the next start(). */
    public void setMaxSeconds(int maxSeconds) {
        this.maxSeconds = Math.max(0, maxSeconds);
        if (!running) {
            invalidate();
        }
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /** Starts the countdown from the beginning, dropping any paused or running one. */
    public void start() {
        handler.removeCallbacks(ticker);
        resumeTime = 0;
        reportedSeconds = 0;
        runFrom(0);
    }

    /**
     * Stops a running countdown and keeps where it got to in resumeTime. Does nothing when the
     * countdown is not running.
     */
    public void pause() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(ticker);
        running = false;
        elapsedMillis = currentElapsed();
        // At least 1, so a pause in the very first millisecond still counts as paused.
        resumeTime = Math.max(1, elapsedMillis);
        invalidate();
    }

    /** Continues a paused countdown. Does nothing when it is running or nothing was paused. */
    public void resume() {
        if (running || resumeTime <= 0) {
            return;
        }
        long from = resumeTime;
        resumeTime = 0;
        runFrom(from);
    }

    private void runFrom(long elapsed) {
        elapsedBeforeRun = elapsed;
        elapsedMillis = elapsed;
        runStartedAt = SystemClock.uptimeMillis();
        running = true;
        runId++;
        invalidate();
        tick();
    }

    private long currentElapsed() {
        return elapsedBeforeRun + (SystemClock.uptimeMillis() - runStartedAt);
    }

    private void tick() {
        if (!running) {
            return;
        }
        long total = maxSeconds * 1000L;
        elapsedMillis = Math.min(currentElapsed(), total);
        int wholeSeconds = (int) (elapsedMillis / 1000);
        int run = runId;
        // Seconds before the last one; the last is reported together with the finish below.
        while (reportedSeconds < wholeSeconds && reportedSeconds + 1 < maxSeconds && running
                && run == runId) {
            reportedSeconds++;
            if (progressListener != null) {
                progressListener.onProgressUpdate(maxSeconds - reportedSeconds, reportedSeconds);
            }
        }
        if (!running || run != runId) {
            // The listener paused or restarted the countdown.
            return;
        }
        invalidate();
        if (elapsedMillis >= total) {
            finish();
        } else {
            handler.postDelayed(ticker, FRAME_MILLIS);
        }
    }

    private void finish() {
        running = false;
        resumeTime = 0;
        reportedSeconds = maxSeconds;
        elapsedMillis = maxSeconds * 1000L;
        invalidate();
        ProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgressUpdate(0, maxSeconds);
            listener.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The countdown must not outlive the screen.
        handler.removeCallbacks(ticker);
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int w = resolveSize(size, widthMeasureSpec);
        int h = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float stroke = size / 14f;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float r = size / 2f - stroke;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);

        canvas.drawArc(arcRect, 0, 360, false, trackPaint);
        long total = maxSeconds * 1000L;
        float remainingFraction = total <= 0 ? 0f : 1f - Math.min(1f, elapsedMillis / (float) total);
        if (remainingFraction > 0f) {
            // The remaining time, clockwise from 12 o'clock.
            canvas.drawArc(arcRect, -90f, 360f * remainingFraction, false, progressPaint);
        }

        long remainingMillis = Math.max(0, total - elapsedMillis);
        int secondsLeft = (int) ((remainingMillis + 999) / 1000);
        textPaint.setTextSize(size / 3.5f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = cy - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(String.valueOf(secondsLeft), cx, baseline, textPaint);
        labelPaint.setTextSize(size / 10f);
        canvas.drawText("秒", cx, baseline + size / 6f, labelPaint);
    }

    public interface ProgressListener {
        /**
         * Once per whole second: seconds left and seconds elapsed. The last call, at the end, is
         * (0, maxSeconds).
         */
        void onProgressUpdate(float seconds, float max);

        /** After the last onProgressUpdate, when the countdown has run out. */
        void onFinished();
    }
}
