/*
 * Binds the bubble_dialog layout, a LinearLayout root that must contain one Button, buttonDelete.
 * inflate builds the tree and bind finds the button, throwing with its resource name if it is
 * absent.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class BubbleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDelete;

  /**
   * Only bind calls this, after buttonDelete has been found.
   */
  private BubbleDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDelete) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only by the branch below, and only when attachToParent is true;
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.bubble_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleDialogBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the code after the block knows which view was missing; with
    // one lookup it can only be buttonDelete.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a LinearLayout.
      return new BubbleDialogBinding((LinearLayout) rootView, buttonDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
