/*
 * Binds popupwindow_task_more_layout, whose root is a FrameLayout holding five required TextViews.
 * inflate creates the tree and passes it to bind, which looks up each text view in order and casts
 * the root only when building the binding. The first absent view aborts with a
 * NullPointerException carrying its resource name.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * A view binding class for the layout file {@code "popupwindow_task_more_layout"}.
 */
public final class PopupwindowTaskMoreLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout root, reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAddData;

  @NonNull
  public final TextView tvCreateTask;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvImportData;

  @NonNull
  public final TextView tvSetCountdown;

  private PopupwindowTaskMoreLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAddData, @NonNull TextView tvCreateTask, @NonNull TextView tvDelete,
      @NonNull TextView tvImportData, @NonNull TextView tvSetCountdown) {
    this.rootView = rootView;
    this.tvAddData = tvAddData;
    this.tvCreateTask = tvCreateTask;
    this.tvDelete = tvDelete;
    this.tvImportData = tvImportData;
    this.tvSetCountdown = tvSetCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowTaskMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowTaskMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root, then added to the parent only when
    // asked; the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.popupwindow_task_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowTaskMoreLayoutBinding bind(@NonNull View rootView) {
    // Records the ID being searched so the error after the block names the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_addData;
      TextView tvAddData = ViewBindings.findChildViewById(rootView, R.id.tv_addData);
      if (tvAddData == null) {
        break missingId;
      }

      id = R.id.tv_create_task;
      TextView tvCreateTask = ViewBindings.findChildViewById(rootView, R.id.tv_create_task);
      if (tvCreateTask == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_importData;
      TextView tvImportData = ViewBindings.findChildViewById(rootView, R.id.tv_importData);
      if (tvImportData == null) {
        break missingId;
      }

      // The last required lookup; reaching the return means all five text views were found.
      id = R.id.tv_setCountdown;
      TextView tvSetCountdown = ViewBindings.findChildViewById(rootView, R.id.tv_setCountdown);
      if (tvSetCountdown == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a root that is not a FrameLayout fails
      // with ClassCastException only once every child was found.
      return new PopupwindowTaskMoreLayoutBinding((FrameLayout) rootView, tvAddData, tvCreateTask,
          tvDelete, tvImportData, tvSetCountdown);
    }
    // e.g. a name ending in id/tv_delete when that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
