/*
 * Binds setting_list_item: inflate creates the tree and passes its root to bind. bind requires
 * four children, casts the root to LinearLayout after the first two lookups, and builds the
 * binding. The first missing child raises a NullPointerException naming its ID.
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
 * A view binding class for the layout file {@code "setting_list_item"}.
 */
public final class SettingListItemBinding implements ViewBinding {
  /**
   * Same object as settingItem, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imSize;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout settingItem;

  @NonNull
  public final ImageView settingItemIcon;

  @NonNull
  public final TextView settingItemText;

  private SettingListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView imSize,
      @NonNull ImageView imgArrow, @NonNull LinearLayout settingItem,
      @NonNull ImageView settingItemIcon, @NonNull TextView settingItemText) {
    this.rootView = rootView;
    this.imSize = imSize;
    this.imgArrow = imgArrow;
    this.settingItem = settingItem;
    this.settingItemIcon = settingItemIcon;
    this.settingItemText = settingItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.setting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingListItemBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.im_size;
      TextView imSize = ViewBindings.findChildViewById(rootView, R.id.im_size);
      if (imSize == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, R.id.img_arrow);
      if (imgArrow == null) {
        break missingId;
      }

      // The cast is placed after the im_size and img_arrow lookups, so their absence is reported
      // before a wrong root type raises ClassCastException.
      LinearLayout settingItem = (LinearLayout) rootView;

      id = R.id.setting_item_icon;
      ImageView settingItemIcon = ViewBindings.findChildViewById(rootView, R.id.setting_item_icon);
      if (settingItemIcon == null) {
        break missingId;
      }

      id = R.id.setting_item_text;
      TextView settingItemText = ViewBindings.findChildViewById(rootView, R.id.setting_item_text);
      if (settingItemText == null) {
        break missingId;
      }

      // The root fills both rootView and settingItem.
      return new SettingListItemBinding(settingItem, imSize, imgArrow, settingItem,
          settingItemIcon, settingItemText);
    }
    // e.g. a name ending in id/setting_item_text if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
