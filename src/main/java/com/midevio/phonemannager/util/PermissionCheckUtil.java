package com.midevio.phonemannager.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;

/**
 * A snapshot of the permissions the app relies on, sent to the server with the login data.
 */
public class PermissionCheckUtil {

    /** Runtime permissions reported by their short name (the part after "android.permission."). */
    private static final String[] RUNTIME_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            "android.permission.READ_PHONE_NUMBERS",
            "android.permission.ANSWER_PHONE_CALLS",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.POST_NOTIFICATIONS"
    };

    private PermissionCheckUtil() {
    }

    /**
     * {"READ_PHONE_STATE": true, ..., "SYSTEM_ALERT_WINDOW": false, "MANAGE_EXTERNAL_STORAGE":
     * true, "NOTIFICATIONS_ENABLED": true}: true where the permission is held. Permissions that do
     * not exist on the running Android version are left out.
     */
    public static JsonObject getAllPermissionStatusJson(Context context) {
        JsonObject json = new JsonObject();
        if (context == null) {
            return json;
        }
        for (String permission : RUNTIME_PERMISSIONS) {
            if (!existsOnThisVersion(permission)) {
                continue;
            }
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            json.addProperty(shortName(permission), granted);
        }
        json.addProperty("SYSTEM_ALERT_WINDOW", Settings.canDrawOverlays(context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            json.addProperty("MANAGE_EXTERNAL_STORAGE", Environment.isExternalStorageManager());
        }
        json.addProperty("NOTIFICATIONS_ENABLED", NotificationManagerCompat.from(context).areNotificationsEnabled());
        return json;
    }

    private static boolean existsOnThisVersion(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case "android.permission.READ_PHONE_NUMBERS":
            case "android.permission.ANSWER_PHONE_CALLS":
                return sdk >= Build.VERSION_CODES.O;
            case "android.permission.READ_MEDIA_AUDIO":
            case "android.permission.POST_NOTIFICATIONS":
                return sdk >= 33;
            default:
                return true;
        }
    }

    private static String shortName(String permission) {
        int dot = permission.lastIndexOf('.');
        return dot >= 0 ? permission.substring(dot + 1) : permission;
    }
}
