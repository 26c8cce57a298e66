/*
 * Binds the activity_start layout, a RelativeLayout root with four required children, to typed
 * final fields. The inflate overloads create the layout and delegate to bind. bind resolves the
 * children one by one and constructs the binding only when all four exist. Otherwise it throws,
 * naming the first missing ID.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final TextView tvItemWelcom;

  /**
   * Private; bind is the only caller, and it passes no null arguments.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull TextView tvItemWelcom) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.tvItemWelcom = tvItemWelcom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that the view returned is the layout root that
    // bind expects. Attaching, if requested, follows as a separate addView on the parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_item_welcom;
      TextView tvItemWelcom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWelcom == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a RelativeLayout, or this
      // cast throws a ClassCastException.
      return new ActivityStartBinding((RelativeLayout) rootView, btnAgree, btnDisagree,
          llPrivacyPolicy, tvItemWelcom);
    }
    // Only a break from the block above leads here, with id left at the lookup that failed. If
    // btn_agree is present but btn_disagree is missing, btn_disagree is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
