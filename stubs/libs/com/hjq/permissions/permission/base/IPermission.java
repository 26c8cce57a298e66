// Stand-in for the XXPermissions library (com.hjq.permissions): holds only the members the app calls.
package com.hjq.permissions.permission.base;

/**
 * One runtime permission. The app only keeps these in lists; the stand-in needs the manifest name
 * to check and request it.
 */
public interface IPermission {

    /** The manifest permission name, e.g. android.permission.CALL_PHONE. */
    String getPermissionName();
}
