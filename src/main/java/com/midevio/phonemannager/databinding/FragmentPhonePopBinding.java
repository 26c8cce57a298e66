/*
 * Binds layout R.layout.fragment_phone_pop to typed references: its root ConstraintLayout and ten
 * children, namely a RecyclerView, six RelativeLayouts, two ConstraintLayouts and a TextView.
 * inflate creates the tree and delegates to bind. bind checks each child in turn and either builds
 * an instance with every field set or throws a NullPointerException naming the first id not found.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class FragmentPhonePopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cyBottom;

  /**
   * rv is the only RecyclerView. Despite the similar prefix, rvDialKey below is a RelativeLayout,
   * and ry is a ConstraintLayout.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout rvDialKey;

  @NonNull
  public final ConstraintLayout ry;

  @NonNull
  public final RelativeLayout ryBack;

  @NonNull
  public final RelativeLayout ryCall;

  @NonNull
  public final RelativeLayout ryDel;

  @NonNull
  public final RelativeLayout ryDialedNumber;

  @NonNull
  public final RelativeLayout ryPaste;

  @NonNull
  public final TextView tvDialedNumber;

  /**
   * Private, so instances come only from bind. Six parameters are RelativeLayouts, so their
   * argument order in bind must match this list exactly.
   */
  private FragmentPhonePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cyBottom, @NonNull RecyclerView rv,
      @NonNull RelativeLayout rvDialKey, @NonNull ConstraintLayout ry,
      @NonNull RelativeLayout ryBack, @NonNull RelativeLayout ryCall, @NonNull RelativeLayout ryDel,
      @NonNull RelativeLayout ryDialedNumber, @NonNull RelativeLayout ryPaste,
      @NonNull TextView tvDialedNumber) {
    this.rootView = rootView;
    this.cyBottom = cyBottom;
    this.rv = rv;
    this.rvDialKey = rvDialKey;
    this.ry = ry;
    this.ryBack = ryBack;
    this.ryCall = ryCall;
    this.ryDel = ryDel;
    this.ryDialedNumber = ryDialedNumber;
    this.ryPaste = ryPaste;
    this.tvDialedNumber = tvDialedNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, not parent, which is the view bind needs to
    // search.
    View root = inflater.inflate(R.layout.fragment_phone_pop, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonePopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any null lookup breaks out of this block to the throw below, leaving id set to that lookup's
    // id.
    missingId: {
      id = R.id.cy_bottom;
      ConstraintLayout cyBottom = ViewBindings.findChildViewById(rootView, id);
      if (cyBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_dialKey;
      RelativeLayout rvDialKey = ViewBindings.findChildViewById(rootView, id);
      if (rvDialKey == null) {
        break missingId;
      }

      id = R.id.ry;
      ConstraintLayout ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.ry_back;
      RelativeLayout ryBack = ViewBindings.findChildViewById(rootView, id);
      if (ryBack == null) {
        break missingId;
      }

      id = R.id.ry_call;
      RelativeLayout ryCall = ViewBindings.findChildViewById(rootView, id);
      if (ryCall == null) {
        break missingId;
      }

      id = R.id.ry_del;
      RelativeLayout ryDel = ViewBindings.findChildViewById(rootView, id);
      if (ryDel == null) {
        break missingId;
      }

      id = R.id.ry_dialed_number;
      RelativeLayout ryDialedNumber = ViewBindings.findChildViewById(rootView, id);
      if (ryDialedNumber == null) {
        break missingId;
      }

      id = R.id.ry_paste;
      RelativeLayout ryPaste = ViewBindings.findChildViewById(rootView, id);
      if (ryPaste == null) {
        break missingId;
      }

      id = R.id.tv_dialed_number;
      TextView tvDialedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDialedNumber == null) {
        break missingId;
      }

      // Reached only after all ten children have been found.
      return new FragmentPhonePopBinding((ConstraintLayout) rootView, cyBottom, rv, rvDialKey, ry,
          ryBack, ryCall, ryDel, ryDialedNumber, ryPaste, tvDialedNumber);
    }
    // Example: if only tv_dialed_number is missing, the first nine lookups pass, id becomes
    // R.id.tv_dialed_number, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
