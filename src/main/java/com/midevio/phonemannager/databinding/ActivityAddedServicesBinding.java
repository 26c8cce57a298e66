/*
 * Binds the activity_added_services layout: a ConstraintLayout root plus seventeen child views
 * held as final fields. The inflate overloads build the tree and delegate to bind. bind finds each
 * child by id (seven ConstraintLayouts, eight ImageViews and two RelativeLayouts), then calls the
 * private constructor with all of them. Any id that cannot be found stops binding at that point
 * with a NullPointerException naming the missing resource.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityAddedServicesBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot, never as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  /**
   * The seven cy fields and seven iv fields are each resolved by their own id; none is found
   * relative to another.
   */
  @NonNull
  public final ConstraintLayout cyApplyLine;

  @NonNull
  public final ConstraintLayout cyApplyNumber;

  @NonNull
  public final ConstraintLayout cyBecomeAgent;

  @NonNull
  public final ConstraintLayout cyBluetoothDialer;

  @NonNull
  public final ConstraintLayout cyMoreNeeds;

  @NonNull
  public final ConstraintLayout cyReferralRewards;

  @NonNull
  public final ConstraintLayout cyRemoveSpam;

  @NonNull
  public final ImageView ivApplyLine;

  @NonNull
  public final ImageView ivApplyNumber;

  @NonNull
  public final ImageView ivBecomeAgent;

  @NonNull
  public final ImageView ivBluetoothDialer;

  @NonNull
  public final ImageView ivMoreNeeds;

  @NonNull
  public final ImageView ivReferralRewards;

  @NonNull
  public final ImageView ivRemoveSpam;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout ryTitle;

  /**
   * Takes the views in the same order bind resolves them; swapping two same-typed arguments would
   * still compile yet wire the wrong views.
   */
  private ActivityAddedServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callBack, @NonNull ConstraintLayout cyApplyLine,
      @NonNull ConstraintLayout cyApplyNumber, @NonNull ConstraintLayout cyBecomeAgent,
      @NonNull ConstraintLayout cyBluetoothDialer, @NonNull ConstraintLayout cyMoreNeeds,
      @NonNull ConstraintLayout cyReferralRewards, @NonNull ConstraintLayout cyRemoveSpam,
      @NonNull ImageView ivApplyLine, @NonNull ImageView ivApplyNumber,
      @NonNull ImageView ivBecomeAgent, @NonNull ImageView ivBluetoothDialer,
      @NonNull ImageView ivMoreNeeds, @NonNull ImageView ivReferralRewards,
      @NonNull ImageView ivRemoveSpam, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout ryTitle) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cyApplyLine = cyApplyLine;
    this.cyApplyNumber = cyApplyNumber;
    this.cyBecomeAgent = cyBecomeAgent;
    this.cyBluetoothDialer = cyBluetoothDialer;
    this.cyMoreNeeds = cyMoreNeeds;
    this.cyReferralRewards = cyReferralRewards;
    this.cyRemoveSpam = cyRemoveSpam;
    this.ivApplyLine = ivApplyLine;
    this.ivApplyNumber = ivApplyNumber;
    this.ivBecomeAgent = ivBecomeAgent;
    this.ivBluetoothDialer = ivBluetoothDialer;
    this.ivMoreNeeds = ivMoreNeeds;
    this.ivReferralRewards = ivReferralRewards;
    this.ivRemoveSpam = ivRemoveSpam;
    this.ryReturn = ryReturn;
    this.ryTitle = ryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no parent.
   */
  @NonNull
  public static ActivityAddedServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when present, supplies layout params only.
    View root = inflater.inflate(R.layout.activity_added_services, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView runs on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then checks every required child, so a layout missing one fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityAddedServicesBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the throw can report which lookup failed.
    int id;
    // A labeled block gives an early exit: any break jumps straight past the constructor call to
    // the error path.
    missingId: {
      id = R.id.call_back;
      // findChildViewById returns null when no descendant of rootView has this id.
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.cy_apply_line;
      ConstraintLayout cyApplyLine = ViewBindings.findChildViewById(rootView, id);
      if (cyApplyLine == null) {
        break missingId;
      }

      id = R.id.cy_apply_number;
      ConstraintLayout cyApplyNumber = ViewBindings.findChildViewById(rootView, id);
      if (cyApplyNumber == null) {
        break missingId;
      }

      id = R.id.cy_become_agent;
      ConstraintLayout cyBecomeAgent = ViewBindings.findChildViewById(rootView, id);
      if (cyBecomeAgent == null) {
        break missingId;
      }

      id = R.id.cy_bluetooth_dialer;
      ConstraintLayout cyBluetoothDialer = ViewBindings.findChildViewById(rootView, id);
      if (cyBluetoothDialer == null) {
        break missingId;
      }

      id = R.id.cy_more_needs;
      ConstraintLayout cyMoreNeeds = ViewBindings.findChildViewById(rootView, id);
      if (cyMoreNeeds == null) {
        break missingId;
      }

      id = R.id.cy_referral_rewards;
      ConstraintLayout cyReferralRewards = ViewBindings.findChildViewById(rootView, id);
      if (cyReferralRewards == null) {
        break missingId;
      }

      id = R.id.cy_remove_spam;
      ConstraintLayout cyRemoveSpam = ViewBindings.findChildViewById(rootView, id);
      if (cyRemoveSpam == null) {
        break missingId;
      }

      // The iv lookups follow all seven cy lookups, so a missing iv id is reported only if every
      // cy id was found.
      id = R.id.iv_apply_line;
      ImageView ivApplyLine = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyLine == null) {
        break missingId;
      }

      id = R.id.iv_apply_number;
      ImageView ivApplyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyNumber == null) {
        break missingId;
      }

      id = R.id.iv_become_agent;
      ImageView ivBecomeAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivBecomeAgent == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth_dialer;
      ImageView ivBluetoothDialer = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothDialer == null) {
        break missingId;
      }

      id = R.id.iv_more_needs;
      ImageView ivMoreNeeds = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreNeeds == null) {
        break missingId;
      }

      id = R.id.iv_referral_rewards;
      ImageView ivReferralRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralRewards == null) {
        break missingId;
      }

      id = R.id.iv_remove_spam;
      ImageView ivRemoveSpam = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveSpam == null) {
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

      // Reached only after all seventeen lookups succeed; casting the root fails with
      // ClassCastException if it is not a ConstraintLayout.
      return new ActivityAddedServicesBinding((ConstraintLayout) rootView, callBack, cyApplyLine,
          cyApplyNumber, cyBecomeAgent, cyBluetoothDialer, cyMoreNeeds, cyReferralRewards,
          cyRemoveSpam, ivApplyLine, ivApplyNumber, ivBecomeAgent, ivBluetoothDialer, ivMoreNeeds,
          ivReferralRewards, ivRemoveSpam, ryReturn, ryTitle);
    }
    // Example: if cy_remove_spam is absent, the seven lookups before it pass, id equals
    // R.id.cy_remove_spam at the break, and that id's name is looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so each failed bind identifies exactly one
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
