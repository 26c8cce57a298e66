/*
 * Binds the date-time picker dialog: a DatePicker, a TimePicker and cancel and confirm Buttons,
 * under a LinearLayout root. inflate builds the tree from R.layout.dialog_datetime_picker and
 * passes its root to bind, which resolves the four views by id and stores them in final fields.
 * The caller reads the chosen date and time straight from datePicker and timePicker, for example
 * when btnConfirm is clicked. Any missing view makes bind throw instead of returning.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * 日期时间选择弹窗布局的 ViewBinding 类。
 * 提供对布局中视图的类型安全访问。
 */
public final class DialogDatetimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消按钮
   */
  @NonNull
  public final Button btnCancel;

  /**
   * 确认按钮
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * 日期选择器
   */
  @NonNull
  public final DatePicker datePicker;

  /**
   * 时间选择器
   */
  @NonNull
  public final TimePicker timePicker;

  private DialogDatetimePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull DatePicker datePicker, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent, if given, only
    // provides layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_datetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatetimePickerBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    // Lookups run in the order btn_cancel, btn_confirm, date_picker, time_picker. The first null
    // leaves the block with id naming that view.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.date_picker;
      // If the view with id date_picker is not a DatePicker, this generic assignment throws
      // ClassCastException rather than taking the missing-view path.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Reached only after all four views were found; the root must be a LinearLayout for this
      // cast.
      return new DialogDatetimePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          datePicker, timePicker);
    }
    // getResourceName on the failing id gives a readable name, for example one ending in
    // id/time_picker, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
