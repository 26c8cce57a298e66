/*
 * Wraps the permission_list_item layout: inflate builds the tree and passes its root to bind. bind
 * casts the root to LinearLayout, requires the icon and text children, and returns a binding whose
 * rootView and permissionItem are the same root. A missing child raises NullPointerException
 * naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * A view binding class for the layout file {@code "permission_list_item"}.
 */
public final class PermissionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a looked-up child.
   */
  @NonNull
  public final LinearLayout permissionItem;

  @NonNull
  public final ImageView permissionItemIcon;

  @NonNull
  public final TextView permissionItemText;

  private PermissionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout permissionItem, @NonNull ImageView permissionItemIcon,
      @NonNull TextView permissionItemText) {
    this.rootView = rootView;
    this.permissionItem = permissionItem;
    this.permissionItemIcon = permissionItemIcon;
    this.permissionItemText = permissionItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout root. Attachment
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionListItemBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a wrong root type fails with ClassCastException ahead
    // of any missing-ID error.
    LinearLayout permissionItem_ = (LinearLayout) rootView;

    // Set before each lookup so the throw below reports the view that was not found; the icon is
    // checked before the text.
    int id;
    missingId: {
      id = R.id.permission_item_icon;
      ImageView permissionItemIcon = ViewBindings.findChildViewById(rootView, R.id.permission_item_icon);
      if (permissionItemIcon == null) {
        break missingId;
      }

      id = R.id.permission_item_text;
      TextView permissionItemText = ViewBindings.findChildViewById(rootView, R.id.permission_item_text);
      if (permissionItemText == null) {
        break missingId;
      }

      return new PermissionListItemBinding(permissionItem_, permissionItem_, permissionItemIcon, permissionItemText);
    }
    // Resolves the numeric ID to a name, e.g. one ending in id/permission_item_text, for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
