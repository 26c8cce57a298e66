/*
 * Binds the activity_account_security layout, exposing eleven child views as final fields beside
 * its ConstraintLayout root. Inflation funnels into bind, which resolves each id in turn and
 * passes the results to the private constructor, so a constructed instance always has every field
 * set. A missing id aborts binding with a NullPointerException that names that id's resource.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  /**
   * The cy fields are ConstraintLayouts found among the root's descendants; each iv field is a
   * separate ImageView found by its own id.
   */
  @NonNull
  public final ConstraintLayout cyBindMobile;

  @NonNull
  public final ConstraintLayout cyCancelAccount;

  @NonNull
  public final ConstraintLayout cyChangePwd;

  @NonNull
  public final ConstraintLayout cyPrivacyPolicy;

  @NonNull
  public final ImageView ivBindMobile;

  @NonNull
  public final ImageView ivCancelAccount;

  @NonNull
  public final ImageView ivChangePwd;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout ryTitle;

  /**
   * Private: instances come only from bind, so no caller can build one with null fields.
   */
  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callBack, @NonNull ConstraintLayout cyBindMobile,
      @NonNull ConstraintLayout cyCancelAccount, @NonNull ConstraintLayout cyChangePwd,
      @NonNull ConstraintLayout cyPrivacyPolicy, @NonNull ImageView ivBindMobile,
      @NonNull ImageView ivCancelAccount, @NonNull ImageView ivChangePwd,
      @NonNull ImageView ivPrivacyPolicy, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout ryTitle) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cyBindMobile = cyBindMobile;
    this.cyCancelAccount = cyCancelAccount;
    this.cyChangePwd = cyChangePwd;
    this.cyPrivacyPolicy = cyPrivacyPolicy;
    this.ivBindMobile = ivBindMobile;
    this.ivCancelAccount = ivCancelAccount;
    this.ivChangePwd = ivChangePwd;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ryReturn = ryReturn;
    this.ryTitle = ryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same root instance on every call.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here; attaching, if requested, happens in the next step with addView.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    // A true flag needs a non-null parent because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies which view was absent.
    int id;
    missingId: {
      // Lookups run in declaration order, starting with call_back; the first failure ends binding
      // and later ids go unchecked.
      id = R.id.call_back;
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.cy_bind_mobile;
      ConstraintLayout cyBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (cyBindMobile == null) {
        break missingId;
      }

      id = R.id.cy_cancel_account;
      ConstraintLayout cyCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cyCancelAccount == null) {
        break missingId;
      }

      id = R.id.cy_change_pwd;
      ConstraintLayout cyChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (cyChangePwd == null) {
        break missingId;
      }

      id = R.id.cy_privacy_policy;
      ConstraintLayout cyPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cyPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_bind_mobile;
      ImageView ivBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivBindMobile == null) {
        break missingId;
      }

      id = R.id.iv_cancel_account;
      ImageView ivCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelAccount == null) {
        break missingId;
      }

      id = R.id.iv_change_pwd;
      ImageView ivChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePwd == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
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

      // Reached only when all eleven lookups found a view; the root cast throws ClassCastException
      // if the layout root is another type.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, callBack, cyBindMobile,
          cyCancelAccount, cyChangePwd, cyPrivacyPolicy, ivBindMobile, ivCancelAccount, ivChangePwd,
          ivPrivacyPolicy, ryReturn, ryTitle);
    }
    // Example: with cy_change_pwd absent, the three lookups before it succeed, the break leaves id
    // equal to R.id.cy_change_pwd, and its resource name is read here.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding never returns partially; this throw is the only other exit from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
