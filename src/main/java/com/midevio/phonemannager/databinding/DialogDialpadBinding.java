/*
 * Gives typed access to the views of the dialog_dialpad layout, so callers need no findViewById
 * lookups of their own. An instance comes either from inflate, which builds the layout and passes
 * its root to bind, or from bind on a view tree that already exists. bind looks up seven required
 * children in a fixed order and hands them, with the root, to the private constructor. Every
 * public field is therefore set once and is never null afterwards. If any id is absent, bind stops
 * at that view and throws a NullPointerException naming the resource.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

@SuppressWarnings("unused")
public final class DialogDialpadBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind casts whatever root it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnCall;

  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final ConstraintLayout cyBottom;

  @NonNull
  public final GridView dialpadGrid;

  @NonNull
  public final EditText numberDisplay;

  @NonNull
  public final RelativeLayout ryPaste;

  private DialogDialpadBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull RelativeLayout btnCall, @NonNull RelativeLayout btnDelete,
      @NonNull ConstraintLayout cyBottom, @NonNull GridView dialpadGrid,
      @NonNull EditText numberDisplay, @NonNull RelativeLayout ryPaste) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnDelete = btnDelete;
    this.cyBottom = cyBottom;
    this.dialpadGrid = dialpadGrid;
    this.numberDisplay = numberDisplay;
    this.ryPaste = ryPaste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogDialpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params without adding it. The add happens below only when asked, and a true attachToParent
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_dialpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialpadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is stored before each lookup, so after a break it still holds the id that failed. When
      // several views are absent, only the first in this order is reported, starting with btnBack.
      id = R.id.btnBack;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCall;
      RelativeLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cy_bottom;
      ConstraintLayout cyBottom = ViewBindings.findChildViewById(rootView, id);
      if (cyBottom == null) {
        break missingId;
      }

      id = R.id.dialpadGrid;
      GridView dialpadGrid = ViewBindings.findChildViewById(rootView, id);
      if (dialpadGrid == null) {
        break missingId;
      }

      id = R.id.numberDisplay;
      EditText numberDisplay = ViewBindings.findChildViewById(rootView, id);
      if (numberDisplay == null) {
        break missingId;
      }

      id = R.id.ry_paste;
      RelativeLayout ryPaste = ViewBindings.findChildViewById(rootView, id);
      if (ryPaste == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a LinearLayout, even
      // when all seven children were found.
      return new DialogDialpadBinding((LinearLayout) rootView, btnBack, btnCall, btnDelete,
          cyBottom, dialpadGrid, numberDisplay, ryPaste);
    }
    // getResourceName turns the int id into the form package:type/entry, for example
    // com.midevio.phonemannager:id/cy_bottom when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
