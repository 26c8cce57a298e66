/*
 * Binds the fragment_recording layout to typed fields so that callers reach its fifteen child
 * views without looking each one up themselves. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves every child by id in a fixed order and then calls the private
 * constructor. A caller that already holds an inflated tree can call bind directly. The root must
 * be a RelativeLayout and every listed id must exist beneath it, or bind throws before any binding
 * object is created. All fields are final, so one instance stays tied to one view tree.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecordingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callBack;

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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recordAll;

  @NonNull
  public final FrameLayout recordBottom;

  @NonNull
  public final TextView recordCount;

  @NonNull
  public final TextView recordRemove;

  @NonNull
  public final RecyclerView recordings;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleRecords;

  @NonNull
  public final TextView tvSynchronous;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate, and bind
   * passes a non-null view for every argument.
   */
  private FragmentRecordingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView callBack,
      @NonNull FrameLayout fyTitle, @NonNull ImageView ivEmpty, @NonNull LinearLayout lyContent,
      @NonNull ConstraintLayout lyEmptyState, @NonNull ConstraintLayout lyList,
      @NonNull ProgressBar progressBar, @NonNull TextView recordAll,
      @NonNull FrameLayout recordBottom, @NonNull TextView recordCount,
      @NonNull TextView recordRemove, @NonNull RecyclerView recordings,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleRecords,
      @NonNull TextView tvSynchronous) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.fyTitle = fyTitle;
    this.ivEmpty = ivEmpty;
    this.lyContent = lyContent;
    this.lyEmptyState = lyEmptyState;
    this.lyList = lyList;
    this.progressBar = progressBar;
    this.recordAll = recordAll;
    this.recordBottom = recordBottom;
    this.recordCount = recordCount;
    this.recordRemove = recordRemove;
    this.recordings = recordings;
    this.refreshLayout = refreshLayout;
    this.titleRecords = titleRecords;
    this.tvSynchronous = tvSynchronous;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from the
    // parent while leaving the view detached; if attaching is wanted, it is done by hand below.
    View root = inflater.inflate(R.layout.fragment_recording, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child still throws even when the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order and stop at the first miss; if both fy_title and iv_empty are
    // absent, only fy_title is reported.
    missingId: {
      id = R.id.call_back;
      // findChildViewById returns null when no view under the root carries the id, and each null
      // check below catches that case.
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record_all;
      TextView recordAll = ViewBindings.findChildViewById(rootView, id);
      if (recordAll == null) {
        break missingId;
      }

      id = R.id.record_bottom;
      FrameLayout recordBottom = ViewBindings.findChildViewById(rootView, id);
      if (recordBottom == null) {
        break missingId;
      }

      id = R.id.record_count;
      TextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.record_remove;
      TextView recordRemove = ViewBindings.findChildViewById(rootView, id);
      if (recordRemove == null) {
        break missingId;
      }

      id = R.id.recordings;
      RecyclerView recordings = ViewBindings.findChildViewById(rootView, id);
      if (recordings == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup result is assigned to the refresh library's SmartRefreshLayout type, so the
      // view with this id must be that class or a subclass, or the assignment throws
      // ClassCastException.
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

      // The root is cast only after every child has been found, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentRecordingBinding((RelativeLayout) rootView, callBack, fyTitle, ivEmpty,
          lyContent, lyEmptyState, lyList, progressBar, recordAll, recordBottom, recordCount,
          recordRemove, recordings, refreshLayout, titleRecords, tvSynchronous);
    }
    // Reached only through a break, so id holds the first missing resource id; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
