/*
 * Binds the fragment_test_netty_client layout, a LinearLayout holding ten buttons, to typed public
 * fields. inflate creates the tree and passes it to bind, which finds each button by id and then
 * builds the instance through the private constructor. If any id is missing, bind throws a
 * NullPointerException naming the first missing one, and no binding is returned. Field names match
 * the ids verbatim, including the leading capitals, as bind shows with R.id.Answer and Answer.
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

public final class FragmentTestNettyClientBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Answer;

  @NonNull
  public final Button Callin;

  @NonNull
  public final Button Dailing;

  @NonNull
  public final Button ExtStatus;

  @NonNull
  public final Button Hangup;

  @NonNull
  public final Button Ringcancel;

  @NonNull
  public final Button Ringing;

  @NonNull
  public final Button appLogin;

  @NonNull
  public final Button appLogout;

  @NonNull
  public final Button dialout;

  /**
   * Reached only from bind, which supplies a found, non-null Button for every parameter.
   */
  private FragmentTestNettyClientBinding(@NonNull LinearLayout rootView, @NonNull Button Answer,
      @NonNull Button Callin, @NonNull Button Dailing, @NonNull Button ExtStatus,
      @NonNull Button Hangup, @NonNull Button Ringcancel, @NonNull Button Ringing,
      @NonNull Button appLogin, @NonNull Button appLogout, @NonNull Button dialout) {
    this.rootView = rootView;
    this.Answer = Answer;
    this.Callin = Callin;
    this.Dailing = Dailing;
    this.ExtStatus = ExtStatus;
    this.Hangup = Hangup;
    this.Ringcancel = Ringcancel;
    this.Ringing = Ringing;
    this.appLogin = appLogin;
    this.appLogout = appLogout;
    this.dialout = dialout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestNettyClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestNettyClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attach stays false and is handled by the
    // check below.
    View root = inflater.inflate(R.layout.fragment_test_netty_client, parent, false);
    // Asking to attach with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestNettyClientBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // The ten buttons are resolved in the order listed, and the first one that cannot be found
    // ends the block with its id kept.
    missingId: {
      id = R.id.Answer;
      // Every lookup result is assigned to a Button, so a view with a matching id but a different
      // class throws ClassCastException instead of breaking out.
      Button Answer = ViewBindings.findChildViewById(rootView, id);
      if (Answer == null) {
        break missingId;
      }

      id = R.id.Callin;
      Button Callin = ViewBindings.findChildViewById(rootView, id);
      if (Callin == null) {
        break missingId;
      }

      id = R.id.Dailing;
      Button Dailing = ViewBindings.findChildViewById(rootView, id);
      if (Dailing == null) {
        break missingId;
      }

      id = R.id.ExtStatus;
      Button ExtStatus = ViewBindings.findChildViewById(rootView, id);
      if (ExtStatus == null) {
        break missingId;
      }

      id = R.id.Hangup;
      Button Hangup = ViewBindings.findChildViewById(rootView, id);
      if (Hangup == null) {
        break missingId;
      }

      id = R.id.Ringcancel;
      Button Ringcancel = ViewBindings.findChildViewById(rootView, id);
      if (Ringcancel == null) {
        break missingId;
      }

      id = R.id.Ringing;
      Button Ringing = ViewBindings.findChildViewById(rootView, id);
      if (Ringing == null) {
        break missingId;
      }

      id = R.id.appLogin;
      Button appLogin = ViewBindings.findChildViewById(rootView, id);
      if (appLogin == null) {
        break missingId;
      }

      id = R.id.appLogout;
      Button appLogout = ViewBindings.findChildViewById(rootView, id);
      if (appLogout == null) {
        break missingId;
      }

      id = R.id.dialout;
      Button dialout = ViewBindings.findChildViewById(rootView, id);
      if (dialout == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens last, after all ten buttons were found.
      return new FragmentTestNettyClientBinding((LinearLayout) rootView, Answer, Callin, Dailing,
          ExtStatus, Hangup, Ringcancel, Ringing, appLogin, appLogout, dialout);
    }
    // id is only read after a break, so it names the first missing button in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
