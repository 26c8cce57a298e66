/*
 * Immutable result of validating the change-password form. It holds either up to three nullable
 * string-resource error IDs with validity forced to false, or no errors with a caller-chosen
 * validity flag. The fragment in this package reads it through package-private getters.
 */
package com.midevio.phonemannager.ui.login.page.change;

import androidx.annotation.Nullable;

/**
 * Data validation state of the change password form.
 */
public class ChangeFormState {
  @Nullable
  private Integer usernameError;
  @Nullable
  private Integer passwordError;
  @Nullable
  private Integer verificationcodeError;

  private boolean isDataValid;

  public ChangeFormState(@Nullable Integer usernameError, @Nullable Integer passwordError,@Nullable Integer verificationcodeError) {
    this.usernameError = usernameError;
    this.passwordError = passwordError;
    this.verificationcodeError = verificationcodeError;
    // Any state that carries errors is never valid, even if every ID passed is null.
    this.isDataValid = false;
  }

  /**
   * Passing false here gives a state with no errors that is still invalid.
   */
  public ChangeFormState(boolean isDataValid) {
    this.usernameError = null;
    this.passwordError = null;
    this.verificationcodeError = null;
    this.isDataValid = isDataValid;
  }

  @Nullable
  Integer getUsernameError() {
    return usernameError;
  }

  @Nullable
  Integer getPasswordError() {
    return passwordError;
  }

  @Nullable
  Integer getVerificationcodeError() {return verificationcodeError; }

  boolean isDataValid() {
    return isDataValid;
  }
}
