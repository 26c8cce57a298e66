/*
 * Binds the view_contact layout. The RelativeLayout root must contain two RelativeLayouts, with
 * ids a and user, and four TextViews, with ids letter, name, number and tv_item_tag. inflate
 * builds the tree and passes its root to bind, which resolves all six children in field order.
 * Each one is stored in a final public field; binding stops at the first one that is missing.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ViewContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the RelativeLayout found under R.id.a. Inside bind the same view passes through a
   * local variable with a different name before it reaches this field.
   */
  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final TextView letter;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView tvItemTag;

  @NonNull
  public final RelativeLayout user;

  private ViewContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout a, @NonNull TextView letter, @NonNull TextView name,
      @NonNull TextView number, @NonNull TextView tvItemTag, @NonNull RelativeLayout user) {
    this.rootView = rootView;
    this.a = a;
    this.letter = letter;
    this.name = name;
    this.number = number;
    this.tvItemTag = tvItemTag;
    this.user = user;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always receives the RelativeLayout root, never
    // the parent.
    View root = inflater.inflate(R.layout.view_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order matches the field order. For example, if both letter and user are missing,
      // the exception names letter, because it is checked second and user sixth.
      id = R.id.a;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This id is shared with user_number_list, but the lookup is scoped to this root, so each
      // layout resolves its own TextView.
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_item_tag;
      TextView tvItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag == null) {
        break missingId;
      }

      id = R.id.user;
      RelativeLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // contentLayout fills parameter a. Three TextView arguments sit side by side, so swapping
      // them would compile but bind the wrong views.
      return new ViewContactBinding((RelativeLayout) rootView, contentLayout, letter, name, number,
          tvItemTag, user);
    }
    // This is reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
