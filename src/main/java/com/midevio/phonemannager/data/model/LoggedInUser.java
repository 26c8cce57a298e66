package com.midevio.phonemannager.data.model;

/**
 * The user of a successful login. displayName holds the login reply's "UserGUID" and userId its
 * "UserID".
 */
public class LoggedInUser {

    private String displayName;
    private String userId;

    public LoggedInUser(String displayName, String userId) {
        this.displayName = displayName;
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserId() {
        return userId;
    }
}
