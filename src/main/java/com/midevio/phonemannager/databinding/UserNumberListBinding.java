/*
 * Gives typed access to the user_number_list layout, whose LinearLayout root must hold an
 * ImageView with id call_image and a TextView with id number. inflate creates the tree from the
 * resource and passes its root to bind. bind finds both views and keeps them with the root, or
 * throws naming whichever id it failed to find first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class UserNumberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final TextView number;

  /**
   * The constructor is private, so it is reached only from bind after both lookups return non-null
   * views.
   */
  private UserNumberListBinding(@NonNull LinearLayout rootView, @NonNull ImageView callImage,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.callImage = callImage;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; any attachment happens by hand below, so
    // bind always gets the inflated root.
    View root = inflater.inflate(R.layout.user_number_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNumberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.call_image;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      // The id number is also bound in view_contact. The search covers only views under this root,
      // so it cannot pick up that layout's TextView.
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this unchecked cast throws ClassCastException even
      // though both children were found.
      return new UserNumberListBinding((LinearLayout) rootView, callImage, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
