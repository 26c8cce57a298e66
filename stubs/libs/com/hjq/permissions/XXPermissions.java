// Stand-in for the XXPermissions library (com.hjq.permissions): holds only the members the app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks Android for runtime permissions and reports which were granted and which denied.
 *
 * <p>{@code request} checks each permission with {@link ContextCompat#checkSelfPermission}. When all
 * are granted the callback runs at once. Otherwise the missing ones are requested from the Activity
 * behind the Context (through its ActivityResultRegistry, which calls
 * {@link ActivityCompat#requestPermissions}) and the callback runs when the answer comes back in
 * {@code onRequestPermissionsResult}. Under Robolectric a test answers with
 * {@code shadowOf(activity).getLastRequestedPermission()} and
 * {@code activity.onRequestPermissionsResult(requestCode, permissions, grantResults)}.
 */
public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /** Adds one permission to the request; a permission already added is kept once. */
    public XXPermissions permission(IPermission permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        final List<IPermission> requested = new ArrayList<>(permissions);
        final List<IPermission> missing = new ArrayList<>();
        for (IPermission permission : requested) {
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            deliver(callback, requested, null);
            return;
        }

        Activity activity = findActivity(context);
        if (!(activity instanceof ComponentActivity) || activity.isFinishing()) {
            // Without an Activity there is no one to ask and nowhere for the answer to arrive.
            deliver(callback, requested, null);
            return;
        }

        String[] names = new String[missing.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = missing.get(i).getPermissionName();
        }
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("XXPermissions#" + NEXT_KEY.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        result -> {
                            if (holder[0] != null) {
                                holder[0].unregister();
                            }
                            deliver(callback, requested, result);
                        });
        holder[0] = launcher;
        launcher.launch(names);
    }

    /**
     * Whether any of the denied permissions can no longer be asked for: it is not granted and
     * Android no longer offers a rationale for it (the user ticked "don't ask again", or policy
     * forbids it).
     */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        if (activity == null || permissions == null) {
            return false;
        }
        for (IPermission permission : permissions) {
            if (!isGranted(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.getPermissionName())) {
                return true;
            }
        }
        return false;
    }

    /** Opens this app's page in the system settings, where permissions can be switched on by hand. */
    public static void startPermissionActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private static boolean isGranted(Context context, IPermission permission) {
        return ContextCompat.checkSelfPermission(context, permission.getPermissionName())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Splits the requested permissions into granted and denied. The answer from the system wins;
     * a permission it did not mention (e.g. the dialog was dismissed) is checked again.
     */
    private void deliver(OnPermissionCallback callback, List<IPermission> requested, Map<String, Boolean> answer) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : requested) {
            Boolean answered = answer == null ? null : answer.get(permission.getPermissionName());
            boolean ok = answered != null ? answered : isGranted(context, permission);
            (ok ? granted : denied).add(permission);
        }
        if (callback != null) {
            callback.onResult(granted, denied);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
