/*
 * Wraps the item_main layout in a holder with its ConstraintLayout root, three required TextViews
 * (call_time, duration and name) and the point_img ImageView. inflate produces the views and
 * delegates to bind, which resolves the four ids in that order and throws at the first absent one,
 * so the private constructor only ever sees non-null views.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pointImg;

  private ItemMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callTime,
      @NonNull TextView duration, @NonNull TextView name, @NonNull ImageView pointImg) {
    this.rootView = rootView;
    this.callTime = callTime;
    this.duration = duration;
    this.name = name;
    this.pointImg = pointImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the item root, not the parent, is what bind
    // receives; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      TextView callTime = ViewBindings.findChildViewById(rootView, R.id.call_time);
      if (callTime == null) {
        id = R.id.call_time;
        break missingId;
      }

      TextView duration = ViewBindings.findChildViewById(rootView, R.id.duration);
      if (duration == null) {
        id = R.id.duration;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // point_img is the only child typed as ImageView; a view with this id of a different type
      // would fail the assignment with ClassCastException.
      ImageView pointImg = ViewBindings.findChildViewById(rootView, R.id.point_img);
      if (pointImg == null) {
        id = R.id.point_img;
        break missingId;
      }

      return new ItemMainBinding((ConstraintLayout) rootView, callTime, duration, name, pointImg);
    }
    // Example: a layout lacking both duration and point_img passes the call_time check, stops at
    // duration and reports duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
