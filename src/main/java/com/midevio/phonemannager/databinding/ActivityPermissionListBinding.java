/*
 * Holds typed references to the views of the activity_permission_list layout, so callers need no
 * separate lookup for each view. Both inflate overloads build the layout and hand its root to
 * bind. bind finds the six required children, casts the root to LinearLayout and passes everything
 * to the private constructor. bind can also be called directly on a view tree that was inflated
 * elsewhere. Each reference is final and set once, so one binding stays tied to one view tree.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityPermissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequestAll;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every child
   * argument.
   */
  private ActivityPermissionListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRequestAll, @NonNull ImageView callBack,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnRequestAll = btnRequestAll;
    this.callBack = callBack;
    this.recyclerView = recyclerView;
    this.ryReturn = ryReturn;
    this.ryTitle = ryTitle;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the returned root has no parent until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToParent false, so it can still shape the root's
    // layout parameters without adding the root. Attaching is done in the next step instead, and
    // with attachToParent true a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_permission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.btnRequestAll;
      Button btnRequestAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAll == null) {
        break missingId;
      }

      id = R.id.call_back;
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityPermissionListBinding((LinearLayout) rootView, btnRequestAll, callBack,
          recyclerView, ryReturn, ryTitle, tvSummary);
    }
    // This is reached only through a break, so id still holds the ID whose lookup returned null.
    // For example, if btnRequestAll is found but call_back is not, the message names call_back and
    // the later IDs are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
