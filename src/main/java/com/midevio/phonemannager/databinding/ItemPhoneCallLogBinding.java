/*
 * Binds the item_phone_call_log layout: a LinearLayout, three RelativeLayouts and three TextViews.
 * inflate builds the tree and passes it to bind. bind resolves all seven children in declaration
 * order and fails on the first absent one with a NullPointerException naming it. Callers then read
 * the public final fields directly; getRoot() gives the ConstraintLayout root.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ItemPhoneCallLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final RelativeLayout ryCopy;

  @NonNull
  public final RelativeLayout ryPhone;

  @NonNull
  public final RelativeLayout ryWx;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvOutgoingCallTime;

  private ItemPhoneCallLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyRight, @NonNull RelativeLayout ryCopy,
      @NonNull RelativeLayout ryPhone, @NonNull RelativeLayout ryWx, @NonNull TextView tvCallPhone,
      @NonNull TextView tvCallTime, @NonNull TextView tvOutgoingCallTime) {
    this.rootView = rootView;
    this.lyRight = lyRight;
    this.ryCopy = ryCopy;
    this.ryPhone = ryPhone;
    this.ryWx = ryWx;
    this.tvCallPhone = tvCallPhone;
    this.tvCallTime = tvCallTime;
    this.tvOutgoingCallTime = tvOutgoingCallTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. Attaching is a separate addView
    // step, so attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.item_phone_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneCallLogBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order ly_right, ry_copy, ry_phone, ry_wx, tv_call_phone,
    // tv_call_time, tv_outgoing_call_time. Because id is overwritten before each one, a break
    // carries the first absent id. With only tv_call_time absent, six lookups run and the message
    // names tv_call_time.
    missingId: {
      id = R.id.ly_right;
      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.ry_copy;
      RelativeLayout ryCopy = ViewBindings.findChildViewById(rootView, id);
      // A view found under this id but not a RelativeLayout fails with ClassCastException at the
      // assignment, not with the missing-view exception.
      if (ryCopy == null) {
        break missingId;
      }

      id = R.id.ry_phone;
      RelativeLayout ryPhone = ViewBindings.findChildViewById(rootView, id);
      if (ryPhone == null) {
        break missingId;
      }

      id = R.id.ry_wx;
      RelativeLayout ryWx = ViewBindings.findChildViewById(rootView, id);
      if (ryWx == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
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

      // The root must be a ConstraintLayout. The cast runs only after all seven children resolve.
      return new ItemPhoneCallLogBinding((ConstraintLayout) rootView, lyRight, ryCopy, ryPhone,
          ryWx, tvCallPhone, tvCallTime, tvOutgoingCallTime);
    }
    // Converts the id left from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
