/*
 * Builds date strings from the device clock, and compares or measures dates given as yyyy-MM-dd
 * strings. Each method creates its own Calendar and SimpleDateFormat, so the class holds no state.
 * Results use the default time zone, except in getDaysBetween, which parses in UTC.
 */
package com.midevio.phonemannager.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日历工具类
 */
public class CalendarUtils {
    
    /**
     * 获取当前日期字符串 (yyyy-MM-dd)
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }
    
    /**
     * 获取当前日期时间字符串 (yyyy-MM-dd HH:mm:ss)
     */
    public static String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }
    
    /**
     * 获取指定模式的日期字符串
     */
    public static String getFormattedDate(String pattern) {
        // The pattern goes straight to SimpleDateFormat, so an invalid pattern throws
        // IllegalArgumentException to the caller.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(calendar.getTime());
    }
    
    /**
     * 获取指定天数后的日期
     */
    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // A negative value goes back in time, and the year rolls over: 5 days after the 29th of
        // December is the 3rd of January of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }
    
    /**
     * 获取指定月数后的日期
     */
    public static String getDateAfterMonths(int months) {
        Calendar calendar = Calendar.getInstance();
        // If the target month is shorter, the day is clamped to its last day. For example, the
        // 31st of January plus one month gives the last day of February.
        calendar.add(Calendar.MONTH, months);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }
    
    /**
     * 获取本周的第一天（周一）
     */
    public static String getFirstDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        // The week is taken as starting on Monday whatever the locale says, so a Sunday gives the
        // Monday before it.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }
    
    /**
     * 获取本月的第一天
     */
    public static String getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }
    
    /**
     * 获取本季度的第一天
     */
    public static String getFirstDayOfQuarter() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        // MONTH is zero-based, so August (7) gives 7 / 3 * 3 = 6, which is July, the first month
        // of the third quarter.
        int quarterFirstMonth = (month / 3) * 3;
        calendar.set(Calendar.MONTH, quarterFirstMonth);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }
    
    /**
     * 获取本年的第一天
     */
    public static String getFirstDayOfYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(calendar.getTime());
    }
    
    /**
     * 比较两个日期的大小
     * @return -1: date1 < date2, 0: date1 == date2, 1: date1 > date2
     */
    public static int compareDates(String date1, String date2) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            java.util.Date d1 = formatter.parse(date1);
            java.util.Date d2 = formatter.parse(date2);
            // compareTo gives exactly -1, 0 or 1. A string that fails to parse also returns 0, the
            // same as equal dates. parse ignores any text after the date, such as a time.
            return d1.compareTo(d2);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    
    /**
     * 获取两个日期之间的天数差
     */
    public static long getDaysBetween(String date1, String date2) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Parsing in UTC stops a daylight-saving day, which is 23 hours long, from rounding
            // the result down by one.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            java.util.Date d1 = formatter.parse(date1);
            java.util.Date d2 = formatter.parse(date2);
            long diff = Math.abs(d1.getTime() - d2.getTime());
            // The difference is absolute, so argument order does not matter: two dates two days
            // apart give 2 either way. A parse failure returns 0, the same as for equal dates.
            return diff / (1000 * 60 * 60 * 24);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    
    /**
     * 检查日期是否在范围内
     */
    public static boolean isDateInRange(String dateStr, String startDate, String endDate) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            java.util.Date date = formatter.parse(dateStr);
            java.util.Date start = formatter.parse(startDate);
            java.util.Date end = formatter.parse(endDate);
            
            // Both ends are inclusive. If startDate is after endDate, no date is in range, and any
            // parse failure also counts as out of range.
            return !date.before(start) && !date.after(end);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
