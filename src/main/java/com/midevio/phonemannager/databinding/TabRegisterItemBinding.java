/*
 * Binds the tab_register_item layout in the same way as the login tab item. inflate creates the
 * tree, and bind then requires exactly one TextView with id selector_register_item_textView under
 * a LinearLayout root. It stores that TextView, so callers reach it without searching the tree
 * again.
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

public final class TabRegisterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectorRegisterItemTextView;

  private TabRegisterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectorRegisterItemTextView) {
    this.rootView = rootView;
    this.selectorRegisterItemTextView = selectorRegisterItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRegisterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent, so it also gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the parent's layout parameters on
    // the root. The manual addView below means bind always receives the inflated root.
    View root = inflater.inflate(R.layout.tab_register_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRegisterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.selector_register_item_textView;
      TextView selectorRegisterItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectorRegisterItemTextView == null) {
        break missingId;
      }

      // Both the cast and the constructor run only after the TextView was found. A root of another
      // type therefore fails here with ClassCastException.
      return new TabRegisterItemBinding((LinearLayout) rootView, selectorRegisterItemTextView);
    }
    // The id still holds the failed lookup, so the message names selector_register_item_textView
    // by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
