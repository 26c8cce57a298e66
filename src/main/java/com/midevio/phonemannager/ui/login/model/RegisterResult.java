package com.midevio.phonemannager.ui.login.model;

import androidx.annotation.Nullable;

/**
 * Registration result : success flag, error resource or error message.
 */
public class RegisterResult {
    @Nullable
    private Integer error;
    @Nullable
    private String errorMsg;
    private boolean success;

    RegisterResult(@Nullable Integer error) {
        this.error = error;
    }

    RegisterResult(@Nullable String errorMsg) {
        this.errorMsg = errorMsg;
    }

    RegisterResult(Boolean success) {
        this.success = success;
    }

    @Nullable
    public Integer getError() {
        return error;
    }

    @Nullable
    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }
}
