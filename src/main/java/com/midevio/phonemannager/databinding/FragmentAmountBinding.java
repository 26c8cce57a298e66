/*
 * Gives typed, final references to the views of the fragment_amount layout, whose root is a
 * RelativeLayout. inflate builds the tree and delegates to bind, the single path that creates an
 * instance. bind resolves twelve child IDs one at a time. The first miss leaves the labelled block
 * and a NullPointerException names that ID. Otherwise the root and all the views go to the private
 * constructor, and callers read the public fields and use getRoot as the outermost view.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class FragmentAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView appsettingsBack;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final Button payAmount;

  @NonNull
  public final FrameLayout payCode;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final TextView quarter;

  @NonNull
  public final TextView titleAppsettings;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final CheckBox wxStats;

  @NonNull
  public final TextView year;

  @NonNull
  public final CheckBox zfStats;

  /**
   * Private. Its parameters follow the field order, and bind passes the views in exactly that
   * order.
   */
  private FragmentAmountBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull ImageView appsettingsBack, @NonNull TextView endDate, @NonNull Button payAmount,
      @NonNull FrameLayout payCode, @NonNull TextView phoneName, @NonNull TextView quarter,
      @NonNull TextView titleAppsettings, @NonNull TextView tvMonth, @NonNull CheckBox wxStats,
      @NonNull TextView year, @NonNull CheckBox zfStats) {
    this.rootView = rootView;
    this.amount = amount;
    this.appsettingsBack = appsettingsBack;
    this.endDate = endDate;
    this.payAmount = payAmount;
    this.payCode = payCode;
    this.phoneName = phoneName;
    this.quarter = quarter;
    this.titleAppsettings = titleAppsettings;
    this.tvMonth = tvMonth;
    this.wxStats = wxStats;
    this.year = year;
    this.zfStats = zfStats;
  }

  /**
   * Returns a RelativeLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root, not parent, is what reaches bind. Attaching is
   * done afterwards only on request.
   */
  @NonNull
  public static FragmentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_amount, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmountBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      // The checks run from amount to zfStats. Only the first missing ID in this order is
      // reported, even if later ones are missing too.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.appsettings_back;
      ImageView appsettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (appsettingsBack == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      // findChildViewById is generic. A view with this ID that is not a Button throws
      // ClassCastException on this assignment rather than breaking out of the block.
      Button payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.pay_code;
      FrameLayout payCode = ViewBindings.findChildViewById(rootView, id);
      if (payCode == null) {
        break missingId;
      }

      id = R.id.phone_name;
      TextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.quarter;
      TextView quarter = ViewBindings.findChildViewById(rootView, id);
      if (quarter == null) {
        break missingId;
      }

      id = R.id.title_appsettings;
      TextView titleAppsettings = ViewBindings.findChildViewById(rootView, id);
      if (titleAppsettings == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.wx_stats;
      // The same applies here: wxStats and zfStats must be CheckBox instances, or the assignment
      // fails with ClassCastException.
      CheckBox wxStats = ViewBindings.findChildViewById(rootView, id);
      if (wxStats == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.zf_stats;
      CheckBox zfStats = ViewBindings.findChildViewById(rootView, id);
      if (zfStats == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new FragmentAmountBinding((RelativeLayout) rootView, amount, appsettingsBack, endDate,
          payAmount, payCode, phoneName, quarter, titleAppsettings, tvMonth, wxStats, year,
          zfStats);
    }
    // For example, if no view carries R.id.amount, the very first check breaks. id still equals
    // R.id.amount, and the message ends in id/amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
