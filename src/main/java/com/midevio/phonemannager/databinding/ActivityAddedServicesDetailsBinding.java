package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.midevio.phonemannager.R;

/**
 * Binding for activity_added_services_details: the title bar, the PhotoView that shows the
 * chosen service's picture and the submit button of AddedServicesDetailsActivity.
 */
public final class ActivityAddedServicesDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout rySubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddedServicesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoView, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout rySubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.ryReturn = ryReturn;
    this.rySubmit = rySubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddedServicesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddedServicesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_added_services_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddedServicesDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block with its id still in id.
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.ry_submit;
      RelativeLayout rySubmit = ViewBindings.findChildViewById(rootView, id);
      if (rySubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityAddedServicesDetailsBinding((ConstraintLayout) rootView, photoView,
          ryReturn, rySubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
