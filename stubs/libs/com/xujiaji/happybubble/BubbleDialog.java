// Stand-in for HappyBubble (com.xujiaji.happybubble): holds only the members the app calls.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A dialog whose content sits in a rounded white "bubble" on a transparent window. The window is
 * centred and moved by the offsets given. Setters return the dialog so they can be chained.
 */
public class BubbleDialog extends Dialog {

    private final FrameLayout bubble;
    private boolean calBar;
    private int offsetX;
    private int offsetY;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bubble = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        bubble.setBackground(background);
        int padding = Math.round(dp(8));
        bubble.setPadding(padding, padding, padding, padding);
        setContentView(bubble);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        applyPosition();
    }

    /**
     * Whether the status bar's height is taken off the vertical offset, for offsets measured from
     * the top of the screen rather than from below the status bar.
     */
    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        applyPosition();
        return this;
    }

    /** Makes the bubble itself transparent too (no white background, no padding). */
    public BubbleDialog setTransParentBackground() {
        bubble.setBackground(null);
        bubble.setPadding(0, 0, 0, 0);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    /** Horizontal shift of the dialog from the centre, in px (positive = right). */
    public BubbleDialog setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        applyPosition();
        return this;
    }

    /** Vertical shift of the dialog from the centre, in px (positive = down). */
    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        applyPosition();
        return this;
    }

    /** Puts {@code view} in the bubble, replacing what was there. */
    public BubbleDialog addContentView(View view) {
        bubble.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            bubble.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    private void applyPosition() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.x = offsetX;
        params.y = offsetY - (calBar ? statusBarHeight() : 0);
        window.setAttributes(params);
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
