/*
 * Binds the item_task_list_layout layout: a LinearLayout root holding a button row, a CheckBox and
 * six TextViews. inflate builds the tree and passes it to bind, which resolves all eight children
 * by id in declaration order. If any child is absent, bind throws a NullPointerException naming
 * the first one it could not find. All references are final and set once in the private
 * constructor.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ItemTaskListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCallNum;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  private ItemTaskListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButtonLayout, @NonNull CheckBox mCheckBox, @NonNull TextView tvCall,
      @NonNull TextView tvCallNum, @NonNull TextView tvDelete, @NonNull TextView tvFollowUp,
      @NonNull TextView tvPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llButtonLayout = llButtonLayout;
    this.mCheckBox = mCheckBox;
    this.tvCall = tvCall;
    this.tvCallNum = tvCallNum;
    this.tvDelete = tvDelete;
    this.tvFollowUp = tvFollowUp;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays the layout's own LinearLayout, which the cast in bind
    // depends on. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_task_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order: ll_button_layout, mCheckBox, tv_call, tv_call_num, tv_delete,
    // tv_follow_up, tv_phone, tv_time. Each overwrites id first, so a break reports the first
    // absent view. With tv_delete absent, three lookups succeed, the fourth fails, and the message
    // names tv_delete.
    missingId: {
      id = R.id.ll_button_layout;
      LinearLayout llButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      // A view with this id that is not a CheckBox fails with ClassCastException at this
      // assignment.
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_call_num;
      TextView tvCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNum == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_follow_up;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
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

      // The root must be a LinearLayout. The cast is reached only after all eight children
      // resolve.
      return new ItemTaskListLayoutBinding((LinearLayout) rootView, llButtonLayout, mCheckBox,
          tvCall, tvCallNum, tvDelete, tvFollowUp, tvPhone, tvTime);
    }
    // id here is always the lookup that broke out of the block. getResourceName converts it to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
