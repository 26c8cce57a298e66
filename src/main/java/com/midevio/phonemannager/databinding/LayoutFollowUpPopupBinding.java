/*
 * Binds the layout_follow_up_popup layout to a holder exposing its ConstraintLayout root and the
 * rv_follow_up list. inflate creates the tree, optionally adds it to a parent, and passes the root
 * to bind, which can also be called directly on an already inflated view.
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

public final class LayoutFollowUpPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFollowUp;

  private LayoutFollowUpPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFollowUp) {
    this.rootView = rootView;
    this.rvFollowUp = rvFollowUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowUpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to derive layout params from, so the root's
    // own layout attributes may not be applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowUpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_follow_up_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowUpPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the search so the throw below can turn it into a resource name such as
      // package:id/rv_follow_up.
      id = R.id.rv_follow_up;
      RecyclerView rvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowUp == null) {
        break missingId;
      }

      return new LayoutFollowUpPopupBinding((ConstraintLayout) rootView, rvFollowUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
