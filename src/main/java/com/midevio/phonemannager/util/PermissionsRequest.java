package com.midevio.phonemannager.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests for one activity. The activity forwards its
 * onRequestPermissionsResult here. The constructor only stores the activity, so an instance can
 * be created in a field initialiser.
 */
public class PermissionsRequest {
    private static final String TAG = "PermissionsRequest";
    public static final int REQUEST_CODE = 0x1101;

    private final Activity activity;
    /** When true, a refusal is answered with a prompt that leads to the app's settings page. */
    private final boolean guideToSettings;

    public PermissionsRequest(Activity activity) {
        this(activity, false);
    }

    public PermissionsRequest(Activity activity, boolean guideToSettings) {
        this.activity = activity;
        this.guideToSettings = guideToSettings;
    }

    /**
     * Requests those of permissions that are not held yet. SYSTEM_ALERT_WINDOW cannot be asked for
     * at runtime and is skipped here (it is granted in the system settings). When everything is
     * held already, a short toast says so.
     */
    public void checkPermission(String[] permissions) {
        if (activity == null || permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (permission == null || Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            Toast.makeText(activity, "权限已开启", Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Handles the answer to a request made by checkPermission; other request codes are ignored.
     * Refused permissions are reported in a toast, or, when guideToSettings is set and the system
     * will not ask again, with a dialog that opens the app's settings page.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || activity == null || permissions == null || grantResults == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    doNotAskAgain = true;
                }
            }
        }
        if (denied.isEmpty()) {
            Log.d(TAG, "all requested permissions granted");
            return;
        }
        Log.e(TAG, "denied: " + denied);
        if (guideToSettings && doNotAskAgain && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage("部分权限已被拒绝且不再询问，请在设置中手动开启，否则相关功能无法使用。")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", (dialog, which) -> openAppSettings())
                    .show();
        } else {
            Toast.makeText(activity, "权限被拒绝，部分功能可能无法使用", Toast.LENGTH_SHORT).show();
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
