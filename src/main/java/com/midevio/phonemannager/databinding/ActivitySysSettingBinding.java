/*
 * Maps the activity_sys_setting layout to typed fields: a ConstraintLayout root plus twenty
 * required children, among them containers, images, two SwitchCompat controls and two text views.
 * Both inflate overloads produce the view tree and pass its root to bind. bind can also wrap a
 * tree that already exists. It checks each child in a fixed order and throws as soon as one is
 * absent, so a binding is never created with part of its views missing. Every field is final and
 * assigned once in the private constructor.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * Instances are immutable holders; they do not track later changes to the view tree, such as a
 * child being removed, after bind has run.
 */
public final class ActivitySysSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final ConstraintLayout cyCallSetting;

  @NonNull
  public final ConstraintLayout cyClearLog;

  @NonNull
  public final ConstraintLayout cyGetCall;

  @NonNull
  public final ConstraintLayout cyPrefix;

  @NonNull
  public final ConstraintLayout cyUploadCall;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCallSetting;

  @NonNull
  public final ImageView ivCallSettingArrow;

  @NonNull
  public final ImageView ivChangePwd;

  @NonNull
  public final ImageView ivClearLog;

  @NonNull
  public final ImageView ivClearLogArrow;

  @NonNull
  public final ImageView ivGetCall;

  @NonNull
  public final ImageView ivUploadCall;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final SwitchCompat swGetCall;

  @NonNull
  public final SwitchCompat swUploadCall;

  @NonNull
  public final TextView tvCallSettingResult;

  @NonNull
  public final TextView tvPrefix;

  /**
   * Private and called only by bind, once each of the twenty children has been found. Eight
   * parameters are ImageView and five are ConstraintLayout, so the argument order in bind is the
   * only thing keeping each view in its matching field.
   */
  private ActivitySysSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callBack,
      @NonNull ConstraintLayout cyCallSetting, @NonNull ConstraintLayout cyClearLog,
      @NonNull ConstraintLayout cyGetCall, @NonNull ConstraintLayout cyPrefix,
      @NonNull ConstraintLayout cyUploadCall, @NonNull ImageView iv,
      @NonNull ImageView ivCallSetting, @NonNull ImageView ivCallSettingArrow,
      @NonNull ImageView ivChangePwd, @NonNull ImageView ivClearLog,
      @NonNull ImageView ivClearLogArrow, @NonNull ImageView ivGetCall,
      @NonNull ImageView ivUploadCall, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout ryTitle, @NonNull SwitchCompat swGetCall,
      @NonNull SwitchCompat swUploadCall, @NonNull TextView tvCallSettingResult,
      @NonNull TextView tvPrefix) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cyCallSetting = cyCallSetting;
    this.cyClearLog = cyClearLog;
    this.cyGetCall = cyGetCall;
    this.cyPrefix = cyPrefix;
    this.cyUploadCall = cyUploadCall;
    this.iv = iv;
    this.ivCallSetting = ivCallSetting;
    this.ivCallSettingArrow = ivCallSettingArrow;
    this.ivChangePwd = ivChangePwd;
    this.ivClearLog = ivClearLog;
    this.ivClearLogArrow = ivClearLogArrow;
    this.ivGetCall = ivGetCall;
    this.ivUploadCall = ivUploadCall;
    this.ryReturn = ryReturn;
    this.ryTitle = ryTitle;
    this.swGetCall = swGetCall;
    this.swUploadCall = swUploadCall;
    this.tvCallSettingResult = tvCallSettingResult;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's own root and not the
    // parent. The parent is still passed so that it can supply the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_sys_setting, parent, false);
    // Attaching manually after inflation gives the same result as attaching during inflation,
    // while keeping the layout root as the value handed to bind. The parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends in an exception naming its ID.
    int id;
    // Each failed lookup leaves the block through break, skipping the constructor call and landing
    // on the throw. id is overwritten before every lookup, so at that point it holds the one that
    // failed. With cy_prefix and tv_prefix both missing, cy_prefix is reported because it is
    // checked first.
    missingId: {
      id = R.id.call_back;
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.cy_call_setting;
      ConstraintLayout cyCallSetting = ViewBindings.findChildViewById(rootView, id);
      if (cyCallSetting == null) {
        break missingId;
      }

      id = R.id.cy_clear_log;
      ConstraintLayout cyClearLog = ViewBindings.findChildViewById(rootView, id);
      if (cyClearLog == null) {
        break missingId;
      }

      id = R.id.cy_get_call;
      ConstraintLayout cyGetCall = ViewBindings.findChildViewById(rootView, id);
      if (cyGetCall == null) {
        break missingId;
      }

      id = R.id.cy_prefix;
      ConstraintLayout cyPrefix = ViewBindings.findChildViewById(rootView, id);
      if (cyPrefix == null) {
        break missingId;
      }

      id = R.id.cy_upload_call;
      ConstraintLayout cyUploadCall = ViewBindings.findChildViewById(rootView, id);
      if (cyUploadCall == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_call_setting;
      ImageView ivCallSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSetting == null) {
        break missingId;
      }

      id = R.id.iv_call_setting_arrow;
      ImageView ivCallSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSettingArrow == null) {
        break missingId;
      }

      id = R.id.iv_change_pwd;
      ImageView ivChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePwd == null) {
        break missingId;
      }

      id = R.id.iv_clear_log;
      ImageView ivClearLog = ViewBindings.findChildViewById(rootView, id);
      if (ivClearLog == null) {
        break missingId;
      }

      id = R.id.iv_clear_log_arrow;
      ImageView ivClearLogArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivClearLogArrow == null) {
        break missingId;
      }

      id = R.id.iv_get_call;
      ImageView ivGetCall = ViewBindings.findChildViewById(rootView, id);
      if (ivGetCall == null) {
        break missingId;
      }

      id = R.id.iv_upload_call;
      ImageView ivUploadCall = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCall == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.sw_get_call;
      SwitchCompat swGetCall = ViewBindings.findChildViewById(rootView, id);
      if (swGetCall == null) {
        break missingId;
      }

      id = R.id.sw_upload_call;
      SwitchCompat swUploadCall = ViewBindings.findChildViewById(rootView, id);
      if (swUploadCall == null) {
        break missingId;
      }

      id = R.id.tv_call_setting_result;
      TextView tvCallSettingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSettingResult == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // All twenty lookups have succeeded by this point. The cast still needs a ConstraintLayout
      // root and throws a ClassCastException for any other root type.
      return new ActivitySysSettingBinding((ConstraintLayout) rootView, callBack, cyCallSetting,
          cyClearLog, cyGetCall, cyPrefix, cyUploadCall, iv, ivCallSetting, ivCallSettingArrow,
          ivChangePwd, ivClearLog, ivClearLogArrow, ivGetCall, ivUploadCall, ryReturn, ryTitle,
          swGetCall, swUploadCall, tvCallSettingResult, tvPrefix);
    }
    // The message carries the resource name of the missing ID, for example
    // "com.midevio.phonemannager:id/tv_prefix" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning a binding with null fields, lets every caller use the public
    // fields without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
