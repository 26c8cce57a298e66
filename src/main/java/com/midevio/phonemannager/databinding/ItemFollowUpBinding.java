/*
 * Gives direct, typed access to the item_follow_up layout: its ConstraintLayout root and the
 * required children cy and tv_name. Both inflate overloads resolve to bind, the only caller of the
 * private constructor, which either returns a holder with both children or throws for the first
 * one it cannot find.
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

public final class ItemFollowUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cy;

  @NonNull
  public final TextView tvName;

  private ItemFollowUpBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached, with no container to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root; attaching happens next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowUpBinding bind(@NonNull View rootView) {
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

      return new ItemFollowUpBinding((ConstraintLayout) rootView, cy, tvName);
    }
    // The lookups run cy first, then tv_name, so this names cy if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
