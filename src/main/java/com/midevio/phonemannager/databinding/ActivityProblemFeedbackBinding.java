/*
 * Gives typed access to the sixteen required views of the activity_problem_feedback layout, with a
 * ConstraintLayout as root. Both inflate overloads inflate the layout and then call bind. bind
 * also serves views inflated elsewhere: it looks up each child in a fixed order and either builds
 * the binding or throws on the first absent ID. The result is immutable: each public field is
 * final and filled once in the private constructor, and getRoot returns the same root view that
 * bind received.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityProblemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final ConstraintLayout cyFeedback;

  @NonNull
  public final ConstraintLayout cyPhoto;

  @NonNull
  public final EditText etContactInformation;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout ryConnect;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout rySubmit;

  @NonNull
  public final RelativeLayout ryThank;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvConnectHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhotoHint;

  /**
   * Private, and reached only from bind after all sixteen lookups succeed, so no field of a
   * returned instance is null. The argument order must match the order of the call inside bind,
   * because several parameters share a type and a swap would still compile.
   */
  private ActivityProblemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callBack, @NonNull ConstraintLayout cyFeedback,
      @NonNull ConstraintLayout cyPhoto, @NonNull EditText etContactInformation,
      @NonNull EditText etFeedback, @NonNull ImageView ivLoginBg,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout ryConnect, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout rySubmit, @NonNull RelativeLayout ryThank,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvConnectHint, @NonNull TextView tvPhone,
      @NonNull TextView tvPhotoHint) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cyFeedback = cyFeedback;
    this.cyPhoto = cyPhoto;
    this.etContactInformation = etContactInformation;
    this.etFeedback = etFeedback;
    this.ivLoginBg = ivLoginBg;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.ryConnect = ryConnect;
    this.ryReturn = ryReturn;
    this.rySubmit = rySubmit;
    this.ryThank = ryThank;
    this.ryTitle = ryTitle;
    this.tvConnectHint = tvConnectHint;
    this.tvPhone = tvPhone;
    this.tvPhotoHint = tvPhotoHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, which leaves the root free for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent only as a source of layout parameters.
    // This matters because bind must receive the layout's own root: the inflater, when it
    // attaches, returns the parent instead, and the cast in bind would then see the wrong view.
    View root = inflater.inflate(R.layout.activity_problem_feedback, parent, false);
    // Attaching here, after inflation, reproduces what attach would have done. A null parent with
    // attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends in an exception naming its ID.
    int id;
    // The labeled block turns every failed lookup into a jump to the shared throw below, so the
    // error path is written once rather than sixteen times. The lookup order decides which ID is
    // reported when several views are missing. With both cy_photo and tv_phone absent, only
    // cy_photo is named.
    missingId: {
      id = R.id.call_back;
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.cy_feedback;
      ConstraintLayout cyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cyFeedback == null) {
        break missingId;
      }

      id = R.id.cy_photo;
      ConstraintLayout cyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cyPhoto == null) {
        break missingId;
      }

      id = R.id.et_contact_information;
      EditText etContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (etContactInformation == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ry_connect;
      RelativeLayout ryConnect = ViewBindings.findChildViewById(rootView, id);
      if (ryConnect == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.ry_submit;
      RelativeLayout rySubmit = ViewBindings.findChildViewById(rootView, id);
      if (rySubmit == null) {
        break missingId;
      }

      id = R.id.ry_thank;
      RelativeLayout ryThank = ViewBindings.findChildViewById(rootView, id);
      if (ryThank == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_connect_hint;
      TextView tvConnectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_photo_hint;
      TextView tvPhotoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a view tree whose root is of another type throws a
      // ClassCastException here even if every child was found.
      return new ActivityProblemFeedbackBinding((ConstraintLayout) rootView, callBack, cyFeedback,
          cyPhoto, etContactInformation, etFeedback, ivLoginBg, nestedScrollView, recyclerView,
          ryConnect, ryReturn, rySubmit, ryThank, ryTitle, tvConnectHint, tvPhone, tvPhotoHint);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message says
    // which view the layout lacks rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
