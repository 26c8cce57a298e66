/*
 * Wraps the dialog_wxwork_login layout in an object whose fields point straight at its views, so
 * callers avoid repeated lookups. Both inflate overloads end in bind, which finds seven child
 * views by ID in a fixed order. It builds the instance only when every one is found, and otherwise
 * throws naming the first absent ID. The fields are final and set once by the private constructor,
 * which only bind calls.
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

public final class DialogWxworkLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnQuery;

  @NonNull
  public final RelativeLayout cyEnterpriseId;

  @NonNull
  public final EditText etEnterpriseId;

  @NonNull
  public final ImageView ivEnterprise;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private DialogWxworkLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnQuery,
      @NonNull RelativeLayout cyEnterpriseId, @NonNull EditText etEnterpriseId,
      @NonNull ImageView ivEnterprise, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnQuery = btnQuery;
    this.cyEnterpriseId = cyEnterpriseId;
    this.etEnterpriseId = etEnterpriseId;
    this.ivEnterprise = ivEnterprise;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxworkLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attachToParent is true, because
   * LayoutInflater would then return parent instead of the layout root, and bind needs the root.
   * Passing parent still gives the root layout params from it. The root is then added by hand.
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogWxworkLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wxwork_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxworkLoginBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_query;
      RelativeLayout btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.cy_enterprise_id;
      RelativeLayout cyEnterpriseId = ViewBindings.findChildViewById(rootView, id);
      if (cyEnterpriseId == null) {
        break missingId;
      }

      id = R.id.et_enterprise_id;
      EditText etEnterpriseId = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseId == null) {
        break missingId;
      }

      id = R.id.iv_enterprise;
      ImageView ivEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new DialogWxworkLoginBinding((ConstraintLayout) rootView, btnCancel, btnQuery,
          cyEnterpriseId, etEnterpriseId, ivEnterprise, tvHint, tvTitle);
    }
    // Reached only through a break, with id still holding the last ID tried. If etEnterpriseId
    // were absent, the message would end in id/et_enterprise_id. The label and this local can both
    // be named missingId because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
