/*
 * Binds the item_time_filter layout to typed view references: inflate turns the layout resource
 * into a view tree and hands its root to bind, which looks up each required child by id and builds
 * the holder, or throws naming the first id it could not find. The ConstraintLayout root is
 * exposed twice, through getRoot and as itemCard, so both refer to one view.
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

public final class ItemTimeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCard;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout ryFunction;

  @NonNull
  public final TextView tvType;

  private ItemTimeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCard, @NonNull ImageView iv,
      @NonNull ConstraintLayout ryFunction, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.iv = iv;
    this.ryFunction = ryFunction;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // by addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_time_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id error.
      ConstraintLayout itemCard = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ry_function;
      ConstraintLayout ryFunction = ViewBindings.findChildViewById(rootView, id);
      if (ryFunction == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when iv, ry_function and tv_type were all found.
      return new ItemTimeFilterBinding((ConstraintLayout) rootView, itemCard, iv, ryFunction,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
