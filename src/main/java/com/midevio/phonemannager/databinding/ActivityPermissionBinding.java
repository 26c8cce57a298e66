/*
 * Binds the activity_permission layout to its LinearLayout root and three children: an ImageView,
 * a RecyclerView and a TextView. inflate creates the tree from the layout and passes it to bind.
 * bind finds the children by id in order and builds the binding through the private constructor
 * only when all three exist. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView permissionBack;

  @NonNull
  public final RecyclerView permissionItems;

  @NonNull
  public final TextView titlePermission;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView permissionBack, @NonNull RecyclerView permissionItems,
      @NonNull TextView titlePermission) {
    this.rootView = rootView;
    this.permissionBack = permissionBack;
    this.permissionItems = permissionItems;
    this.titlePermission = titlePermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and the parent only sets the layout params.
    // addView below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If permission_back and permission_items are both absent, the break happens here with this
      // id, and the message names permission_back.
      id = R.id.permission_back;
      ImageView permissionBack = ViewBindings.findChildViewById(rootView, id);
      if (permissionBack == null) {
        break missingId;
      }

      id = R.id.permission_items;
      // permission_items must be a RecyclerView or a subclass of it. Another view class with this
      // id throws ClassCastException on assignment.
      RecyclerView permissionItems = ViewBindings.findChildViewById(rootView, id);
      if (permissionItems == null) {
        break missingId;
      }

      id = R.id.title_permission;
      TextView titlePermission = ViewBindings.findChildViewById(rootView, id);
      if (titlePermission == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes after all three lookups, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new ActivityPermissionBinding((LinearLayout) rootView, permissionBack, permissionItems,
          titlePermission);
    }
    // getResourceName expands the id from the failed step, for example to ...:id/title_permission,
    // and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
