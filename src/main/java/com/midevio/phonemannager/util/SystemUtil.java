package com.midevio.phonemannager.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * Device and app facts sent with login/registration (brand, model, version, device id, storage)
 * and a few system helpers.
 */
public class SystemUtil {
    private static final String TAG = "SystemUtil";
    /** SPUtils key of the device id once it has been worked out. */
    private static final String KEY_DEVICE_ID = "device_openid";
    /** The ANDROID_ID some old devices share, useless as an id. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private SystemUtil() {
    }

    /**
     * Hides the soft keyboard of activity, whichever view holds the focus.
     */
    public static void onHideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The device id sent as "openid". It is worked out once and then kept in preferences, so it
     * does not change when permissions change: the IMEI where the system still hands it out
     * (before Android 10, with READ_PHONE_STATE), else ANDROID_ID, else a random UUID.
     */
    public static String getIMEI(Context context) {
        if (context == null) {
            return "";
        }
        String saved = SPUtils.get(context, KEY_DEVICE_ID, "").toString();
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        String id = readImei(context);
        if (TextUtils.isEmpty(id)) {
            String androidId = null;
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                Log.e(TAG, "getIMEI: ANDROID_ID " + e.getMessage());
            }
            if (!TextUtils.isEmpty(androidId) && !BROKEN_ANDROID_ID.equals(androidId)) {
                id = androidId;
            }
        }
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        SPUtils.put(context, KEY_DEVICE_ID, id);
        return id;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String readImei(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
        } catch (Exception e) {
            Log.e(TAG, "readImei: " + e.getMessage());
            return null;
        }
    }

    /**
     * versionName of this app, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /**
     * Internal storage as "available/total", e.g. "12.34GB/64.00GB".
     */
    public static String getIMSize() {
        String path = Environment.getDataDirectory().getPath();
        return formatSize(getAvailableSpace(path)) + "/" + formatSize(getTotalSpace(path));
    }

    /**
     * Compares dotted version names part by part as numbers: ("1.10.0", "1.9") is positive,
     * ("1.2", "1.2.0") is 0. Missing parts count as 0; the leading digits of a part are used
     * ("2-beta" counts as 2). Positive means version1 is newer.
     */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] b = version2 == null ? new String[0] : version2.trim().split("\\.");
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            long x = i < a.length ? leadingNumber(a[i]) : 0;
            long y = i < b.length ? leadingNumber(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }

    /** Total bytes of the file system holding path; 0 when it cannot be read. */
    public static long getTotalSpace(String path) {
        try {
            return new StatFs(path).getTotalBytes();
        } catch (Exception e) {
            return new File(path).getTotalSpace();
        }
    }

    /** Bytes available to the app on the file system holding path; 0 when it cannot be read. */
    public static long getAvailableSpace(String path) {
        try {
            return new StatFs(path).getAvailableBytes();
        } catch (Exception e) {
            return new File(path).getUsableSpace();
        }
    }

    /** IMSI of the SIM in slot 1, or "" when the system does not hand it out. */
    public static String getSim1IMSI(Context context) {
        return getSimImsi(context, 0);
    }

    /** IMSI of the SIM in slot 2, or "" when the system does not hand it out. */
    public static String getSim2IMSI(Context context) {
        return getSimImsi(context, 1);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getSimImsi(Context context, int slot) {
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (tm == null || sm == null) {
                return "";
            }
            SubscriptionInfo info = sm.getActiveSubscriptionInfoForSimSlotIndex(slot);
            if (info == null) {
                return "";
            }
            String imsi = tm.createForSubscriptionId(info.getSubscriptionId()).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            // From Android 10 the IMSI needs a privileged permission.
            Log.e(TAG, "getSimImsi(" + slot + "): " + e.getMessage());
            return "";
        }
    }

    private static String formatSize(long bytes) {
        double gb = bytes / (1024d * 1024 * 1024);
        if (gb >= 1) {
            return String.format(Locale.US, "%.2fGB", gb);
        }
        return String.format(Locale.US, "%.2fMB", bytes / (1024d * 1024));
    }
}
