/*
 * Gives typed access to the three required views of dialog_set_countdown_layout under a
 * LinearLayout root. inflate produces the view tree and passes it to bind, which checks
 * et_countdown, negativeButton and positiveButton in that order. It throws a NullPointerException
 * naming the first id it cannot find, or otherwise stores all three views in final fields.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

@SuppressWarnings("unused")
public final class DialogSetCountdownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCountdown;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  private DialogSetCountdownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCountdown, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton) {
    // Set once here from views bind has already checked, so each field stays non-null for the
    // binding's life.
    this.rootView = rootView;
    this.etCountdown = etCountdown;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added afterwards, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_countdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetCountdownLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // If et_countdown is present but both buttons are absent, id is left at negativeButton and
      // that name goes into the exception.
      id = R.id.et_countdown;
      EditText etCountdown = ViewBindings.findChildViewById(rootView, id);
      if (etCountdown == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Throws ClassCastException here if bind was given a root that is not a LinearLayout.
      return new DialogSetCountdownLayoutBinding((LinearLayout) rootView, etCountdown,
          negativeButton, positiveButton);
    }
    // Produces a name such as com.midevio.phonemannager:id/positiveButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
