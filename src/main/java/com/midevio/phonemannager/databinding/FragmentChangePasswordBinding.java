package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * Binding for fragment_change_password. The ids and view types are those of fragment_register,
 * limited to the views that ChangePasswordFragment uses.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final Button getcode;

  @NonNull
  public final EditText phonenumber;

  @NonNull
  public final EditText regPassword;

  @NonNull
  public final Button register;

  @NonNull
  public final ProgressBar registerLoading;

  @NonNull
  public final EditText verificationcode;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callBack, @NonNull Button getcode, @NonNull EditText phonenumber,
      @NonNull EditText regPassword, @NonNull Button register, @NonNull ProgressBar registerLoading,
      @NonNull EditText verificationcode) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.getcode = getcode;
    this.phonenumber = phonenumber;
    this.regPassword = regPassword;
    this.register = register;
    this.registerLoading = registerLoading;
    this.verificationcode = verificationcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.call_back;
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.getcode;
      Button getcode = ViewBindings.findChildViewById(rootView, id);
      if (getcode == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      EditText phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.reg_password;
      EditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_loading;
      ProgressBar registerLoading = ViewBindings.findChildViewById(rootView, id);
      if (registerLoading == null) {
        break missingId;
      }

      id = R.id.verificationcode;
      EditText verificationcode = ViewBindings.findChildViewById(rootView, id);
      if (verificationcode == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, callBack, getcode,
          phonenumber, regPassword, register, registerLoading, verificationcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
