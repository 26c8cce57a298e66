/*
 * Gives typed access to the nine required views of the dialog_follow_up_bottom_layout layout,
 * whose root is a ScrollView. Both inflate overloads end in bind, and bind can also wrap a view
 * tree the caller inflated itself. bind checks each child id in a fixed sequence, builds the
 * binding only when all nine are present, and otherwise throws a NullPointerException that carries
 * the resource name of the first absent id. The fields are final, so a binding keeps pointing at
 * the same views for its whole life.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

@SuppressWarnings("unused")
public final class DialogFollowUpBottomLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its type requires the inflated layout's top element to
   * be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView2;

  @NonNull
  public final TextView tvCallNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  private DialogFollowUpBottomLayoutBinding(@NonNull ScrollView rootView,
      @NonNull EditText etContent, @NonNull ImageView imgAvatar, @NonNull ImageView imgClose,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mRecyclerView2,
      @NonNull TextView tvCallNum, @NonNull TextView tvConfirm, @NonNull TextView tvPhone,
      @NonNull TextView tvTime) {
    // Each reference is assigned exactly once here; the constructor is private, so bind is the
    // only place that can create a binding and it passes only views it has already checked for
    // null.
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgAvatar = imgAvatar;
    this.imgClose = imgClose;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerView2 = mRecyclerView2;
    this.tvCallNum = tvCallNum;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowUpBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // params and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowUpBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards only when attachToParent is true. In
    // that case parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_follow_up_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowUpBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, et_content through tv_time, and id is updated before each
      // one. If both img_close and tv_time are missing, the message names img_close.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView2;
      RecyclerView mRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_call_num;
      TextView tvCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ScrollView; any other type throws
      // ClassCastException here after every child lookup has succeeded.
      return new DialogFollowUpBottomLayoutBinding((ScrollView) rootView, etContent, imgAvatar,
          imgClose, mRecyclerView, mRecyclerView2, tvCallNum, tvConfirm, tvPhone, tvTime);
    }
    // Converts the failing int id to a readable name such as
    // com.midevio.phonemannager:id/mRecyclerView2 for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
