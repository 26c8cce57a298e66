package com.midevio.phonemannager.ui.main.model;

/**
 * One row of the permission list: an id-like name, the text shown to the user, the Android
 * permission string, whether it is requested at runtime, and whether it is granted now.
 */
public class PermissionItem {
    private String permissionName;
    private String description;
    private String permission;
    private boolean runtimePermission;
    private boolean granted;

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public boolean isRuntimePermission() {
        return runtimePermission;
    }

    public void setRuntimePermission(boolean runtimePermission) {
        this.runtimePermission = runtimePermission;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }
}
