/*
 * Binds the company-binding dialog: an EditText for the company id plus a cancel TextView and a
 * confirm TextView, under a LinearLayout root. inflate creates the tree from
 * R.layout.dialog_bind_company_layout, then bind resolves the three views by id and returns a
 * holder with final fields. Reading the entered id and wiring the two buttons are left to the
 * caller through those fields.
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
 * 绑定公司弹窗布局的 ViewBinding 类。
 * 提供对布局中视图的类型安全访问。
 */
public final class DialogBindCompanyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 公司ID输入框
   */
  @NonNull
  public final EditText etCompanyId;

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

  private DialogBindCompanyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCompanyId, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.etCompanyId = etCompanyId;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_company_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindCompanyLayoutBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    // Three lookups in order: et_company_id, negativeButton, positiveButton. The first one that
    // returns null ends the block with id still set to it, and the code after the block reports
    // that id.
    missingId: {
      id = R.id.et_company_id;
      EditText etCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyId == null) {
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

      // Reached only if all three views exist; the root must be a LinearLayout for this cast to
      // succeed.
      return new DialogBindCompanyLayoutBinding((LinearLayout) rootView, etCompanyId,
          negativeButton, positiveButton);
    }
    // getResourceName gives the full name, such as one ending in id/positiveButton, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
