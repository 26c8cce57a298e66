/*
 * Binds the item_switch_card layout. It has the same children and field names as
 * ItemPayMethodBinding: iv, ivChoose, ryFunction and tvType, with the root exposed again as
 * itemCard. inflate creates the tree from item_switch_card and delegates to bind. bind checks the
 * children in order and throws on the first absent id.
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

public final class ItemSwitchCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCard;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ConstraintLayout ryFunction;

  @NonNull
  public final TextView tvType;

  private ItemSwitchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCard, @NonNull ImageView iv, @NonNull ImageView ivChoose,
      @NonNull ConstraintLayout ryFunction, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.iv = iv;
    this.ivChoose = ivChoose;
    this.ryFunction = ryFunction;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent only shapes its layout parameters. When
    // attachToParent is true, addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_switch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchCardBinding bind(@NonNull View rootView) {
    // itemCard is the root itself, so it is never null here. A non-ConstraintLayout root fails at
    // this cast with ClassCastException before any lookup runs.
    ConstraintLayout itemCard = (ConstraintLayout) rootView;

    int id;
    // Lookups run in the order iv, iv_choose, ry_function, tv_type. id is updated before each, so
    // if ry_function is absent the message names ry_function and tv_type is not searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ry_function;
      // Assigning the generic result to ConstraintLayout casts it. A view with this id of another
      // type raises ClassCastException instead of the missing-view exception.
      ConstraintLayout ryFunction = ViewBindings.findChildViewById(rootView, id);
      if (ryFunction == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemSwitchCardBinding((ConstraintLayout) rootView, itemCard, iv, ivChoose,
          ryFunction, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
