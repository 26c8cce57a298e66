/*
 * Binds the item_whether_follow_up layout, whose ConstraintLayout root is exposed both by getRoot
 * and as itemCard. inflate creates the tree and calls bind, which resolves iv, ly_m, ry_function
 * and tv_type in that order and returns a holder only when all four exist; otherwise it throws,
 * naming the first absent id.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ItemWhetherFollowUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCard;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout lyM;

  @NonNull
  public final ConstraintLayout ryFunction;

  @NonNull
  public final TextView tvType;

  private ItemWhetherFollowUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCard, @NonNull ImageView iv, @NonNull LinearLayout lyM,
      @NonNull ConstraintLayout ryFunction, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.iv = iv;
    this.lyM = lyM;
    this.ryFunction = ryFunction;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhetherFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhetherFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only supplies layout params, and
    // the view is added afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_whether_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhetherFollowUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // itemCard needs no lookup because it is the root view itself; the cast fails with
      // ClassCastException if the layout's root type changes.
      ConstraintLayout itemCard = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ly_m;
      // The declared type drives the cast of the found view, so if ly_m is no longer a
      // LinearLayout the assignment throws ClassCastException rather than taking the missing-id
      // path.
      LinearLayout lyM = ViewBindings.findChildViewById(rootView, id);
      if (lyM == null) {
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

      return new ItemWhetherFollowUpBinding((ConstraintLayout) rootView, itemCard, iv, lyM,
          ryFunction, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
