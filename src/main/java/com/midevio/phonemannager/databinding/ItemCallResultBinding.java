/*
 * Wraps the item_call_result layout in a holder with typed references to its ConstraintLayout root
 * and to the required cy and tv_name children. Both inflate overloads end in bind, which resolves
 * each child once and throws if one is absent, so holders never carry null fields.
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

public final class ItemCallResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cy;

  @NonNull
  public final TextView tvName;

  private ItemCallResultBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCallResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because attaching inside inflate would return the parent rather
    // than the item root that bind needs. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_call_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallResultBinding bind(@NonNull View rootView) {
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

      return new ItemCallResultBinding((ConstraintLayout) rootView, cy, tvName);
    }
    // cy is looked up before tv_name, so a layout lacking both reports cy in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
