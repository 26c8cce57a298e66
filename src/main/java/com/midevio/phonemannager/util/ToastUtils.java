/*
 * Shows toasts through one Toast instance held in a static field. Reusing it means a new message
 * replaces the previous text instead of stacking a new toast. init must run before show(int) or
 * error, which use the stored context. The other methods take a context or get one from
 * MyApplication. Colored messages are wrapped in a SpannableString. cancel drops the shared
 * instance, so the next call builds a fresh one.
 */
package com.midevio.phonemannager.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.CustomToast;

public class ToastUtils {

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static Toast toast;
    private static CustomToast customToast;
    private static Context context;


    /**
     * Holds a color resource id, not a color value. showToast resolves it through
     * ContextCompat.getColor.
     */
    private static int messageColor = R.color.black;

    public static void init(Context c) {
        context = c;
    }

    public static void show(int resId) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT, messageColor);
    }

    public static void show(String s) {
        // This method does not use the shared toast, so its toast can appear alongside one shown
        // by the other methods.
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message, int dur, int color) {
        SpannableString colorSpannableString = new SpannableString(message);
        // The span covers the whole message, from index 0 to its length.
        colorSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, colorSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (null == toast) {
            toast = Toast.makeText(context, colorSpannableString, dur);
        } else {
            toast.setText(colorSpannableString);
            toast.setDuration(dur);
        }
        //设置toast背景
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.toast_frame_style);
        }
        // A gravity set here or in showCenterToast stays on the shared toast. showToast(Context,
        // String) therefore shows at whichever position was set last.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (200));
        toast.show();
    }

    public static void error(String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT, R.color.red);
    }

    public static void showToast(Context context, String text, boolean isShowMask) {
        if (null == customToast) {
            // The CustomToast is built only while the field is null, so the context passed on
            // later calls is not used to build it.
            customToast = new CustomToast(context);
        }
        customToast.show(text, isShowMask);
    }

    public static void showToast(Context context, String text) {
        if (null == toast) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }


    public static void showCenterToast(String txt) {
        Context ct = MyApplication.getInstance().getContext();
        if (null == toast) {
            toast = Toast.makeText(ct, txt, Toast.LENGTH_LONG);
        } else {
            toast.setText(txt);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    public static void cancel() {
        if (null != toast) {
            // Nulling the field makes the next call create a new Toast with default settings.
            toast.cancel();
            toast = null;
        }
    }
}
