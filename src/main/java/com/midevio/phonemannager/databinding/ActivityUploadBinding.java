/*
 * Collects the views of the upload screen layout into one object whose sixteen child references
 * and root are all guaranteed non-null. inflate builds the layout from R.layout.activity_upload
 * and forwards the new root to bind. bind finds each child by ID in a fixed order and builds the
 * instance only once all were found; otherwise it throws naming the missing view. The root has to
 * be a ConstraintLayout, and getRoot returns it unchanged.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityUploadBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object on every
   * call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final ConstraintLayout cyProgressbar;

  @NonNull
  public final ConstraintLayout cyUpload;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  @NonNull
  public final TextView fileUpdateTimeTextView;

  @NonNull
  public final LinearLayout lyFileSize;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final LinearLayout lyUpdateTime;

  @NonNull
  public final TextView progressPercentTextView;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView totalFilesTextView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final TextView uploadStatusTextView;

  /**
   * Reachable only from bind, which has already checked every argument for null, so the fields can
   * be declared non-null without checks here.
   */
  private ActivityUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callBack,
      @NonNull ConstraintLayout cyProgressbar, @NonNull ConstraintLayout cyUpload,
      @NonNull TextView fileNameTextView, @NonNull TextView fileSizeTextView,
      @NonNull TextView fileUpdateTimeTextView, @NonNull LinearLayout lyFileSize,
      @NonNull LinearLayout lyTitle, @NonNull LinearLayout lyUpdateTime,
      @NonNull TextView progressPercentTextView, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout ryTitle, @NonNull TextView totalFilesTextView,
      @NonNull TextView tvTitle, @NonNull ProgressBar uploadProgressBar,
      @NonNull TextView uploadStatusTextView) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cyProgressbar = cyProgressbar;
    this.cyUpload = cyUpload;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
    this.fileUpdateTimeTextView = fileUpdateTimeTextView;
    this.lyFileSize = lyFileSize;
    this.lyTitle = lyTitle;
    this.lyUpdateTime = lyUpdateTime;
    this.progressPercentTextView = progressPercentTextView;
    this.ryReturn = ryReturn;
    this.ryTitle = ryTitle;
    this.totalFilesTextView = totalFilesTextView;
    this.tvTitle = tvTitle;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadStatusTextView = uploadStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the layout root; attaching is done by hand just below, after inflation.
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error code,
    // with id still set to the ID it was searching for. If only uploadStatusTextView were missing,
    // all fifteen earlier lookups would succeed, the last one would break, and the exception would
    // name uploadStatusTextView.
    missingId: {
      id = R.id.call_back;
      // The result is cast to the variable's type, so a view of a different class under this ID
      // throws ClassCastException instead of being treated as missing.
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.cy_progressbar;
      ConstraintLayout cyProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (cyProgressbar == null) {
        break missingId;
      }

      id = R.id.cy_upload;
      ConstraintLayout cyUpload = ViewBindings.findChildViewById(rootView, id);
      if (cyUpload == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTextView == null) {
        break missingId;
      }

      id = R.id.fileUpdateTimeTextView;
      TextView fileUpdateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileUpdateTimeTextView == null) {
        break missingId;
      }

      id = R.id.ly_file_size;
      LinearLayout lyFileSize = ViewBindings.findChildViewById(rootView, id);
      if (lyFileSize == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.ly_update_time;
      LinearLayout lyUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (lyUpdateTime == null) {
        break missingId;
      }

      id = R.id.progressPercentTextView;
      TextView progressPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentTextView == null) {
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

      id = R.id.totalFilesTextView;
      TextView totalFilesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalFilesTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadStatusTextView;
      TextView uploadStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many are TextViews, so swapping
      // two of them would still compile but bind the wrong view to each field. The root cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityUploadBinding((ConstraintLayout) rootView, callBack, cyProgressbar,
          cyUpload, fileNameTextView, fileSizeTextView, fileUpdateTimeTextView, lyFileSize, lyTitle,
          lyUpdateTime, progressPercentTextView, ryReturn, ryTitle, totalFilesTextView, tvTitle,
          uploadProgressBar, uploadStatusTextView);
    }
    // Turns the numeric ID into its package:type/entry name for the message;
    // Resources.NotFoundException is thrown instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
