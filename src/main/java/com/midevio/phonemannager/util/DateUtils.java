package com.midevio.phonemannager.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Current-time strings for the websocket events and the millisecond ranges (day, month) that the
 * local call-log queries use. Every range is inclusive at both ends, as greenDAO's between() is.
 */
public class DateUtils {

    private DateUtils() {
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** Now as yyyy-MM-dd HH:mm:ss.SSS (milliseconds after a dot). */
    public static String getCurrentTimedot() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    /** 00:00:00.000 today, in epoch milliseconds. */
    public static long getCurrentDayStartTime() {
        return dayStart(Calendar.getInstance()).getTimeInMillis();
    }

    /** 23:59:59.999 today, in epoch milliseconds. */
    public static long getCurrentDayEndTime() {
        return dayEnd(Calendar.getInstance()).getTimeInMillis();
    }

    public static long getYesterdayDayStartTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return dayStart(c).getTimeInMillis();
    }

    public static long getYesterdayDayEndTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return dayEnd(c).getTimeInMillis();
    }

    /** The first millisecond of the current month. */
    public static long getCurrentMonthStartTime() {
        Calendar c = Calendar.getInstance();
        return getSpecifiedMonthStartTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    /** The last millisecond of the current month. */
    public static long getCurrentMonthEndTime() {
        Calendar c = Calendar.getInstance();
        return getSpecifiedMonthEndTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    /**
     * {year, month} of the month monthsBack months before the current one, month counted 1..12.
     * 0 is the current month; going back from January crosses into the previous year.
     */
    public static int[] getYearMonthBefore(int monthsBack) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -monthsBack);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1};
    }

    /** The first millisecond of month (1..12) of year. */
    public static long getSpecifiedMonthStartTime(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The last millisecond of month (1..12) of year. */
    public static long getSpecifiedMonthEndTime(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis() - 1;
    }

    /**
     * Seconds with Chinese units, leaving out leading zero units: 45 gives "45秒", 125 gives
     * "2分5秒", 3725 gives "1小时2分5秒". Zero or less gives "0秒".
     */
    public static String formatSecondsWithTimeUnit(int seconds) {
        if (seconds <= 0) {
            return "0秒";
        }
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(h).append("小时");
        }
        if (h > 0 || m > 0) {
            sb.append(m).append("分");
        }
        sb.append(s).append("秒");
        return sb.toString();
    }

    private static Calendar dayStart(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Calendar dayEnd(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c;
    }
}
