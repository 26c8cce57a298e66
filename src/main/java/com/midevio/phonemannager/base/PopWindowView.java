package com.midevio.phonemannager.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow around a content view: focusable, dismissed by a tap outside or Back, with a
 * transparent background. showUp2 places it above an anchor.
 */
public class PopWindowView extends PopupWindow {

    private final Context context;

    public PopWindowView(Context context, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setOutsideTouchable(true);
        setTouchable(true);
        // A background is needed for outside taps and Back to dismiss on older versions.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Shows the popup with its bottom edge at the anchor's top edge, moved right by xOff and down
     * by yOff pixels: x = anchor left + xOff, y = anchor top - popup height + yOff. The result is
     * kept on screen, so a popup as tall as the screen starts at the top.
     */
    public void showUp2(View anchor, int xOff, int yOff) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        int popupWidth = getWidth();
        int popupHeight = getHeight();
        if (popupWidth <= 0 || popupHeight <= 0) {
            View content = getContentView();
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (popupWidth <= 0) {
                popupWidth = content.getMeasuredWidth();
            }
            if (popupHeight <= 0) {
                popupHeight = content.getMeasuredHeight();
            }
        }

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        int x = location[0] + xOff;
        int y = location[1] - popupHeight + yOff;
        x = Math.max(0, Math.min(x, screenWidth - popupWidth));
        y = Math.max(0, Math.min(y, screenHeight - popupHeight));
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
