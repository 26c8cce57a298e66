/*
 * Binds the activity_my_task_list_layout layout to thirteen typed child views plus its
 * ConstraintLayout root. Both inflate overloads create the tree from the layout and pass it to
 * bind. bind resolves every child by id in a fixed order and calls the private constructor only
 * once all of them are found. The first id that is absent ends binding with a NullPointerException
 * carrying its resource name, so a caller gets either a fully filled binding or none at all.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityMyTaskListLayoutBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot: the same view that was handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final RelativeLayout fyTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout lyEmptyState;

  @NonNull
  public final ConstraintLayout lyList;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout ryAdd;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final ImageView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null child before this runs.
   */
  private ActivityMyTaskListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomProgressBar, @NonNull RelativeLayout fyTitle,
      @NonNull ImageView imgBack, @NonNull ImageView ivAdd, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout lyEmptyState, @NonNull ConstraintLayout lyList,
      @NonNull RecyclerView mRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout ryAdd, @NonNull RelativeLayout ryReturn, @NonNull ImageView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
    this.fyTitle = fyTitle;
    this.imgBack = imgBack;
    this.ivAdd = ivAdd;
    this.ivEmpty = ivEmpty;
    this.lyEmptyState = lyEmptyState;
    this.lyList = lyList;
    this.mRecyclerView = mRecyclerView;
    this.progressBar = progressBar;
    this.ryAdd = ryAdd;
    this.ryReturn = ryReturn;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from a container, and the
    // returned tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the parent only supplies matching layout
    // params. Adding to the parent happens in the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_task_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTaskListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the earliest
      // one. For example, with fy_title and ry_add both missing, id still holds R.id.fy_title at
      // the break and ry_add is never checked.
      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.fy_title;
      RelativeLayout fyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fyTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ly_empty_state;
      ConstraintLayout lyEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (lyEmptyState == null) {
        break missingId;
      }

      id = R.id.ly_list;
      ConstraintLayout lyList = ViewBindings.findChildViewById(rootView, id);
      if (lyList == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ry_add;
      RelativeLayout ryAdd = ViewBindings.findChildViewById(rootView, id);
      if (ryAdd == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.tv_right;
      // tv_right is bound as an ImageView, so the layout element must be an ImageView or a
      // subclass of it, or the assignment throws ClassCastException.
      ImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds. A root of another
      // type yields ClassCastException, not the missing-view error.
      return new ActivityMyTaskListLayoutBinding((ConstraintLayout) rootView, bottomProgressBar,
          fyTitle, imgBack, ivAdd, ivEmpty, lyEmptyState, lyList, mRecyclerView, progressBar, ryAdd,
          ryReturn, tvRight, tvTitle);
    }
    // getResourceName turns the id left in the variable into its full name, in the form
    // package:id/entry such as ...:id/iv_empty, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
