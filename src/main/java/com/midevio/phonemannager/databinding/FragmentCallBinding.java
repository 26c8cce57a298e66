/*
 * Binds the fragment_call layout, a ConstraintLayout root that holds a RecyclerView, a
 * SmartRefreshLayout, and several layout, text and image views. inflate creates the tree and hands
 * the root to bind, the only place an instance is built. bind looks up eleven IDs in sequence,
 * throws a NullPointerException naming the first one missing, and otherwise passes every view to
 * the private constructor. The final fields then give callers direct, non-null access without
 * further lookups.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final TextView callCount;

  @NonNull
  public final RecyclerView callrecords;

  @NonNull
  public final FrameLayout fyTitle;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ConstraintLayout lyEmptyState;

  @NonNull
  public final ConstraintLayout lyList;

  /**
   * Its ID is R.id.refreshLayout in camelCase, unlike the snake_case IDs around it, and the field
   * name follows it unchanged.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleRecords;

  @NonNull
  public final TextView tvSynchronous;

  /**
   * Private, so a binding exists only after bind has found all eleven views.
   */
  private FragmentCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callBack,
      @NonNull TextView callCount, @NonNull RecyclerView callrecords,
      @NonNull FrameLayout fyTitle, @NonNull ImageView ivEmpty, @NonNull LinearLayout lyContent,
      @NonNull ConstraintLayout lyEmptyState, @NonNull ConstraintLayout lyList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleRecords,
      @NonNull TextView tvSynchronous) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.callCount = callCount;
    this.callrecords = callrecords;
    this.fyTitle = fyTitle;
    this.ivEmpty = ivEmpty;
    this.lyContent = lyContent;
    this.lyEmptyState = lyEmptyState;
    this.lyList = lyList;
    this.refreshLayout = refreshLayout;
    this.titleRecords = titleRecords;
    this.tvSynchronous = tvSynchronous;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the returned root is detached, and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make inflate return parent, which bind
    // would then wrongly treat as the layout root.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    // A null parent here, with attachToParent true, throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.call_back;
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.call_count;
      TextView callCount = ViewBindings.findChildViewById(rootView, id);
      if (callCount == null) {
        break missingId;
      }

      id = R.id.callrecords;
      // The assignment fails with ClassCastException if the view with this ID is not a
      // RecyclerView.
      RecyclerView callrecords = ViewBindings.findChildViewById(rootView, id);
      if (callrecords == null) {
        break missingId;
      }

      id = R.id.fy_title;
      FrameLayout fyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fyTitle == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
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

      id = R.id.refreshLayout;
      // Likewise, the view found for R.id.refreshLayout must be a SmartRefreshLayout, or this
      // assignment throws.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_records;
      TextView titleRecords = ViewBindings.findChildViewById(rootView, id);
      if (titleRecords == null) {
        break missingId;
      }

      id = R.id.tv_synchronous;
      TextView tvSynchronous = ViewBindings.findChildViewById(rootView, id);
      if (tvSynchronous == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentCallBinding((ConstraintLayout) rootView, callBack, callCount, callrecords,
          fyTitle, ivEmpty, lyContent, lyEmptyState, lyList, refreshLayout, titleRecords,
          tvSynchronous);
    }
    // If both ly_empty_state and ly_list were absent, only ly_empty_state is reported, because it
    // is checked first. The message ends in id/ly_empty_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
