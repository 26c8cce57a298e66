/*
 * Holds typed references to the views of the item_number layout, so callers can reach them without
 * repeated findViewById calls. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up two ImageViews and a RelativeLayout and throws as soon as one cannot be found,
 * naming its id. Each field is set once in the private constructor.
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

public final class ItemNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLetters;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final RelativeLayout ryItem;

  private ItemNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLetters,
      @NonNull ImageView ivNumber, @NonNull RelativeLayout ryItem) {
    this.rootView = rootView;
    this.ivLetters = ivLetters;
    this.ivNumber = ivNumber;
    this.ryItem = ryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters here. Attaching happens below
    // through addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the view that was not found.
    // For example, if iv_letters resolves but iv_number does not, the thrown message names
    // iv_number and ry_item is never searched.
    missingId: {
      id = R.id.iv_letters;
      ImageView ivLetters = ViewBindings.findChildViewById(rootView, id);
      if (ivLetters == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.ry_item;
      RelativeLayout ryItem = ViewBindings.findChildViewById(rootView, id);
      if (ryItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // all three children were found.
      return new ItemNumberBinding((ConstraintLayout) rootView, ivLetters, ivNumber, ryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
