/*
 * Binds the appsettings_list_item layout: a LinearLayout root plus five views located beneath it.
 * inflate creates the tree and passes it to bind, which finds each child by id and throws with the
 * first missing id. The root is used twice, as rootView and as permissionItem, so both refer to
 * the same LinearLayout. Fields are final and set once, so an instance stays tied to the view tree
 * it was bound to.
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

public final class AppsettingsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appsettingArrowRight;

  @NonNull
  public final TextView appsettingsItemSubtext;

  /**
   * The same object as rootView, so getRoot() and permissionItem are interchangeable.
   */
  @NonNull
  public final LinearLayout permissionItem;

  @NonNull
  public final ImageView permissionItemIcon;

  @NonNull
  public final TextView permissionItemText;

  @NonNull
  public final ImageView redCircle;

  private AppsettingsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appsettingArrowRight, @NonNull TextView appsettingsItemSubtext,
      @NonNull LinearLayout permissionItem, @NonNull ImageView permissionItemIcon,
      @NonNull TextView permissionItemText, @NonNull ImageView redCircle) {
    this.rootView = rootView;
    this.appsettingArrowRight = appsettingArrowRight;
    this.appsettingsItemSubtext = appsettingsItemSubtext;
    this.permissionItem = permissionItem;
    this.permissionItemIcon = permissionItemIcon;
    this.permissionItemText = permissionItemText;
    this.redCircle = redCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appsettings_list_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: the cast for permissionItem runs partway through, and a root
   * of another type throws ClassCastException there, before the remaining ids are checked.
   */
  @NonNull
  public static AppsettingsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each search so the failure message names the exact view; lookups go
      // in this fixed order.
      id = R.id.appsetting_arrow_right;
      ImageView appsettingArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (appsettingArrowRight == null) {
        break missingId;
      }

      id = R.id.appsettings_item_subtext;
      TextView appsettingsItemSubtext = ViewBindings.findChildViewById(rootView, id);
      if (appsettingsItemSubtext == null) {
        break missingId;
      }

      // The root itself fills this field with no search and no null check, so it can never be the
      // reported missing view.
      LinearLayout permissionItem = (LinearLayout) rootView;

      id = R.id.permission_item_icon;
      ImageView permissionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionItemIcon == null) {
        break missingId;
      }

      id = R.id.permission_item_text;
      TextView permissionItemText = ViewBindings.findChildViewById(rootView, id);
      if (permissionItemText == null) {
        break missingId;
      }

      id = R.id.red_circle;
      ImageView redCircle = ViewBindings.findChildViewById(rootView, id);
      if (redCircle == null) {
        break missingId;
      }

      return new AppsettingsListItemBinding((LinearLayout) rootView, appsettingArrowRight,
          appsettingsItemSubtext, permissionItem, permissionItemIcon, permissionItemText, redCircle);
    }
    // Converts the failed int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
