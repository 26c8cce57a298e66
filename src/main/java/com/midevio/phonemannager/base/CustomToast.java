package com.midevio.phonemannager.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.databinding.ToastCustomBinding;
import com.midevio.phonemannager.util.ActivityManager;

/**
 * A smiling-face toast. As a view (smileView in toast_custom) it draws the face, whose smile is
 * drawn in when it appears. As a controller, show(text, isShowMask) puts toast_custom with the text
 * in the middle of the current screen for SHOW_MILLIS; with isShowMask the screen behind is dimmed
 * and taps on it are swallowed while the toast is up. Without an open activity it falls back to a
 * system Toast (no mask then).
 */
public class CustomToast extends View {

    public static final long SHOW_MILLIS = 2000;
    private static final int MASK_COLOR = 0x66000000;
    private static final int FACE_COLOR = Color.WHITE;
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eyePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF faceRect = new RectF();
    private final RectF smileRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = this::hide;

    /** 0..1: how much of the smile is drawn. */
    private float smileProgress = 1f;
    private ValueAnimator smileAnimator;
    private FrameLayout currentOverlay;
    private Toast currentToast;

    public CustomToast(Context context) {
        this(context, null);
    }

    public CustomToast(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToast(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        facePaint.setStyle(Paint.Style.STROKE);
        facePaint.setStrokeCap(Paint.Cap.ROUND);
        facePaint.setColor(FACE_COLOR);
        eyePaint.setStyle(Paint.Style.FILL);
        eyePaint.setColor(FACE_COLOR);
    }

    /**
     * Shows text as a toast in the middle of the screen for SHOW_MILLIS. A toast still on screen
     * is replaced. With isShowMask the rest of the screen is dimmed and does not take taps.
     */
    public void show(String text, boolean isShowMask) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> show(text, isShowMask));
            return;
        }
        hide();
        Context context = getContext();
        Activity host = findHost(context);
        Context uiContext = host != null ? host : context;

        ToastCustomBinding binding = ToastCustomBinding.inflate(LayoutInflater.from(uiContext));
        LinearLayout card = binding.getRoot();
        int padding = dp(16);
        card.setPadding(padding, padding, padding, padding);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundResource(R.drawable.toast_frame_style);
        binding.ivImg.setVisibility(GONE);
        binding.tvMsg.setTextColor(Color.WHITE);
        binding.tvMsg.setText(text == null ? "" : text);

        if (host != null) {
            FrameLayout overlay = new FrameLayout(host);
            if (isShowMask) {
                overlay.setBackgroundColor(MASK_COLOR);
                overlay.setClickable(true);
            }
            overlay.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            currentOverlay = overlay;
            handler.postDelayed(hideRunnable, SHOW_MILLIS);
        } else {
            Toast toast = new Toast(context.getApplicationContext());
            toast.setView(card);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            currentToast = toast;
        }
    }

    /** Removes the toast shown by show(), if it is still up. */
    public void hide() {
        handler.removeCallbacks(hideRunnable);
        if (currentOverlay != null) {
            ViewGroup parent = (ViewGroup) currentOverlay.getParent();
            if (parent != null) {
                parent.removeView(currentOverlay);
            }
            currentOverlay = null;
        }
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    /**
     * The activity to draw in: the one this view was created with while it is open, else the
     * newest open activity, else null.
     */
    private static Activity findHost(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                Activity activity = (Activity) c;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
                break;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        Activity current = ActivityManager.currentActivity();
        return current != null && !current.isFinishing() && !current.isDestroyed() ? current : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The smile is drawn in each time the face appears.
        smileAnimator = ValueAnimator.ofFloat(0f, 1f);
        smileAnimator.setDuration(600);
        smileAnimator.setInterpolator(new DecelerateInterpolator());
        smileAnimator.addUpdateListener(animation -> {
            smileProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        smileAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (smileAnimator != null) {
            smileAnimator.cancel();
            smileAnimator = null;
        }
        smileProgress = 1f;
        super.onDetachedFromWindow();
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
        float stroke = Math.max(2f, size / 14f);
        facePaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float r = size / 2f - stroke;

        faceRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(faceRect, facePaint);

        float eyeR = stroke * 0.9f;
        canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, eyeR, eyePaint);
        canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, eyeR, eyePaint);

        float sr = r * 0.55f;
        smileRect.set(cx - sr, cy - sr, cx + sr, cy + sr);
        // A 140 degree arc under the centre, drawn from its left end.
        float sweep = 140f * smileProgress;
        canvas.drawArc(smileRect, 20f + (140f - sweep), sweep, false, facePaint);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
