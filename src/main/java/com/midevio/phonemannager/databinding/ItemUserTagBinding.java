/*
 * Binds the item_user_tag layout: inflate builds the view tree and passes its root to bind, which
 * finds the cy container and the tv_name text view below it and wraps them with the root in one
 * holder. A missing child makes bind throw with that child's resource name instead of returning.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ItemUserTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cy;

  @NonNull
  public final TextView tvName;

  private ItemUserTagBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cy,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cy = cy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so on break the value left there is the
    // first id not found; for example, if cy is present and tv_name absent, the message reads
    // Missing required view with ID: followed by the resource name of tv_name in package:id/name
    // form.
    missingId: {
      id = R.id.cy;
      ConstraintLayout cy = ViewBindings.findChildViewById(rootView, id);
      if (cy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemUserTagBinding((ConstraintLayout) rootView, cy, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
