package com.midevio.phonemannager.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Remembers whether the user accepted the explanation of the problem-feedback permissions
 * (storage and camera) and checks that those permissions are held.
 */
public class PermissionUtils {

    private static final String KEY_PROBLEM_FEEDBACK = "problem_feedback_permission_agreed";

    private PermissionUtils() {
    }

    /**
     * True when the user has accepted the explanation before and the camera and image-reading
     * permissions are still granted. Otherwise the explanation is due again.
     */
    public static boolean isProblemFeedbackPermissionGranted(Context context) {
        boolean agreed = (Boolean) SPUtils.get(context, KEY_PROBLEM_FEEDBACK, false);
        if (!agreed) {
            return false;
        }
        String readImages = Build.VERSION.SDK_INT >= 33
                ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        return granted(context, readImages) && granted(context, Manifest.permission.CAMERA);
    }

    /** Saves whether the user accepted the explanation. */
    public static void saveProblemFeedbackPermissionStatus(Context context, boolean agreed) {
        SPUtils.put(context, KEY_PROBLEM_FEEDBACK, agreed);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
