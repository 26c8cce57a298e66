/*
 * Holds the item_details_call layout together with its three required TextViews,
 * tv_call_recording, tv_call_time and tv_outgoing_call_time. Callers either inflate the layout,
 * optionally under a parent, or pass an existing view to bind. Either way bind looks up each child
 * once in that order and then returns a complete holder or throws naming the first absent id.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ItemDetailsCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCallRecording;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvOutgoingCallTime;

  private ItemDetailsCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCallRecording, @NonNull TextView tvCallTime,
      @NonNull TextView tvOutgoingCallTime) {
    this.rootView = rootView;
    this.tvCallRecording = tvCallRecording;
    this.tvCallTime = tvCallTime;
    this.tvOutgoingCallTime = tvOutgoingCallTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root; the explicit addView below handles
    // attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_details_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      TextView tvCallRecording = ViewBindings.findChildViewById(rootView, R.id.tv_call_recording);
      if (tvCallRecording == null) {
        id = R.id.tv_call_recording;
        break missingId;
      }

      TextView tvCallTime = ViewBindings.findChildViewById(rootView, R.id.tv_call_time);
      if (tvCallTime == null) {
        id = R.id.tv_call_time;
        break missingId;
      }

      TextView tvOutgoingCallTime = ViewBindings.findChildViewById(rootView, R.id.tv_outgoing_call_time);
      if (tvOutgoingCallTime == null) {
        id = R.id.tv_outgoing_call_time;
        break missingId;
      }

      // The root is cast without a check, so a view whose root is not a ConstraintLayout fails
      // here with ClassCastException even when every child exists.
      return new ItemDetailsCallBinding((ConstraintLayout) rootView, tvCallRecording, tvCallTime,
          tvOutgoingCallTime);
    }
    // Example: if only tv_outgoing_call_time is missing, the first two lookups pass and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
