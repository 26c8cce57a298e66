/*
 * Binds the layout_time_filter_popup layout: inflate builds the view tree and bind resolves the
 * rv_time_filter list under the root, producing a holder with the list and the ConstraintLayout
 * root or throwing when the list is absent.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class LayoutTimeFilterPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTimeFilter;

  private LayoutTimeFilterPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTimeFilter) {
    this.rootView = rootView;
    this.rvTimeFilter = rvTimeFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root; adding it to the parent happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_time_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeFilterPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_time_filter;
      RecyclerView rvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeFilter == null) {
        break missingId;
      }

      // The root cast happens only after the list has been found.
      return new LayoutTimeFilterPopupBinding((ConstraintLayout) rootView, rvTimeFilter);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the
    // NullPointerException message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
