/*
 * Gives typed access to the views of the new_item_task_list_layout item, so callers need not look
 * each one up. Both inflate overloads build the view tree and hand its root to bind. bind casts
 * the root to LinearLayout, looks up each required child by ID in a fixed order, and passes them
 * all to the private constructor. The first child found missing stops the lookups and raises a
 * NullPointerException naming that ID, so no binding is built with an absent view.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * A view binding class for the layout file {@code "new_item_task_list_layout"}.
 */
public final class NewItemTaskListLayoutBinding implements ViewBinding {
  /**
   * Same object as itemCustom, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root view itself.
   */
  @NonNull
  public final LinearLayout itemCustom;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final RelativeLayout ryBlackUp;

  @NonNull
  public final RelativeLayout ryCall;

  @NonNull
  public final RelativeLayout ryCopy;

  @NonNull
  public final RelativeLayout ryDelete;

  @NonNull
  public final RelativeLayout ryFollowUp;

  @NonNull
  public final RelativeLayout ryInfo;

  @NonNull
  public final RelativeLayout ryWx;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhone;

  private NewItemTaskListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCustom, @NonNull View line, @NonNull LinearLayout llButtonLayout,
      @NonNull LinearLayout lyRight, @NonNull LinearLayout lyTop, @NonNull CheckBox mCheckBox,
      @NonNull RelativeLayout ryBlackUp, @NonNull RelativeLayout ryCall,
      @NonNull RelativeLayout ryCopy, @NonNull RelativeLayout ryDelete,
      @NonNull RelativeLayout ryFollowUp, @NonNull RelativeLayout ryInfo,
      @NonNull RelativeLayout ryWx, @NonNull TextView tvCreateTime, @NonNull TextView tvDescription,
      @NonNull TextView tvId, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.itemCustom = itemCustom;
    this.line = line;
    this.llButtonLayout = llButtonLayout;
    this.lyRight = lyRight;
    this.lyTop = lyTop;
    this.mCheckBox = mCheckBox;
    this.ryBlackUp = ryBlackUp;
    this.ryCall = ryCall;
    this.ryCopy = ryCopy;
    this.ryDelete = ryDelete;
    this.ryFollowUp = ryFollowUp;
    this.ryInfo = ryInfo;
    this.ryWx = ryWx;
    this.tvCreateTime = tvCreateTime;
    this.tvDescription = tvDescription;
    this.tvId = tvId;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any parent
   * and the result is left detached.
   */
  @NonNull
  public static NewItemTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Passing the parent still lets the root's layout parameters be generated, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.new_item_task_list_layout, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static NewItemTaskListLayoutBinding bind(@NonNull View rootView) {
    // Unchecked cast done before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-ID error.
    LinearLayout itemCustom = (LinearLayout) rootView;

    // Holds the ID currently being looked up. Each step sets it before searching so that, after a
    // break, the error message names the view that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw; the
    // block only completes by returning a full binding.
    missingId: {
      id = R.id.line;
      // A null result means no view with this ID was found under the root. Children are checked in
      // this order, so if both line and tv_phone are absent, only line is reported.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_button_layout;
      LinearLayout llButtonLayout = ViewBindings.findChildViewById(rootView, R.id.ll_button_layout);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.ly_right;
      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.ly_right);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, R.id.ly_top);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, R.id.mCheckBox);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.ry_black_up;
      RelativeLayout ryBlackUp = ViewBindings.findChildViewById(rootView, R.id.ry_black_up);
      if (ryBlackUp == null) {
        break missingId;
      }

      id = R.id.ry_call;
      RelativeLayout ryCall = ViewBindings.findChildViewById(rootView, R.id.ry_call);
      if (ryCall == null) {
        break missingId;
      }

      id = R.id.ry_copy;
      RelativeLayout ryCopy = ViewBindings.findChildViewById(rootView, R.id.ry_copy);
      if (ryCopy == null) {
        break missingId;
      }

      id = R.id.ry_delete;
      RelativeLayout ryDelete = ViewBindings.findChildViewById(rootView, R.id.ry_delete);
      if (ryDelete == null) {
        break missingId;
      }

      id = R.id.ry_follow_up;
      RelativeLayout ryFollowUp = ViewBindings.findChildViewById(rootView, R.id.ry_follow_up);
      if (ryFollowUp == null) {
        break missingId;
      }

      id = R.id.ry_info;
      RelativeLayout ryInfo = ViewBindings.findChildViewById(rootView, R.id.ry_info);
      if (ryInfo == null) {
        break missingId;
      }

      id = R.id.ry_wx;
      RelativeLayout ryWx = ViewBindings.findChildViewById(rootView, R.id.ry_wx);
      if (ryWx == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, R.id.tv_create_time);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, R.id.tv_id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and itemCustom.
      return new NewItemTaskListLayoutBinding(itemCustom, itemCustom, line,
          llButtonLayout, lyRight, lyTop, mCheckBox, ryBlackUp, ryCall, ryCopy, ryDelete, ryFollowUp,
          ryInfo, ryWx, tvCreateTime, tvDescription, tvId, tvPhone);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // e.g. ending in id/tv_phone when that TextView was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
