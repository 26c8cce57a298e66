/*
 * Provides two dialogs, chosen by constructor: a titled dialog with three buttons, and an input
 * dialog for a phone number and a name. Each constructor loads its own layout and fills only its
 * own view fields, so the other variant's fields stay null. The three-button dialog reports
 * through setOnThreeButtonListener and the input dialog through setOnListener. Every button calls
 * its listener, if one is set, and then closes the dialog.
 */
package com.midevio.phonemannager.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.midevio.phonemannager.R;

/**
 * 自定义dialog
 */
public class CustomDialog extends Dialog {

    private TextView positiveButton, negativeButton;
    private TextView btnLeft, btnCenter, btnRight;

    private EditText et_phone, et_name;
    private OnListener mListener;
    private OnThreeButtonListener mThreeListener;

    /**
     * 三按钮 Dialog 构造方法
     */
    public CustomDialog(Context context, String title, String leftText, String centerText, String rightText) {
        super(context, R.style.CustomDialog);
        
        // 加载三按钮布局
        setContentView(R.layout.dialog_three_button);
        
        // 初始化控件
        TextView tvTitle = findViewById(R.id.tv_title);
        btnLeft = findViewById(R.id.btn_left);
        btnCenter = findViewById(R.id.btn_center);
        btnRight = findViewById(R.id.btn_right);
        
        // 设置标题和按钮文本
        tvTitle.setText(title);
        btnLeft.setText(leftText);
        btnCenter.setText(centerText);
        btnRight.setText(rightText);
        
        Window window = getWindow();
        if (window != null) {
            // 设置白色圆角背景
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            // Sizes are in dp and are multiplied by screen density. At density 3.0 the 24 dp
            // radius is 72 px and the 280 dp width set below is 840 px. The new window background
            // gives the white rounded card.
            background.setCornerRadius(24 * context.getResources().getDisplayMetrics().density); // 圆角
            background.setColor(0xFFFFFFFF);
            window.setBackgroundDrawable(background);
            
            // 设置dialog宽度
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (280 * context.getResources().getDisplayMetrics().density); // 设置宽度
            window.setAttributes(params);
        }
        
        // 设置按钮背景色
        setRoundBg(btnLeft, 0xFFF5F7FA); // 浅灰蓝色背景
        setRoundBg(btnCenter, 0xFFFFF2F2); // 浅粉色背景
        setRoundBg(btnRight, 0xFFF5F7FA); // 浅灰蓝色背景
        
        // The listener runs before dismiss, so the dialog is still showing while it runs.
        btnLeft.setOnClickListener(v -> {
            if (mThreeListener != null) {
                mThreeListener.onLeftClick();
            }
            dismiss();
        });
        
        btnCenter.setOnClickListener(v -> {
            if (mThreeListener != null) {
                mThreeListener.onCenterClick();
            }
            dismiss();
        });
        btnRight.setOnClickListener(v -> {
            if (mThreeListener != null) {
                mThreeListener.onRightClick();
            }
            dismiss();
        });
    }
    
    /**
     * 设置圆角背景
     */
    private void setRoundBg(View view, int color) {
        // Each view gets a new drawable, so the buttons can have different colors. Colors are ARGB
        // with full alpha.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(22 * getContext().getResources().getDisplayMetrics().density); // 圆角
        background.setColor(color);
        view.setBackground(background);
    }
    
    /**
     * 设置三按钮点击监听器
     */
    public CustomDialog setOnThreeButtonListener(OnThreeButtonListener onListener) {
        this.mThreeListener = onListener;
        return this;
    }

    /**
     * Input dialog at full width. The phone number is required and the name is optional.
     */
    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_custom_input_layout);

        et_phone = findViewById(R.id.et_phone);
        et_name = findViewById(R.id.et_name);
        negativeButton = findViewById(R.id.negativeButton);
        positiveButton = findViewById(R.id.positiveButton);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        negativeButton.setOnClickListener(v -> {
            dismiss();
        });

        // Only the phone field is checked: if it is empty, a toast is shown and the dialog stays
        // open. An empty name is passed on as an empty string. With no listener, the dialog closes
        // without checking.
        positiveButton.setOnClickListener(v -> {
            if (mListener != null) {
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                String name = et_name.getText().toString();
                mListener.onClick(phone, name);
            }
            dismiss();
        });
    }

    /**
     * Used only by the input dialog; the three-button dialog never calls this listener.
     */
    public CustomDialog setOnListener(OnListener onListener) {
        this.mListener = onListener;
        return this;
    }

    public interface OnListener {
        void onClick(String phone, String name);
    }
    
    /**
     * 三按钮点击监听器接口
     */
    public interface OnThreeButtonListener {
        void onLeftClick();
        void onCenterClick();
        void onRightClick();
    }
}
