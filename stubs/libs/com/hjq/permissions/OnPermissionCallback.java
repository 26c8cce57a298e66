// Stand-in for the XXPermissions library (com.hjq.permissions): holds only the members the app calls.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Receives the outcome of {@link XXPermissions#request}. Every requested permission ends up in
 * exactly one of the two lists, in the order it was requested.
 */
public interface OnPermissionCallback {

    void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList);
}
