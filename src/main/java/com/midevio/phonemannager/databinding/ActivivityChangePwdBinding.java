/*
 * Holds typed references to the fourteen views the activivity_change_pwd layout must contain, plus
 * its ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every required view by id and calls the private constructor only once all are
 * found, so an instance never has a null field. A layout lacking any of these ids makes bind throw
 * instead of returning a partial object, and no field changes after construction.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivivityChangePwdBinding implements ViewBinding {
  /**
   * Top view of the layout and the value of getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final EditText regNewPwd;

  @NonNull
  public final EditText regNewPwdSure;

  @NonNull
  public final EditText regPassword;

  @NonNull
  public final RelativeLayout ryNewPwd;

  @NonNull
  public final RelativeLayout ryNewPwdSure;

  @NonNull
  public final RelativeLayout ryOldPwd;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout rySubmit;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNewPwd;

  @NonNull
  public final TextView tvNewPwdSure;

  @NonNull
  public final TextView tvOldPwd;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivivityChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callBack, @NonNull EditText regNewPwd, @NonNull EditText regNewPwdSure,
      @NonNull EditText regPassword, @NonNull RelativeLayout ryNewPwd,
      @NonNull RelativeLayout ryNewPwdSure, @NonNull RelativeLayout ryOldPwd,
      @NonNull RelativeLayout ryReturn, @NonNull RelativeLayout rySubmit,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvHint, @NonNull TextView tvNewPwd,
      @NonNull TextView tvNewPwdSure, @NonNull TextView tvOldPwd) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.regNewPwd = regNewPwd;
    this.regNewPwdSure = regNewPwdSure;
    this.regPassword = regPassword;
    this.ryNewPwd = ryNewPwd;
    this.ryNewPwdSure = ryNewPwdSure;
    this.ryOldPwd = ryOldPwd;
    this.ryReturn = ryReturn;
    this.rySubmit = rySubmit;
    this.ryTitle = ryTitle;
    this.tvHint = tvHint;
    this.tvNewPwd = tvNewPwd;
    this.tvNewPwdSure = tvNewPwdSure;
    this.tvOldPwd = tvOldPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout parameters from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout parameters without the inflater
    // adding the view; any adding is done just below, and only when asked.
    View root = inflater.inflate(R.layout.activivity_change_pwd, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any addView, so with attachToParent true a missing id throws while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids below, not only one made by inflate; the root
   * itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivivityChangePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each search, so when a search returns null it names exactly that view;
      // the fixed order means only the first absent view is reported.
      id = R.id.call_back;
      // ViewBindings.findChildViewById searches the descendants of rootView, so these views may
      // sit at any depth below the root.
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.reg_new_pwd;
      EditText regNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (regNewPwd == null) {
        break missingId;
      }

      id = R.id.reg_new_pwd_sure;
      EditText regNewPwdSure = ViewBindings.findChildViewById(rootView, id);
      if (regNewPwdSure == null) {
        break missingId;
      }

      id = R.id.reg_password;
      EditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.ry_new_pwd;
      RelativeLayout ryNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (ryNewPwd == null) {
        break missingId;
      }

      id = R.id.ry_new_pwd_sure;
      RelativeLayout ryNewPwdSure = ViewBindings.findChildViewById(rootView, id);
      if (ryNewPwdSure == null) {
        break missingId;
      }

      id = R.id.ry_old_pwd;
      RelativeLayout ryOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (ryOldPwd == null) {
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

      id = R.id.ry_title;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd;
      TextView tvNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd_sure;
      TextView tvNewPwdSure = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwdSure == null) {
        break missingId;
      }

      id = R.id.tv_old_pwd;
      TextView tvOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPwd == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their view; a root of another type makes this
      // cast throw ClassCastException.
      return new ActivivityChangePwdBinding((ConstraintLayout) rootView, callBack, regNewPwd,
          regNewPwdSure, regPassword, ryNewPwd, ryNewPwdSure, ryOldPwd, ryReturn, rySubmit, ryTitle,
          tvHint, tvNewPwd, tvNewPwdSure, tvOldPwd);
    }
    // Turns the int held in id into its resource name, so if tv_hint were the first view absent,
    // the message would name tv_hint rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown, so a caller never receives a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
