/*
 * Binds the item_add_pop layout, whose ConstraintLayout root also serves as the itemCard field, to
 * typed fields for its image, inner container and text. inflate builds the tree and passes it to
 * bind. bind takes the root itself as itemCard and then looks up three children by id, throwing on
 * the first one that is missing.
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

public final class ItemAddPopBinding implements ViewBinding {
  /**
   * The root, returned by getRoot; it is the same object as itemCard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself rather than a child, because bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout itemCard;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout ryFunction;

  @NonNull
  public final TextView tvType;

  private ItemAddPopBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAddPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_pop, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The root carries this view's role itself, so it is cast rather than looked up; the cast
      // runs before any lookup, so a non-ConstraintLayout root throws ClassCastException before
      // any missing-id check.
      ConstraintLayout itemCard = (ConstraintLayout) rootView;

      // Only the three children below are searched for, in order iv, ry_function, tv_type, and the
      // first miss is the one reported.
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

      return new ItemAddPopBinding((ConstraintLayout) rootView, itemCard, iv, ryFunction, tvType);
    }
    // Only a break reaches this point, and getResourceName then turns the stored id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
