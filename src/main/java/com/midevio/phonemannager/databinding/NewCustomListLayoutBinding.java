/*
 * Binds the new_custom_list_layout view tree, whose LinearLayout root holds text fields, a check
 * box, a separator and a set of RelativeLayout action areas. inflate creates the tree and hands
 * the root to bind, which looks up nineteen required children one by one and builds the holder
 * only when every one is found; the first absent id ends the lookups and is reported in a
 * NullPointerException. The root is exposed both by getRoot and as itemCustom. Every listed id
 * must therefore stay in the layout, or bind fails for the whole view.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class NewCustomListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout itemCustom;

  /**
   * Typed as plain View, so any widget carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final LinearLayout lyCallTime;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final RelativeLayout ryBlackUp;

  @NonNull
  public final RelativeLayout ryCall;

  @NonNull
  public final RelativeLayout ryCopy;

  @NonNull
  public final RelativeLayout ryDelete;

  @NonNull
  public final RelativeLayout ryFollowUp;

  @NonNull
  public final RelativeLayout ryInfo;

  @NonNull
  public final RelativeLayout ryWx;

  @NonNull
  public final TextView tvCallNum;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root plus all twenty public views; bind passes them in this declared order, so
   * adding a view means updating the field, this signature and the call in bind together.
   */
  private NewCustomListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCustom, @NonNull View line, @NonNull LinearLayout llButtonLayout,
      @NonNull LinearLayout lyCallTime, @NonNull LinearLayout lyRight, @NonNull LinearLayout lyTop,
      @NonNull CheckBox mCheckBox, @NonNull RelativeLayout ryBlackUp,
      @NonNull RelativeLayout ryCall, @NonNull RelativeLayout ryCopy,
      @NonNull RelativeLayout ryDelete, @NonNull RelativeLayout ryFollowUp,
      @NonNull RelativeLayout ryInfo, @NonNull RelativeLayout ryWx, @NonNull TextView tvCallNum,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDescription, @NonNull TextView tvId,
      @NonNull TextView tvPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemCustom = itemCustom;
    this.line = line;
    this.llButtonLayout = llButtonLayout;
    this.lyCallTime = lyCallTime;
    this.lyRight = lyRight;
    this.lyTop = lyTop;
    this.mCheckBox = mCheckBox;
    this.ryBlackUp = ryBlackUp;
    this.ryCall = ryCall;
    this.ryCopy = ryCopy;
    this.ryDelete = ryDelete;
    this.ryFollowUp = ryFollowUp;
    this.ryInfo = ryInfo;
    this.ryWx = ryWx;
    this.tvCallNum = tvCallNum;
    this.tvCreateTime = tvCreateTime;
    this.tvDescription = tvDescription;
    this.tvId = tvId;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCustomListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCustomListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.new_custom_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCustomListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a layout whose root is not a LinearLayout
      // fails with ClassCastException before any id is checked.
      LinearLayout itemCustom = (LinearLayout) rootView;

      // Lookups run in the order of the fields, and id always holds the one being tried, so the
      // reported id is the earliest missing one; if line and ll_button_layout exist but
      // ly_call_time does not, the message names ly_call_time and the later ids are never
      // searched.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_button_layout;
      LinearLayout llButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.ly_call_time;
      LinearLayout lyCallTime = ViewBindings.findChildViewById(rootView, id);
      if (lyCallTime == null) {
        break missingId;
      }

      id = R.id.ly_right;
      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      // The result is cast to CheckBox through the declared type, so a view with this id of
      // another type throws ClassCastException instead of reaching the missing-id message.
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.ry_black_up;
      // The seven RelativeLayout action areas from here to ry_wx are all required; removing any of
      // them from the layout makes every bind of this layout throw.
      RelativeLayout ryBlackUp = ViewBindings.findChildViewById(rootView, id);
      if (ryBlackUp == null) {
        break missingId;
      }

      id = R.id.ry_call;
      RelativeLayout ryCall = ViewBindings.findChildViewById(rootView, id);
      if (ryCall == null) {
        break missingId;
      }

      id = R.id.ry_copy;
      RelativeLayout ryCopy = ViewBindings.findChildViewById(rootView, id);
      if (ryCopy == null) {
        break missingId;
      }

      id = R.id.ry_delete;
      RelativeLayout ryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ryDelete == null) {
        break missingId;
      }

      id = R.id.ry_follow_up;
      RelativeLayout ryFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (ryFollowUp == null) {
        break missingId;
      }

      id = R.id.ry_info;
      RelativeLayout ryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ryInfo == null) {
        break missingId;
      }

      id = R.id.ry_wx;
      RelativeLayout ryWx = ViewBindings.findChildViewById(rootView, id);
      if (ryWx == null) {
        break missingId;
      }

      id = R.id.tv_call_num;
      // tv_call_num and the text views after it follow the same rule: found views are only
      // collected here and assigned to fields in the constructor, so a throw leaves no partial
      // holder.
      TextView tvCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNum == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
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

      // Reached only after all nineteen lookups succeeded; rootView is passed twice, as the root
      // and as itemCustom.
      return new NewCustomListLayoutBinding((LinearLayout) rootView, itemCustom, line, llButtonLayout,
          lyCallTime, lyRight, lyTop, mCheckBox, ryBlackUp, ryCall, ryCopy, ryDelete, ryFollowUp,
          ryInfo, ryWx, tvCallNum, tvCreateTime, tvDescription, tvId, tvPhone, tvTime);
    }
    // The id left from the failed step is resolved to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
