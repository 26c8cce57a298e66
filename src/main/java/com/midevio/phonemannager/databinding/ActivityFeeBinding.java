package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * Binding for activity_fee, the payment sheet that PaymentFragment shows in a full-screen popup.
 * The root is a LinearLayout because the fragment reads getRoot() as one.
 */
public final class ActivityFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appsettingsBack;

  @NonNull
  public final Button fee;

  @NonNull
  public final Button nofee;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payNumber;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView tvTag;

  private ActivityFeeBinding(@NonNull LinearLayout rootView, @NonNull ImageView appsettingsBack,
      @NonNull Button fee, @NonNull Button nofee, @NonNull TextView payAmount,
      @NonNull TextView payNumber, @NonNull ImageView qrCode, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.appsettingsBack = appsettingsBack;
    this.fee = fee;
    this.nofee = nofee;
    this.payAmount = payAmount;
    this.payNumber = payNumber;
    this.qrCode = qrCode;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeBinding bind(@NonNull View rootView) {
    // id is left on the first view that is absent, for the message below.
    int id;
    missingId: {
      id = R.id.appsettings_back;
      ImageView appsettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (appsettingsBack == null) {
        break missingId;
      }

      id = R.id.fee;
      Button fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.nofee;
      Button nofee = ViewBindings.findChildViewById(rootView, id);
      if (nofee == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      TextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.pay_number;
      TextView payNumber = ViewBindings.findChildViewById(rootView, id);
      if (payNumber == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new ActivityFeeBinding((LinearLayout) rootView, appsettingsBack, fee, nofee, payAmount,
          payNumber, qrCode, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
