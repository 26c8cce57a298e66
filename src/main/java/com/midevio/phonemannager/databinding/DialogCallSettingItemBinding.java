/*
 * Wraps the call-setting dialog list item, a layout whose root is a single TextView, so the root
 * and tvDialogItem are the same view object. inflate builds it from
 * R.layout.dialog_call_setting_item; bind does no id lookups, only casts.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midevio.phonemannager.R;

/**
 * 通话设置弹窗列表项布局的 ViewBinding 类。
 * 提供对布局中视图的类型安全访问。
 */
public final class DialogCallSettingItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * 列表项显示文本视图
   */
  @NonNull
  public final TextView tvDialogItem;

  private DialogCallSettingItemBinding(@NonNull TextView rootView, @NonNull TextView tvDialogItem) {
    this.rootView = rootView;
    this.tvDialogItem = tvDialogItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallSettingItemBinding bind(@NonNull View rootView) {
    // There are no lookups that could catch a null here; without this check a null would pass both
    // casts, since casting null succeeds, and would end up stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the item itself, so it is cast rather than searched for; a root of any
    // other view type throws ClassCastException.
    TextView tvDialogItem = (TextView) rootView;

    return new DialogCallSettingItemBinding((TextView) rootView, tvDialogItem);
  }
}
