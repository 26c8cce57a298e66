/*
 * Turns the item_follow_result layout into a holder with its ConstraintLayout root and the
 * required cy and tv_name children. inflate creates the view tree and hands it to bind, which
 * looks up both children once. A holder exists only when both were found, so its fields need no
 * null checks.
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

public final class ItemFollowResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cy;

  @NonNull
  public final TextView tvName;

  private ItemFollowResultBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFollowResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, because that would make inflate return the
    // parent. Attachment is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowResultBinding bind(@NonNull View rootView) {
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

      // The root cast throws ClassCastException when the bound view is not a ConstraintLayout.
      return new ItemFollowResultBinding((ConstraintLayout) rootView, cy, tvName);
    }
    // If cy is present and tv_name is absent, id is tv_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
