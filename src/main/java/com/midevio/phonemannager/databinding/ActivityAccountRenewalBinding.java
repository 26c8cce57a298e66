/*
 * Binds the activity_account_renewal layout to typed fields, so callers reach its views without
 * doing their own lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up nineteen child views by id in a fixed order, then passes them with the
 * ConstraintLayout root to the private constructor. If any id is absent, binding stops at the
 * first miss and a NullPointerException names that id's resource. The resulting object holds only
 * final references and keeps no other state.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityAccountRenewalBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout lyAccount;

  @NonNull
  public final LinearLayout lyStopDate;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar oderLoading;

  @NonNull
  public final RecyclerView rvCombo;

  @NonNull
  public final RecyclerView rvMethod;

  @NonNull
  public final RelativeLayout ryHint;

  /**
   * Typed LinearLayout despite the ry prefix; the layout's element for ry_member_agreement must be
   * a LinearLayout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ryMemberAgreement;

  @NonNull
  public final RelativeLayout ryPayMethod;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout rySubmit;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDaysRemaining;

  @NonNull
  public final TextView tvMemberAgreement;

  @NonNull
  public final TextView tvPayMethodHint;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Only bind calls this, after each lookup has succeeded, so every field is non-null from the
   * start.
   */
  private ActivityAccountRenewalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callBack, @NonNull ImageView ivTop, @NonNull LinearLayout lyAccount,
      @NonNull LinearLayout lyStopDate, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar oderLoading, @NonNull RecyclerView rvCombo,
      @NonNull RecyclerView rvMethod, @NonNull RelativeLayout ryHint,
      @NonNull LinearLayout ryMemberAgreement, @NonNull RelativeLayout ryPayMethod,
      @NonNull RelativeLayout ryReturn, @NonNull RelativeLayout rySubmit,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvAccount,
      @NonNull TextView tvDaysRemaining, @NonNull TextView tvMemberAgreement,
      @NonNull TextView tvPayMethodHint, @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.ivTop = ivTop;
    this.lyAccount = lyAccount;
    this.lyStopDate = lyStopDate;
    this.nestedScrollView = nestedScrollView;
    this.oderLoading = oderLoading;
    this.rvCombo = rvCombo;
    this.rvMethod = rvMethod;
    this.ryHint = ryHint;
    this.ryMemberAgreement = ryMemberAgreement;
    this.ryPayMethod = ryPayMethod;
    this.ryReturn = ryReturn;
    this.rySubmit = rySubmit;
    this.ryTitle = ryTitle;
    this.tvAccount = tvAccount;
    this.tvDaysRemaining = tvDaysRemaining;
    this.tvMemberAgreement = tvMemberAgreement;
    this.tvPayMethodHint = tvPayMethodHint;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that was passed to the constructor, on every call.
    return rootView;
  }

  /**
   * Convenience form: with no parent, the root gets no layout params from one and is left
   * unattached.
   */
  @NonNull
  public static ActivityAccountRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here whatever the flag says; with the parent still given, inflation can read
    // its layout params without attaching.
    View root = inflater.inflate(R.layout.activity_account_renewal, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRenewalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup stays readable on the
    // error path after the break.
    int id;
    // Each break leaves this block and skips the return, so control reaches the throw below only
    // when some view is missing.
    missingId: {
      id = R.id.call_back;
      // Looks up a descendant of rootView by id; null means the layout has no view with that id.
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ly_account;
      LinearLayout lyAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyAccount == null) {
        break missingId;
      }

      id = R.id.ly_stop_date;
      LinearLayout lyStopDate = ViewBindings.findChildViewById(rootView, id);
      if (lyStopDate == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.oder_loading;
      ProgressBar oderLoading = ViewBindings.findChildViewById(rootView, id);
      if (oderLoading == null) {
        break missingId;
      }

      id = R.id.rv_combo;
      RecyclerView rvCombo = ViewBindings.findChildViewById(rootView, id);
      if (rvCombo == null) {
        break missingId;
      }

      id = R.id.rv_method;
      RecyclerView rvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvMethod == null) {
        break missingId;
      }

      id = R.id.ry_hint;
      RelativeLayout ryHint = ViewBindings.findChildViewById(rootView, id);
      if (ryHint == null) {
        break missingId;
      }

      id = R.id.ry_member_agreement;
      LinearLayout ryMemberAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ryMemberAgreement == null) {
        break missingId;
      }

      id = R.id.ry_pay_method;
      RelativeLayout ryPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (ryPayMethod == null) {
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

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_days_remaining;
      TextView tvDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRemaining == null) {
        break missingId;
      }

      id = R.id.tv_member_agreement;
      TextView tvMemberAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAgreement == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_hint;
      TextView tvPayMethodHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodHint == null) {
        break missingId;
      }

      // Last lookup; only when it passes does control fall through to the constructor call.
      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityAccountRenewalBinding((ConstraintLayout) rootView, callBack, ivTop,
          lyAccount, lyStopDate, nestedScrollView, oderLoading, rvCombo, rvMethod, ryHint,
          ryMemberAgreement, ryPayMethod, ryReturn, rySubmit, ryTitle, tvAccount, tvDaysRemaining,
          tvMemberAgreement, tvPayMethodHint, tvStopTime);
    }
    // Example: if iv_top were missing, id still holds R.id.iv_top from its last assignment, so
    // that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
