/*
 * Binds the item_pay_card layout, exposing its bottom RelativeLayout and four TextViews: type,
 * average, current amount and original amount. inflate builds the tree and passes it to bind. bind
 * checks the required children in field order and throws on the first one absent. The root
 * ConstraintLayout is reachable twice, through getRoot() and through cyPay, and both are the same
 * object.
 */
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

import com.midevio.phonemannager.R;

public final class ItemPayCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cyPay;

  @NonNull
  public final RelativeLayout ryBottom;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvCurrentAmount;

  @NonNull
  public final TextView tvOriginalAmount;

  @NonNull
  public final TextView tvType;

  private ItemPayCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cyPay,
      @NonNull RelativeLayout ryBottom, @NonNull TextView tvAverage,
      @NonNull TextView tvCurrentAmount, @NonNull TextView tvOriginalAmount,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cyPay = cyPay;
    this.ryBottom = ryBottom;
    this.tvAverage = tvAverage;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvOriginalAmount = tvOriginalAmount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout parameters. If attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_pay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCardBinding bind(@NonNull View rootView) {
    // cyPay is the root itself, not a child lookup, so it needs no null check. The cast throws
    // ClassCastException before any child is searched if the root is not a ConstraintLayout.
    ConstraintLayout cyPay = (ConstraintLayout) rootView;

    int id;
    // id is reassigned before every lookup so the throw below can name the exact view not found.
    // If ry_bottom is present and tv_average is absent, the message names tv_average and the last
    // three ids are never searched.
    missingId: {
      id = R.id.ry_bottom;
      RelativeLayout ryBottom = ViewBindings.findChildViewById(rootView, id);
      if (ryBottom == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_current_amount;
      TextView tvCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAmount == null) {
        break missingId;
      }

      id = R.id.tv_original_amount;
      TextView tvOriginalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalAmount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemPayCardBinding((ConstraintLayout) rootView, cyPay, ryBottom, tvAverage,
          tvCurrentAmount, tvOriginalAmount, tvType);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
