/*
 * Binds the activity_pay_code layout to fifteen typed child views under a ConstraintLayout root.
 * inflate creates the view tree from the layout resource and hands it to bind. bind resolves the
 * children one by one in a fixed order and, only when all fifteen are present, passes them with
 * the root to the private constructor. The first missing id stops binding with a
 * NullPointerException that carries that id's resource name, so a returned binding never has a
 * null field.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityPayCodeBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is the view passed to bind, cast to ConstraintLayout
   * after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final ConstraintLayout cyEwm;

  @NonNull
  public final ImageView ivEwm;

  @NonNull
  public final ImageView ivIconPay;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final LinearLayout lyPay;

  @NonNull
  public final RelativeLayout ryEwm;

  @NonNull
  public final RelativeLayout ryPaymentCompleted;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout rySys;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOderNumber;

  @NonNull
  public final TextView tvTextPay;

  @NonNull
  public final TextView tvTopHint;

  /**
   * The constructor is private, so bind is the only caller, and every argument has been checked
   * for null before it is reached.
   */
  private ActivityPayCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callBack,
      @NonNull ConstraintLayout cyEwm, @NonNull ImageView ivEwm, @NonNull ImageView ivIconPay,
      @NonNull ImageView ivLoginBg, @NonNull LinearLayout lyPay, @NonNull RelativeLayout ryEwm,
      @NonNull RelativeLayout ryPaymentCompleted, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout rySys, @NonNull RelativeLayout ryTitle, @NonNull TextView tvAmount,
      @NonNull TextView tvOderNumber, @NonNull TextView tvTextPay, @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cyEwm = cyEwm;
    this.ivEwm = ivEwm;
    this.ivIconPay = ivIconPay;
    this.ivLoginBg = ivLoginBg;
    this.lyPay = lyPay;
    this.ryEwm = ryEwm;
    this.ryPaymentCompleted = ryPaymentCompleted;
    this.ryReturn = ryReturn;
    this.rySys = rySys;
    this.ryTitle = ryTitle;
    this.tvAmount = tvAmount;
    this.tvOderNumber = tvOderNumber;
    this.tvTextPay = tvTextPay;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and returns it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent here only shapes layout params. The
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_pay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first null. With call_back present but cy_ewm and
      // ry_sys both missing, id holds R.id.cy_ewm at the break, so only cy_ewm is reported.
      id = R.id.call_back;
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.cy_ewm;
      // cy_ewm is looked up as a ConstraintLayout nested under the root. The inferred cast means
      // an element of another layout class throws ClassCastException here.
      ConstraintLayout cyEwm = ViewBindings.findChildViewById(rootView, id);
      if (cyEwm == null) {
        break missingId;
      }

      id = R.id.iv_ewm;
      ImageView ivEwm = ViewBindings.findChildViewById(rootView, id);
      if (ivEwm == null) {
        break missingId;
      }

      id = R.id.iv_icon_pay;
      ImageView ivIconPay = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPay == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.ly_pay;
      LinearLayout lyPay = ViewBindings.findChildViewById(rootView, id);
      if (lyPay == null) {
        break missingId;
      }

      id = R.id.ry_ewm;
      RelativeLayout ryEwm = ViewBindings.findChildViewById(rootView, id);
      if (ryEwm == null) {
        break missingId;
      }

      id = R.id.ry_payment_completed;
      // A missing ry_payment_completed breaks out with id equal to R.id.ry_payment_completed, and
      // every lookup after it is skipped.
      RelativeLayout ryPaymentCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ryPaymentCompleted == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.ry_sys;
      RelativeLayout rySys = ViewBindings.findChildViewById(rootView, id);
      if (rySys == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_oder_number;
      TextView tvOderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOderNumber == null) {
        break missingId;
      }

      id = R.id.tv_text_pay;
      TextView tvTextPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPay == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after all fifteen children resolve. A
      // root of another type therefore gives ClassCastException rather than the missing-view
      // error.
      return new ActivityPayCodeBinding((ConstraintLayout) rootView, callBack, cyEwm, ivEwm,
          ivIconPay, ivLoginBg, lyPay, ryEwm, ryPaymentCompleted, ryReturn, rySys, ryTitle, tvAmount,
          tvOderNumber, tvTextPay, tvTopHint);
    }
    // getResourceName expands the id from the failed step into its full name, in the form
    // package:id/entry such as ...:id/tv_amount, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
