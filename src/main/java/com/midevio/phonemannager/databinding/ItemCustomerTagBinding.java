/*
 * Binds the item_customer_tag layout to a holder exposing its ConstraintLayout root plus the cy
 * container and the tv_name text view, all found by id. Inflation, with or without a parent,
 * always finishes in bind, the one place the private constructor is called, so an instance exists
 * only when both children were found.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ItemCustomerTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cy;

  @NonNull
  public final TextView tvName;

  private ItemCustomerTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cy, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cy = cy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params; the view is added by hand afterwards so
    // that bind still receives the inflated item root rather than the parent.
    View root = inflater.inflate(R.layout.item_customer_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      ConstraintLayout cy = ViewBindings.findChildViewById(rootView, R.id.cy);
      if (cy == null) {
        id = R.id.cy;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ItemCustomerTagBinding((ConstraintLayout) rootView, cy, tvName);
    }
    // This is reached only by break, and id holds whichever child failed first: for example
    // tv_name when cy was found but tv_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
