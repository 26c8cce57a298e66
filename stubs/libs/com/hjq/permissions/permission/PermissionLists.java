// Stand-in for the XXPermissions library (com.hjq.permissions): holds only the members the app calls.
package com.hjq.permissions.permission;

import android.Manifest;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

/**
 * The permissions the app asks for. Two permissions are equal when their manifest names are.
 */
public final class PermissionLists {

    private static final IPermission CALL_PHONE = new NamedPermission(Manifest.permission.CALL_PHONE);
    private static final IPermission READ_EXTERNAL_STORAGE = new NamedPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    private static final IPermission WRITE_EXTERNAL_STORAGE = new NamedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    private static final IPermission CAMERA = new NamedPermission(Manifest.permission.CAMERA);

    private PermissionLists() {
    }

    public static IPermission getCallPhonePermission() {
        return CALL_PHONE;
    }

    public static IPermission getReadExternalStoragePermission() {
        return READ_EXTERNAL_STORAGE;
    }

    public static IPermission getWriteExternalStoragePermission() {
        return WRITE_EXTERNAL_STORAGE;
    }

    public static IPermission getCameraPermission() {
        return CAMERA;
    }

    private static final class NamedPermission implements IPermission {

        private final String name;

        NamedPermission(String name) {
            this.name = name;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IPermission && name.equals(((IPermission) o).getPermissionName());
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }
}
