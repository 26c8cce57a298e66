/*
 * Binds the item_pay_method layout: an icon, a choice indicator, an inner ConstraintLayout and a
 * type label. The inflate overloads create the tree and delegate to bind. bind resolves the four
 * children in a fixed order and stops at the first absent one with an exception naming its id. The
 * root doubles as itemCard, so getRoot() and itemCard return the same view.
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

public final class ItemPayMethodBinding implements ViewBinding {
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

  private ItemPayMethodBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root and not parent. That is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMethodBinding bind(@NonNull View rootView) {
    // itemCard aliases the root rather than being searched for. A root that is not a
    // ConstraintLayout fails here with ClassCastException.
    ConstraintLayout itemCard = (ConstraintLayout) rootView;

    int id;
    // The order is iv, iv_choose, ry_function, tv_type. If iv_choose is absent, id holds iv_choose
    // when the block is left, and ry_function and tv_type are skipped.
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
      // The lookup result is cast to ConstraintLayout on assignment. A view with this id but of
      // another type raises ClassCastException here instead of the missing-view exception.
      ConstraintLayout ryFunction = ViewBindings.findChildViewById(rootView, id);
      if (ryFunction == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemPayMethodBinding((ConstraintLayout) rootView, itemCard, iv, ivChoose,
          ryFunction, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
