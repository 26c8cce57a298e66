package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.util.SmoothCircleProgressView;

/**
 * Binding for activity_automatic_task_layout, the automatic dialing screen. mCircleProgressView
 * keeps the camel-case spelling of its id, so its field name equals the id.
 */
public final class ActivityAutomaticTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SmoothCircleProgressView mCircleProgressView;

  @NonNull
  public final TextView tvAutomaticCallTime;

  @NonNull
  public final TextView tvBlackUp;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRedial;

  @NonNull
  public final TextView tvStart;

  private ActivityAutomaticTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull SmoothCircleProgressView mCircleProgressView,
      @NonNull TextView tvAutomaticCallTime, @NonNull TextView tvBlackUp,
      @NonNull TextView tvCallStatus, @NonNull TextView tvDescription, @NonNull TextView tvEnd,
      @NonNull TextView tvFollowUp, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPhone, @NonNull TextView tvRedial, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.mCircleProgressView = mCircleProgressView;
    this.tvAutomaticCallTime = tvAutomaticCallTime;
    this.tvBlackUp = tvBlackUp;
    this.tvCallStatus = tvCallStatus;
    this.tvDescription = tvDescription;
    this.tvEnd = tvEnd;
    this.tvFollowUp = tvFollowUp;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvRedial = tvRedial;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_automatic_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticTaskLayoutBinding bind(@NonNull View rootView) {
    // Views are checked in field order; the first miss is the one the exception names.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mCircleProgressView;
      SmoothCircleProgressView mCircleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mCircleProgressView == null) {
        break missingId;
      }

      id = R.id.tv_automatic_call_time;
      TextView tvAutomaticCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticCallTime == null) {
        break missingId;
      }

      id = R.id.tv_black_up;
      TextView tvBlackUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackUp == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_follow_up;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_redial;
      TextView tvRedial = ViewBindings.findChildViewById(rootView, id);
      if (tvRedial == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAutomaticTaskLayoutBinding((ConstraintLayout) rootView, imgBack,
          mCircleProgressView, tvAutomaticCallTime, tvBlackUp, tvCallStatus, tvDescription, tvEnd,
          tvFollowUp, tvName, tvNum, tvPhone, tvRedial, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
