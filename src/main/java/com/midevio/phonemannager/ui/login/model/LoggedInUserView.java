package com.midevio.phonemannager.ui.login.model;

/**
 * User details shown after a successful login.
 */
public class LoggedInUserView {
    private String displayName;

    public LoggedInUserView(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
