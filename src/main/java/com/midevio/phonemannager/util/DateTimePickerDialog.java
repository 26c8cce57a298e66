package com.midevio.phonemannager.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.databinding.DialogDatetimePickerBinding;

import java.util.Calendar;

/**
 * Picks a date and a time (24-hour, to the minute) in one dialog. Confirm hands the choice to the
 * listener with seconds set to 0 and closes; cancel just closes.
 */
public class DateTimePickerDialog extends Dialog {

    private final Calendar initial;
    private final OnDateTimeSetListener listener;
    private DialogDatetimePickerBinding binding;

    public DateTimePickerDialog(@NonNull Context context, OnDateTimeSetListener listener) {
        this(context, Calendar.getInstance(), listener);
    }

    public DateTimePickerDialog(@NonNull Context context, Calendar initialDateTime, OnDateTimeSetListener listener) {
        super(context, R.style.CustomDialog);
        this.initial = initialDateTime == null ? Calendar.getInstance() : (Calendar) initialDateTime.clone();
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDatetimePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH), null);
        binding.timePicker.setIs24HourView(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
            binding.timePicker.setMinute(initial.get(Calendar.MINUTE));
        } else {
            binding.timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
            binding.timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
        }

        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDateTimeSet(getSelectedDateTime());
            }
            dismiss();
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /** The date and time now shown by the pickers, seconds and milliseconds 0. */
    public Calendar getSelectedDateTime() {
        int hour;
        int minute;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour = binding.timePicker.getHour();
            minute = binding.timePicker.getMinute();
        } else {
            hour = binding.timePicker.getCurrentHour();
            minute = binding.timePicker.getCurrentMinute();
        }
        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(binding.datePicker.getYear(), binding.datePicker.getMonth(),
                binding.datePicker.getDayOfMonth(), hour, minute, 0);
        selected.set(Calendar.MILLISECOND, 0);
        return selected;
    }

    public interface OnDateTimeSetListener {
        void onDateTimeSet(Calendar selectedDateTime);
    }
}
