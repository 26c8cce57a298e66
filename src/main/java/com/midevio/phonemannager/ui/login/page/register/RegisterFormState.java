/*
 * Holds the register form's validation result: either up to four field error messages as string
 * resource ids with the form marked invalid, or no messages and a given validity flag. There are
 * no setters, so each check builds a new instance. RegisterFragment reads the getters, which are
 * package-private, and passes each non-null id to getString.
 */
package com.midevio.phonemannager.ui.login.page.register;

import androidx.annotation.Nullable;

/**
 * Data validation state of the register form.
 */
public class RegisterFormState {
    /**
     * Each error is a string resource id, or null when that field has no message to show.
     */
    @Nullable
    private Integer usernameError;
    @Nullable
    private Integer passwordError;
    @Nullable
    private Integer rePasswordError;
    @Nullable
    private Integer verificationcodeError;
    private boolean isDataValid;

    /**
     * Any error state is invalid. isDataValid is forced to false whatever ids are passed, even
     * when all four are null.
     */
    public RegisterFormState(@Nullable Integer usernameError, @Nullable Integer passwordError,
                             @Nullable Integer rePasswordError, Integer verificationcodeError) {
        this.usernameError = usernameError;
        this.passwordError = passwordError;
        this.rePasswordError = rePasswordError;
        this.verificationcodeError = verificationcodeError;
        this.isDataValid = false;
    }

    /**
     * All four messages are cleared here, so the fragment uses only the flag to enable or disable
     * the register button.
     */
    public RegisterFormState(boolean isDataValid) {
        this.usernameError = null;
        this.passwordError = null;
        this.verificationcodeError = null;
        this.rePasswordError = null;
        this.isDataValid = isDataValid;
    }

    @Nullable
    Integer getUsernameError() {
        return usernameError;
    }

    @Nullable Integer getPasswordError() {
        return passwordError;
    }

    @Nullable Integer getRePasswordError() {
        return rePasswordError;
    }

    @Nullable Integer getVerificationcodeError() {
        return verificationcodeError;
    }

    boolean isDataValid() {
        return isDataValid;
    }
}
