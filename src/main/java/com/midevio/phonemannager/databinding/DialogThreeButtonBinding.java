/*
 * Gives typed access to the four required TextViews of dialog_three_button under a LinearLayout
 * root. inflate creates the tree and passes its root to bind, which looks up btn_center, btn_left,
 * btn_right and tv_title in that order. It throws a NullPointerException naming the first one
 * absent, or otherwise keeps all four in final fields next to the root.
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

@SuppressWarnings("unused")
public final class DialogThreeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCenter;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvTitle;

  private DialogThreeButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCenter,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView tvTitle) {
    // Assigned once from views bind has already found, so none of the public fields is ever null.
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; attaching getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_three_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id holds the current lookup's value, so when btn_left and tv_title are both missing the
      // exception names btn_left, the earlier one.
      id = R.id.btn_center;
      TextView btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if bind received a root other than a LinearLayout.
      return new DialogThreeButtonBinding((LinearLayout) rootView, btnCenter, btnLeft, btnRight,
          tvTitle);
    }
    // Builds the readable name for the message, for example
    // com.midevio.phonemannager:id/btn_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
