/*
 * Opens a date-time picker dialog for a TextView and writes the chosen moment back into it as
 * yyyy-MM-dd HH:mm:ss. The three-argument overload first parses the given current value, so a
 * value picked earlier reopens at that moment.
 */
package com.midevio.phonemannager.util;

import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择器工具类
 */
public class DatePickerHelper {
    private Context context;
    private Calendar calendar;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat dateTimeFormat;
    
    public DatePickerHelper(Context context) {
        this.context = context;
        this.calendar = Calendar.getInstance();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // One pattern both parses the starting value and formats the result, so text written here
        // can be read back by the three-argument overload.
        this.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }
    
    /**
     * 显示日期时间选择器
     */
    public void showDateTimePicker(TextView textView, String currentDateTime) {
        DateTimePickerDialog dialog = new DateTimePickerDialog(context, new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(Calendar selectedDateTime) {
                String dateTimeText = dateTimeFormat.format(selectedDateTime.getTime());
                textView.setText(dateTimeText);
            }
        });
        dialog.show();
    }
    
    /**
     * 显示带初始值的日期时间选择器
     */
    public void showDateTimePicker(TextView textView, String currentDateTime, String tag) {
        Calendar initialDateTime = Calendar.getInstance();
        
        // 如果有当前日期时间，尝试解析并设置为初始值
        if (currentDateTime != null && !currentDateTime.isEmpty()) {
            try {
                Calendar tempCalendar = Calendar.getInstance();
                // The input must match yyyy-MM-dd HH:mm:ss. A value that holds only the date part
                // fails to parse, and the picker then opens at the current time.
                tempCalendar.setTime(dateTimeFormat.parse(currentDateTime));
                initialDateTime = tempCalendar;
            } catch (Exception e) {
                // 解析失败，使用当前时间
            }
        }
        
        // Parsing into a separate Calendar means a failed parse leaves initialDateTime at the
        // current time.
        DateTimePickerDialog dialog = new DateTimePickerDialog(context, initialDateTime, new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(Calendar selectedDateTime) {
                String dateTimeText = dateTimeFormat.format(selectedDateTime.getTime());
                textView.setText(dateTimeText);
            }
        });
        dialog.show();
    }
    
    /**
     * 显示日期选择器（空实现）
     */
    public void showDatePicker(TextView textView, String dateString) {
    }
}
