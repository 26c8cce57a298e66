/*
 * Gives typed access to the switch_dialog layout. inflate builds the view tree from that resource
 * and passes its root to bind. bind looks up four child views by id and keeps them in final fields
 * beside the root. Code that already has an inflated tree can call bind directly, as long as the
 * root is a ConstraintLayout that contains all four ids.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class SwitchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cyReturn;

  @NonNull
  public final ImageView ivCustomerIcon;

  @NonNull
  public final RecyclerView rvSwitch;

  @NonNull
  public final TextView tvTitle;

  private SwitchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cyReturn, @NonNull ImageView ivCustomerIcon,
      @NonNull RecyclerView rvSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cyReturn = cyReturn;
    this.ivCustomerIcon = ivCustomerIcon;
    this.rvSwitch = rvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching stays false here and is done by hand below, so bind always receives the layout's
    // own root, never the parent.
    View root = inflater.inflate(R.layout.switch_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order, so only the first gap is reported. For example, if
    // iv_customer_icon and tv_title are both absent, the exception names iv_customer_icon.
    missingId: {
      id = R.id.cy_return;
      ConstraintLayout cyReturn = ViewBindings.findChildViewById(rootView, id);
      if (cyReturn == null) {
        break missingId;
      }

      id = R.id.iv_customer_icon;
      ImageView ivCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerIcon == null) {
        break missingId;
      }

      id = R.id.rv_switch;
      RecyclerView rvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here, after all four lookups have succeeded.
      return new SwitchDialogBinding((ConstraintLayout) rootView, cyReturn, ivCustomerIcon,
          rvSwitch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
