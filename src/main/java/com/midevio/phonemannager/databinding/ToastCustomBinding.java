/*
 * Binds the toast_custom layout. inflate builds the tree from that resource, and bind fetches an
 * ImageView, a CustomToast view and a TextView by id, keeping them together with the LinearLayout
 * root. All three children are required; the first one not found stops binding with a
 * NullPointerException that names its resource id.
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
import com.midevio.phonemannager.base.CustomToast;

public final class ToastCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * The view under id smileView must be a CustomToast or a subclass of it. Otherwise the generic
   * lookup's result fails to assign in bind with ClassCastException.
   */
  @NonNull
  public final CustomToast smileView;

  @NonNull
  public final TextView tvMsg;

  private ToastCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull CustomToast smileView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.smileView = smileView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so bind receives the inflated root and not the parent.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order: iv_img, then smileView, then tv_msg. If iv_img and tv_msg are
      // both missing, only iv_img is reported.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.smileView;
      CustomToast smileView = ViewBindings.findChildViewById(rootView, id);
      if (smileView == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ToastCustomBinding((LinearLayout) rootView, ivImg, smileView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
