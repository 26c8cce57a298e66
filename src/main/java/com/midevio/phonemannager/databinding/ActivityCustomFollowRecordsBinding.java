/*
 * Binds the activity_custom_follow_records layout to typed view fields so callers never look views
 * up by id. Both inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * eight required children in a fixed order and stops at the first one that is absent. Only bind
 * calls the private constructor, so every field of a returned binding is non-null, and getRoot
 * hands back the inflated root.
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

public final class ActivityCustomFollowRecordsBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind. Its type is ConstraintLayout because bind casts
   * it, and it is exposed only through getRoot.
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

  /**
   * This is a pull-to-refresh container from the SmartRefreshLayout library. The view under
   * refreshLayout must be of that class, or the assignment in bind throws ClassCastException,
   * because findChildViewById returns a generic type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout ryTitle;

  /**
   * The constructor is private, so bind is the only way to create a binding, and bind calls it
   * only after all eight lookups have returned views.
   */
  private ActivityCustomFollowRecordsBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCustomFollowRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomFollowRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutInflater build layout params
    // for parent while still returning the layout root instead of parent. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_custom_follow_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomFollowRecordsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The id variable is set before each lookup, so only the first missing view in this order is
    // reported. For example, if both iv_empty and ry_title are absent, the message names iv_empty.
    missingId: {
      id = R.id.call_back;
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

      // This line is reached only when all eight lookups succeeded. The cast throws
      // ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityCustomFollowRecordsBinding((ConstraintLayout) rootView, callBack, ivEmpty,
          lyEmptyState, lyList, mRecyclerView, refreshLayout, ryReturn, ryTitle);
    }
    // getResourceName gives the full package:type/entry name for the message. The failure is
    // raised as NullPointerException, not as a custom exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
