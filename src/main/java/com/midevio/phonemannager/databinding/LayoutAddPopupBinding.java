/*
 * Binds the layout_add_popup layout, whose only required child is the rv_add_pop list: inflate
 * builds the tree and bind checks for that list, returning a holder with it and the
 * ConstraintLayout root, or throwing with the list's resource name when it is absent.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class LayoutAddPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAddPop;

  private LayoutAddPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAddPop) {
    this.rootView = rootView;
    this.rvAddPop = rvAddPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets layout params come from it without adding the
    // view twice; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_add_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_add_pop;
      RecyclerView rvAddPop = ViewBindings.findChildViewById(rootView, id);
      if (rvAddPop == null) {
        break missingId;
      }

      // The root is cast only here, after the list was found, so a wrong root type surfaces as
      // ClassCastException.
      return new LayoutAddPopupBinding((ConstraintLayout) rootView, rvAddPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
