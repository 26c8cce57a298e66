package com.midevio.phonemannager.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Comparison of the date-time strings the filter screens hold.
 */
public class DateTimeUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateTimeUtils() {
    }

    /**
     * Compares two times in yyyy-MM-dd HH:mm:ss (or without seconds, or a bare date): positive
     * when dateTime1 is later, negative when earlier, 0 when equal. If either cannot be parsed the
     * two strings are compared as text, which orders these formats correctly as well.
     */
    public static int compareDateTimes(String dateTime1, String dateTime2) {
        Date d1 = parse(dateTime1);
        Date d2 = parse(dateTime2);
        if (d1 != null && d2 != null) {
            return d1.compareTo(d2);
        }
        String a = dateTime1 == null ? "" : dateTime1.trim();
        String b = dateTime2 == null ? "" : dateTime2.trim();
        return Integer.signum(a.compareTo(b));
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = format.parse(t, pos);
            if (date != null && pos.getIndex() == t.length()) {
                return date;
            }
        }
        return null;
    }
}
