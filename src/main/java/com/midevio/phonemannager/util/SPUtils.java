package com.midevio.phonemannager.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SharedPreferences access by value type, plus the small string and date helpers the screens
 * share. Values live in the same file as MyApplication.getSp().
 */
public class SPUtils {
    private static final String TAG = "SPUtils";

    /** The preferences file; MyApplication.getSp() opens the same one. */
    public static final String FILE_NAME = "app_settings";

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern MOBILE_IN_TEXT = Pattern.compile("(?:\\+?86)?(1[3-9]\\d{9})(?!\\d)");
    private static final Pattern NUMBER_IN_TEXT = Pattern.compile("\\+?\\d{3,20}");
    /** A dial prefix: digits and the dial-pad symbols only; empty means no prefix. */
    private static final Pattern PREFIX = Pattern.compile("^[0-9+*#]{0,20}$");

    private static final String[] TIME_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm",
            "yyyy-MM-dd",
            "yyyy/MM/dd"
    };

    private SPUtils() {
    }

    private static SharedPreferences sp(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key with the type of the value: String, Integer, Long, Boolean and Float
     * keep their type, anything else is stored as its toString(). A null value removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Reads key and returns it with the type of defaultObject (String, Integer, Long, Boolean or
     * Float), so callers can cast the result. A missing key gives defaultObject. A value stored
     * with another type is converted when it can be (a number stored as int read as long, a
     * number kept as text, ...), otherwise defaultObject is returned.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        Object stored = sp(context).getAll().get(key);
        if (stored == null) {
            return defaultObject;
        }
        if (defaultObject == null || defaultObject.getClass().isInstance(stored)) {
            return stored;
        }
        try {
            if (defaultObject instanceof String) {
                return String.valueOf(stored);
            } else if (defaultObject instanceof Integer) {
                return stored instanceof Number ? ((Number) stored).intValue()
                        : Integer.parseInt(stored.toString().trim());
            } else if (defaultObject instanceof Long) {
                return stored instanceof Number ? ((Number) stored).longValue()
                        : Long.parseLong(stored.toString().trim());
            } else if (defaultObject instanceof Float) {
                return stored instanceof Number ? ((Number) stored).floatValue()
                        : Float.parseFloat(stored.toString().trim());
            } else if (defaultObject instanceof Boolean) {
                return Boolean.parseBoolean(stored.toString().trim());
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "get: " + key + " holds " + stored + ", using the default");
        }
        return defaultObject;
    }

    /**
     * Masks the four middle digits: 13812345678 gives 138****5678. Numbers shorter than seven
     * characters are returned unchanged, null gives "".
     */
    public static String encryptPhoneMiddleFour(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.trim();
        if (p.length() < 7) {
            return p;
        }
        int start = (p.length() - 4) / 2;
        return p.substring(0, start) + "****" + p.substring(start + 4);
    }

    /**
     * Puts text on the system clipboard as plain text.
     */
    public static void copyToClipboard(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("phone", text));
        }
    }

    /**
     * The phone number in the current clipboard text: a mainland mobile number when there is one
     * (a +86/86 prefix is dropped), otherwise the first run of 3 to 20 digits. Spaces and dashes
     * inside the number are ignored. Returns "" when the clipboard holds no number.
     */
    public static String getRecentPhoneNumberFromClipboard(Context context) {
        if (context == null) {
            return "";
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String compact = text.toString().replaceAll("[\\s\\-()（）]", "");
        Matcher mobile = MOBILE_IN_TEXT.matcher(compact);
        if (mobile.find()) {
            return mobile.group(1);
        }
        Matcher number = NUMBER_IN_TEXT.matcher(compact);
        if (number.find()) {
            return number.group();
        }
        return "";
    }

    /**
     * True for an 11-digit mainland mobile number (1[3-9] followed by nine digits).
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * True for a dial prefix: up to 20 characters of digits, '+', '*' or '#'. The empty string
     * passes too, so a saved prefix can be cleared; null does not.
     */
    public static boolean isValidString(String str) {
        return str != null && PREFIX.matcher(str).matches();
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * The days left until dueTime (yyyy-MM-dd[ HH:mm:ss]), counted in calendar days: "剩余N天",
     * "今日到期" on the due day and "已到期" after it. Returns "" when dueTime cannot be read.
     */
    public static String getRemainingDays(String dueTime) {
        Date due = parseTime(dueTime);
        if (due == null) {
            return "";
        }
        Calendar dueDay = startOfDay(due);
        Calendar today = startOfDay(new Date());
        long diff = dueDay.getTimeInMillis() - today.getTimeInMillis();
        // Rounded so that a daylight-saving hour does not shift the count.
        long days = Math.round(diff / (24d * 60 * 60 * 1000));
        if (days > 0) {
            return "剩余" + days + "天";
        } else if (days == 0) {
            return "今日到期";
        }
        return "已到期";
    }

    /**
     * Joins the non-empty entries with commas: [a, b] gives "a,b". A null list gives "".
     */
    public static String collectionToCommaString(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Labels ("M月") of the current month and the four before it. Index n is the month n months
     * back, so index 0 is the current month, matching DateUtils.getYearMonthBefore(n).
     */
    public static List<String> getRecentFiveMonths() {
        List<String> months = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            int[] ym = DateUtils.getYearMonthBefore(i);
            months.add(ym[1] + "月");
        }
        return months;
    }

    /**
     * {previous month, current month} as "M月" labels, previous first.
     */
    public static String[] getCurrentAndPreviousMonthLabels() {
        int[] previous = DateUtils.getYearMonthBefore(1);
        int[] current = DateUtils.getYearMonthBefore(0);
        return new String[]{previous[1] + "月", current[1] + "月"};
    }

    /**
     * Normalises a time string for display as yyyy-MM-dd HH:mm:ss. ISO forms such as
     * 2024-05-01T10:20:30.000 and epoch milliseconds or seconds are accepted; anything else is
     * returned unchanged.
     */
    public static String formatTimeString(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parseTime(time);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * Seconds as Chinese hours, minutes and seconds: "45" gives "45秒", "125" gives "2分5秒",
     * "3725" gives "1小时2分5秒". Text that is not a number is returned unchanged.
     */
    public static String formatSecondsToChineseHMS(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            int total = (int) Double.parseDouble(seconds.trim());
            return DateUtils.formatSecondsWithTimeUnit(total);
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * A call duration as mm:ss, or H:mm:ss from one hour on: 65 gives "01:05", 3725 gives
     * "1:02:05". Zero or less gives "" (no talk time).
     */
    public static String formatTime(int seconds) {
        if (seconds <= 0) {
            return "";
        }
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    private static Date parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        if (t.matches("\\d{10}|\\d{13}")) {
            long value = Long.parseLong(t);
            return new Date(t.length() == 10 ? value * 1000 : value);
        }
        for (String pattern : TIME_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = format.parse(t, pos);
            // The whole text must be used, except for a trailing zone such as "Z" or "+08:00".
            if (date != null && (pos.getIndex() == t.length()
                    || t.substring(pos.getIndex()).matches("Z|[+-]\\d{2}:?\\d{2}"))) {
                return date;
            }
        }
        return null;
    }

    private static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
