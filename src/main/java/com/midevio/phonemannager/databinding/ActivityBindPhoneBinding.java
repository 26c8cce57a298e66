package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * Holds the phone number field and the return and submit buttons of R.layout.activity_bind_phone.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText phonenumber;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout rySubmit;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText phonenumber, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout rySubmit) {
    this.rootView = rootView;
    this.phonenumber = phonenumber;
    this.ryReturn = ryReturn;
    this.rySubmit = rySubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup either yields the view or leaves the block with id naming the missing one.
    int id;
    missingId: {
      id = R.id.phonenumber;
      EditText phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.ry_submit;
      RelativeLayout rySubmit = ViewBindings.findChildViewById(rootView, id);
      if (rySubmit == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, phonenumber, ryReturn,
          rySubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
