package com.midevio.phonemannager.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.databinding.DialogSetCountdownLayoutBinding;

/**
 * Sets the pause, in seconds, between two calls of the automatic call task. The value is saved as
 * a decimal string under KEY_COUNTDOWN, where AutomaticTaskActivity and AutomaticCallDialog read
 * it (10 seconds when nothing is saved).
 */
public class SetCountdownDialog extends Dialog {

    public static final String KEY_COUNTDOWN = "authCallCountdown";
    public static final int DEFAULT_SECONDS = 10;
    public static final int MIN_SECONDS = 1;
    public static final int MAX_SECONDS = 3600;

    private DialogSetCountdownLayoutBinding binding;

    public SetCountdownDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSetCountdownLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.etCountdown.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etCountdown.setHint("请输入倒计时秒数(" + MIN_SECONDS + "-" + MAX_SECONDS + ")");
        String saved = SPUtils.get(getContext(), KEY_COUNTDOWN, "").toString();
        binding.etCountdown.setText(TextUtils.isEmpty(saved) ? String.valueOf(DEFAULT_SECONDS) : saved);
        binding.etCountdown.setSelection(binding.etCountdown.getText().length());

        binding.negativeButton.setOnClickListener(v -> dismiss());
        binding.positiveButton.setOnClickListener(v -> {
            String input = binding.etCountdown.getText().toString().trim();
            int seconds;
            try {
                seconds = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                seconds = -1;
            }
            // Nothing is saved for a bad value, and the dialog stays open.
            if (seconds < MIN_SECONDS || seconds > MAX_SECONDS) {
                ToastUtils.show("请输入" + MIN_SECONDS + "-" + MAX_SECONDS + "之间的秒数");
                return;
            }
            SPUtils.put(getContext(), KEY_COUNTDOWN, String.valueOf(seconds));
            ToastUtils.show("外呼间隔已设置为" + seconds + "秒");
            dismiss();
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
