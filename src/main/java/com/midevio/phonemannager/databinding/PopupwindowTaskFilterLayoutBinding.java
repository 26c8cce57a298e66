/*
 * Holds typed references to the views of popupwindow_task_filter_layout: two RecyclerViews,
 * positive and negative buttons, a follow-status radio group with its two buttons, and five text
 * views. inflate builds the tree and calls bind, which looks up every required child in a fixed
 * order. Only then does bind cast the root to LinearLayout and call the private constructor. The
 * first child that cannot be found ends the lookups with a NullPointerException naming its ID. The
 * root is not exposed as a public field and is reached only through getRoot.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * A view binding class for the layout file {@code "popupwindow_task_filter_layout"}.
 */
public final class PopupwindowTaskFilterLayoutBinding implements ViewBinding {
  /**
   * Set from the root cast at the end of bind; getRoot is the only way callers reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView2;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final RadioButton rbFollowed;

  @NonNull
  public final RadioButton rbNotFollowed;

  @NonNull
  public final RadioGroup rgFollowStatus;

  @NonNull
  public final TextView tvAddEnd;

  @NonNull
  public final TextView tvAddStart;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFollowEnd;

  @NonNull
  public final TextView tvFollowStart;

  private PopupwindowTaskFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mRecyclerView2,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull RadioButton rbFollowed, @NonNull RadioButton rbNotFollowed,
      @NonNull RadioGroup rgFollowStatus, @NonNull TextView tvAddEnd, @NonNull TextView tvAddStart,
      @NonNull TextView tvClear, @NonNull TextView tvFollowEnd, @NonNull TextView tvFollowStart) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerView2 = mRecyclerView2;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.rbFollowed = rbFollowed;
    this.rbNotFollowed = rbNotFollowed;
    this.rgFollowStatus = rgFollowStatus;
    this.tvAddEnd = tvAddEnd;
    this.tvAddStart = tvAddStart;
    this.tvClear = tvClear;
    this.tvFollowEnd = tvFollowEnd;
    this.tvFollowStart = tvFollowStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the caller decides where the root
   * ends up.
   */
  @NonNull
  public static PopupwindowTaskFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowTaskFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is this layout's root rather than
    // the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.popupwindow_task_filter_layout, parent, false);
    // A true flag with a null parent makes addView run on null, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowTaskFilterLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; the throw after the block reads it to name the missing view.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so only a complete set of
    // views reaches the constructor.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView2;
      RecyclerView mRecyclerView2 = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView2);
      if (mRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, R.id.negativeButton);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, R.id.positiveButton);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.rb_followed;
      RadioButton rbFollowed = ViewBindings.findChildViewById(rootView, R.id.rb_followed);
      if (rbFollowed == null) {
        break missingId;
      }

      id = R.id.rb_not_followed;
      RadioButton rbNotFollowed = ViewBindings.findChildViewById(rootView, R.id.rb_not_followed);
      if (rbNotFollowed == null) {
        break missingId;
      }

      // The group is looked up from the root, like its two radio buttons, so each is found
      // independently of where it sits in the hierarchy.
      id = R.id.rg_follow_status;
      RadioGroup rgFollowStatus = ViewBindings.findChildViewById(rootView, R.id.rg_follow_status);
      if (rgFollowStatus == null) {
        break missingId;
      }

      id = R.id.tv_add_end;
      TextView tvAddEnd = ViewBindings.findChildViewById(rootView, R.id.tv_add_end);
      if (tvAddEnd == null) {
        break missingId;
      }

      id = R.id.tv_add_start;
      TextView tvAddStart = ViewBindings.findChildViewById(rootView, R.id.tv_add_start);
      if (tvAddStart == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, R.id.tv_clear);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_follow_end;
      TextView tvFollowEnd = ViewBindings.findChildViewById(rootView, R.id.tv_follow_end);
      if (tvFollowEnd == null) {
        break missingId;
      }

      id = R.id.tv_follow_start;
      TextView tvFollowStart = ViewBindings.findChildViewById(rootView, R.id.tv_follow_start);
      if (tvFollowStart == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type would raise ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new PopupwindowTaskFilterLayoutBinding(rootView_, mRecyclerView, mRecyclerView2, negativeButton, positiveButton,
          rbFollowed, rbNotFollowed, rgFollowStatus, tvAddEnd, tvAddStart, tvClear, tvFollowEnd,
          tvFollowStart);
    }
    // getResourceName gives the full resource name, e.g. one ending in id/tv_follow_start when
    // that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
