/*
 * Gives typed access to twelve views of the activity_call_jl layout. Both inflate overloads read
 * that layout and pass its root to bind, which looks up each view by id beneath the root. bind
 * throws on the first view it cannot find, and otherwise builds the instance through the private
 * constructor. Callers then use the public final fields, and getRoot() returns the
 * ConstraintLayout at the top of the tree.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCallJlBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout. It is private, so callers
   * reach it only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout lyEmptyState;

  @NonNull
  public final ConstraintLayout lyList;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final RelativeLayout ryTop;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the final fields
   * is ever null.
   */
  private ActivityCallJlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callBack,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout lyEmptyState,
      @NonNull ConstraintLayout lyList, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout ryTitle, @NonNull RelativeLayout ryTop, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.ivEmpty = ivEmpty;
    this.lyEmptyState = lyEmptyState;
    this.lyList = lyList;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.ryReturn = ryReturn;
    this.ryTitle = ryTitle;
    this.ryTop = ryTop;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallJlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallJlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root rather than the parent. A
    // non-null parent still supplies the root's LayoutParams, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_call_jl, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched in the order below, and the first miss ends the search. For example, with
   * call_back present and iv_empty absent, id holds R.id.iv_empty when the block is left. The
   * error then names iv_empty, and ly_empty_state through tv_title are never searched.
   */
  @NonNull
  public static ActivityCallJlBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; the error below names that id.
    int id;
    missingId: {
      id = R.id.call_back;
      // findChildViewById is generic, so the result is cast to ImageView at this assignment. A
      // view with this id but of another class throws ClassCastException before the null check.
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.ry_top;
      RelativeLayout ryTop = ViewBindings.findChildViewById(rootView, id);
      if (ryTop == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded. rootView itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCallJlBinding((ConstraintLayout) rootView, callBack, ivEmpty, lyEmptyState,
          lyList, mRecyclerView, refreshLayout, ryReturn, ryTitle, ryTop, tvNum, tvTime, tvTitle);
    }
    // id still holds the constant of the failed lookup. getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
