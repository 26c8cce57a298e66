/*
 * Binds the item_call_layout layout, a ConstraintLayout with three TextViews, to typed public
 * fields. Both inflate overloads end in bind. bind resolves the three text views by id in order
 * and then calls the private constructor. A missing id makes bind throw a NullPointerException
 * that names the first absent view.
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

public final class ItemCallLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCallRecording;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvOutgoingCallTime;

  /**
   * Called only from bind once all three TextViews have been found, so none of the fields is ever
   * null.
   */
  private ItemCallLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done separately, and only if
    // requested.
    View root = inflater.inflate(R.layout.item_call_layout, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Lookups go tv_call_recording, tv_call_time, tv_outgoing_call_time; if the last two are both
    // missing, only tv_call_time is named.
    missingId: {
      id = R.id.tv_call_recording;
      // Each result is assigned to a TextView, so a view with a matching id but an unrelated class
      // throws ClassCastException.
      TextView tvCallRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRecording == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_outgoing_call_time;
      TextView tvOutgoingCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingCallTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded.
      return new ItemCallLayoutBinding((ConstraintLayout) rootView, tvCallRecording, tvCallTime,
          tvOutgoingCallTime);
    }
    // Reached only through a break; the stored id is turned into its resource name so the thrown
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
