/*
 * Wraps the item_follow_layout view in a holder with its ConstraintLayout root, an inner
 * ConstraintLayout item_custom and four TextViews: tv_call_result, tv_call_time, tv_follow_content
 * and tv_user_tag. The child set matches item_details_follow plus item_custom. bind checks the
 * five ids in that order and throws at the first gap, so a returned holder always has every field
 * set, and both inflate overloads end in bind.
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

public final class ItemFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCustom;

  @NonNull
  public final TextView tvCallResult;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvFollowContent;

  @NonNull
  public final TextView tvUserTag;

  /**
   * The constructor is private; bind is the sole caller and passes only views already checked for
   * null.
   */
  private ItemFollowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCustom, @NonNull TextView tvCallResult,
      @NonNull TextView tvCallTime, @NonNull TextView tvFollowContent,
      @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.itemCustom = itemCustom;
    this.tvCallResult = tvCallResult;
    this.tvCallTime = tvCallTime;
    this.tvFollowContent = tvFollowContent;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that this returns the item root for bind. When attachToParent is
    // true, the parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // item_custom is resolved first, so it is the id reported whenever it is absent, whatever
      // else is missing.
      ConstraintLayout itemCustom = ViewBindings.findChildViewById(rootView, R.id.item_custom);
      if (itemCustom == null) {
        id = R.id.item_custom;
        break missingId;
      }

      TextView tvCallResult = ViewBindings.findChildViewById(rootView, R.id.tv_call_result);
      if (tvCallResult == null) {
        id = R.id.tv_call_result;
        break missingId;
      }

      TextView tvCallTime = ViewBindings.findChildViewById(rootView, R.id.tv_call_time);
      if (tvCallTime == null) {
        id = R.id.tv_call_time;
        break missingId;
      }

      TextView tvFollowContent = ViewBindings.findChildViewById(rootView, R.id.tv_follow_content);
      if (tvFollowContent == null) {
        id = R.id.tv_follow_content;
        break missingId;
      }

      TextView tvUserTag = ViewBindings.findChildViewById(rootView, R.id.tv_user_tag);
      if (tvUserTag == null) {
        id = R.id.tv_user_tag;
        break missingId;
      }

      return new ItemFollowLayoutBinding((ConstraintLayout) rootView, itemCustom, tvCallResult,
          tvCallTime, tvFollowContent, tvUserTag);
    }
    // Example: a view with item_custom and tv_call_result but no tv_call_time exits the block at
    // the third check and reports tv_call_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
