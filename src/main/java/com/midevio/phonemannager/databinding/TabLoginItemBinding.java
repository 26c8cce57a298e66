/*
 * Wraps the tab_login_item layout, whose LinearLayout root must contain a single required TextView
 * with id selector_login_item_textView. inflate builds the tree and hands its root to bind, which
 * finds that TextView and stores it next to the root.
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

public final class TabLoginItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectorLoginItemTextView;

  private TabLoginItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectorLoginItemTextView) {
    this.rootView = rootView;
    this.selectorLoginItemTextView = selectorLoginItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so bind gets the layout root and not the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLoginItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.selector_login_item_textView;
      TextView selectorLoginItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectorLoginItemTextView == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view exception.
      return new TabLoginItemBinding((LinearLayout) rootView, selectorLoginItemTextView);
    }
    // This is reached only when the single lookup returned null. getResourceName turns the id into
    // its full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
