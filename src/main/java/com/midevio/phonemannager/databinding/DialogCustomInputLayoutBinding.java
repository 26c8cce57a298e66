/*
 * Binds the custom input dialog: name and phone EditTexts plus cancel and confirm TextViews, under
 * a LinearLayout root. inflate builds it from R.layout.dialog_custom_input_layout and calls bind,
 * which looks up the four views by id and returns a holder with final fields. The ids
 * negativeButton and positiveButton are the same names used by the company dialog's layout, each
 * resolved within its own tree. bind throws if any of the four is absent.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * 自定义输入弹窗布局的 ViewBinding 类。
 * 提供对布局中视图的类型安全访问。
 */
public final class DialogCustomInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 名称输入框
   */
  @NonNull
  public final EditText etName;

  /**
   * 电话输入框
   */
  @NonNull
  public final EditText etPhone;

  /**
   * 取消按钮
   */
  @NonNull
  public final TextView negativeButton;

  /**
   * 确认按钮
   */
  @NonNull
  public final TextView positiveButton;

  private DialogCustomInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching through inflate would make
    // it return the parent, so that step is done separately.
    View root = inflater.inflate(R.layout.dialog_custom_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomInputLayoutBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    // Four lookups run in order: et_name, et_phone, negativeButton, positiveButton. The first one
    // that fails leaves its id in id for the error below.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Reached with all four views found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogCustomInputLayoutBinding((LinearLayout) rootView, etName, etPhone,
          negativeButton, positiveButton);
    }
    // Maps the failing id to its resource name, such as one ending in id/et_phone, so the
    // exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
