/*
 * Binds the eight views of the activity_custom_call_history layout to typed public fields. inflate
 * reads the layout and calls bind, which looks up each view by id under the root and throws naming
 * the first missing id, or else builds the instance. The ids checked are the first eight that
 * ActivityCallJlBinding.bind checks, in the same order.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCustomCallHistoryBinding implements ViewBinding {
  /**
   * This is the root handed to bind, cast to ConstraintLayout, and it is exposed only through
   * getRoot().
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

  /**
   * Only bind calls this, after every lookup succeeded, so no field is null.
   */
  private ActivityCustomCallHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callBack, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout lyEmptyState, @NonNull ConstraintLayout lyList,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout ryReturn, @NonNull RelativeLayout ryTitle) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.ivEmpty = ivEmpty;
    this.lyEmptyState = lyEmptyState;
    this.lyList = lyList;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.ryReturn = ryReturn;
    this.ryTitle = ryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value and lets parent only provide LayoutParams;
    // attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.activity_custom_call_history, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched beneath rootView in the order below. For example, if refreshLayout is
   * missing, id holds R.id.refreshLayout when the block is left, and ry_return and ry_title are
   * never searched.
   */
  @NonNull
  public static ActivityCustomCallHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; the error below names that id.
    int id;
    missingId: {
      id = R.id.call_back;
      // The result is cast to ImageView here, so a view with this id but of another class throws
      // ClassCastException.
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

      // All eight lookups passed. The cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ActivityCustomCallHistoryBinding((ConstraintLayout) rootView, callBack, ivEmpty,
          lyEmptyState, lyList, mRecyclerView, refreshLayout, ryReturn, ryTitle);
    }
    // getResourceName gives the package:type/entry name of the id that failed, which goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
