/*
 * Gives typed access to the item_details_follow layout: a ConstraintLayout root and four required
 * TextViews, tv_call_result, tv_call_time, tv_follow_content and tv_user_tag. inflate creates the
 * views and delegates to bind, which resolves the children in that order and throws on the first
 * absent one, so every field of a returned holder is set.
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

public final class ItemDetailsFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCallResult;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvFollowContent;

  @NonNull
  public final TextView tvUserTag;

  /**
   * The constructor is private so that bind is its only caller, and bind passes only views it has
   * already checked for null.
   */
  private ItemDetailsFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCallResult, @NonNull TextView tvCallTime,
      @NonNull TextView tvFollowContent, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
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
  public static ItemDetailsFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params. Attach is false so that bind
    // gets the item root, and the later addView requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_details_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      TextView tvCallResult = ViewBindings.findChildViewById(rootView, R.id.tv_call_result);
      if (tvCallResult == null) {
        id = R.id.tv_call_result;
        break missingId;
      }

      // The search covers only what lies beneath rootView, so item_details_call, which also uses
      // the tv_call_time id, cannot supply this view.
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

      return new ItemDetailsFollowBinding((ConstraintLayout) rootView, tvCallResult, tvCallTime,
          tvFollowContent, tvUserTag);
    }
    // With tv_call_result present but tv_call_time absent, id is tv_call_time and the later checks
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
