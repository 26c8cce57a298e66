/*
 * Binds the item_dialpad layout, whose root is a LinearLayout, to a holder with its two required
 * TextViews, dialLetters and dialNumber. Both inflate paths end in bind, which finds each child by
 * id and then either builds the holder or throws naming the missing id.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ItemDialpadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialLetters;

  @NonNull
  public final TextView dialNumber;

  private ItemDialpadBinding(@NonNull LinearLayout rootView, @NonNull TextView dialLetters,
      @NonNull TextView dialNumber) {
    this.rootView = rootView;
    this.dialLetters = dialLetters;
    this.dialNumber = dialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the item root, not the parent, reaches bind; pass
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialpadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      TextView dialLetters = ViewBindings.findChildViewById(rootView, R.id.dialLetters);
      if (dialLetters == null) {
        id = R.id.dialLetters;
        break missingId;
      }

      TextView dialNumber = ViewBindings.findChildViewById(rootView, R.id.dialNumber);
      if (dialNumber == null) {
        id = R.id.dialNumber;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a view of another type throws
      // ClassCastException here.
      return new ItemDialpadBinding((LinearLayout) rootView, dialLetters, dialNumber);
    }
    // dialLetters is checked first, so a view missing both children is reported as missing
    // dialLetters.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
