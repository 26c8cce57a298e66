/*
 * Shows a full-width confirmation dialog with a caller-supplied title, message and two button
 * labels, and tells the listener set through setOnListener which button was pressed.
 */
package com.midevio.phonemannager.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.midevio.phonemannager.R;

/**
 * 通用dialog
 * 两个按钮
 */
public class DialogUtil extends Dialog {

    private OnListener mListener;

    public DialogUtil(Context context, String title, String content, String negativeButtonText, String positiveButtonText) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_util_layout);

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView positiveButton = findViewById(R.id.positiveButton);
        TextView negativeButton = findViewById(R.id.negativeButton);
        // The texts are set as given; a null label shows an empty button.
        tv_title.setText(title);
        tv_content.setText(content);
        negativeButton.setText(negativeButtonText);
        positiveButton.setText(positiveButtonText);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        // Both buttons call the listener and then close the dialog; with no listener they only
        // close it. Closing the dialog any other way, such as with the back key, calls neither
        // method.
        negativeButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onNegative();
            }
            dismiss();
        });

        positiveButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPositive();
            }
            dismiss();
        });
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public DialogUtil setOnListener(OnListener onListener) {
        this.mListener = onListener;
        return this;
    }

    public interface OnListener {
        void onNegative();

        void onPositive();
    }
}
