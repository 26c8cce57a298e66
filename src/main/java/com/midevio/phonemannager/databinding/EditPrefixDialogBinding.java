/*
 * Binds the edit_prefix_dialog layout, a ConstraintLayout root with twelve required descendants,
 * to final fields for direct access. inflate builds the view tree and passes its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind fetches each child by ID in field
 * order and stops at the first one that is absent, throwing with its resource name, so an instance
 * never holds a null view.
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

public final class EditPrefixDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cyReturn;

  @NonNull
  public final EditText etPrefix;

  @NonNull
  public final ImageView ivCustomerIcon;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout ryBt;

  @NonNull
  public final RelativeLayout ryCancle;

  @NonNull
  public final RelativeLayout ryPrefix;

  @NonNull
  public final RelativeLayout rySummit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind after all twelve lookups succeed.
   */
  private EditPrefixDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cyReturn, @NonNull EditText etPrefix,
      @NonNull ImageView ivCustomerIcon, @NonNull View line, @NonNull RelativeLayout ryBt,
      @NonNull RelativeLayout ryCancle, @NonNull RelativeLayout ryPrefix,
      @NonNull RelativeLayout rySummit, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cyReturn = cyReturn;
    this.etPrefix = etPrefix;
    this.ivCustomerIcon = ivCustomerIcon;
    this.line = line;
    this.ryBt = ryBt;
    this.ryCancle = ryCancle;
    this.ryPrefix = ryPrefix;
    this.rySummit = rySummit;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, and the
   * returned root is unattached until the caller adds it.
   */
  @NonNull
  public static EditPrefixDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPrefixDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so that inflate returns the layout root itself. With true it
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.edit_prefix_dialog, parent, false);
    // If parent is null while attachToParent is true, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPrefixDialogBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      // The order only affects error reporting. When several views are missing, the one checked
      // earliest is named, so cy_return would be reported before et_prefix.
      id = R.id.cy_return;
      ConstraintLayout cyReturn = ViewBindings.findChildViewById(rootView, id);
      if (cyReturn == null) {
        break missingId;
      }

      id = R.id.et_prefix;
      EditText etPrefix = ViewBindings.findChildViewById(rootView, id);
      if (etPrefix == null) {
        break missingId;
      }

      id = R.id.iv_customer_icon;
      ImageView ivCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ry_bt;
      RelativeLayout ryBt = ViewBindings.findChildViewById(rootView, id);
      if (ryBt == null) {
        break missingId;
      }

      id = R.id.ry_cancle;
      RelativeLayout ryCancle = ViewBindings.findChildViewById(rootView, id);
      if (ryCancle == null) {
        break missingId;
      }

      id = R.id.ry_prefix;
      RelativeLayout ryPrefix = ViewBindings.findChildViewById(rootView, id);
      if (ryPrefix == null) {
        break missingId;
      }

      id = R.id.ry_summit;
      RelativeLayout rySummit = ViewBindings.findChildViewById(rootView, id);
      if (rySummit == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new EditPrefixDialogBinding((ConstraintLayout) rootView, cyReturn, etPrefix,
          ivCustomerIcon, line, ryBt, ryCancle, ryPrefix, rySummit, tv1, tv2, tvHint, tvTitle);
    }
    // getResourceName turns the int ID into a package:type/entry string, so a missing tv_title
    // gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
