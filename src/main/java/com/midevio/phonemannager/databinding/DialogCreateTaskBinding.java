/*
 * Binds the create-task dialog: cancel, create-all and create-selected TextViews plus the
 * selected-count and total-count TextViews, under a LinearLayout root. inflate builds the tree
 * from R.layout.dialog_create_task and hands its root to bind, which resolves the five views by id
 * in a fixed order. The views are stored in final fields, and a caller reads or writes them
 * directly, for example setting the count texts before the dialog is shown. A layout that lacks
 * any of the five ids makes bind throw rather than return.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * 创建任务弹窗布局的 ViewBinding 类。
 * 提供对布局中视图的类型安全访问。
 */
public final class DialogCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消按钮
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * 全部创建按钮
   */
  @NonNull
  public final TextView tvCreateAll;

  /**
   * 按选中项创建按钮
   */
  @NonNull
  public final TextView tvCreateSelected;

  /**
   * 选中数量显示文本视图
   */
  @NonNull
  public final TextView tvSelectedCount;

  /**
   * 总数量显示文本视图
   */
  @NonNull
  public final TextView tvTotalCount;

  private DialogCreateTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCreateAll, @NonNull TextView tvCreateSelected,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCreateAll = tvCreateAll;
    this.tvCreateSelected = tvCreateSelected;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, not the parent, which bind
    // requires; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTaskBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    // Order is tv_cancel, tv_create_all, tv_create_selected, tv_selected_count, tv_total_count. If
    // only tv_total_count is missing, all four earlier lookups succeed and the error names
    // tv_total_count.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create_all;
      TextView tvCreateAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAll == null) {
        break missingId;
      }

      id = R.id.tv_create_selected;
      TextView tvCreateSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSelected == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // All five views exist at this point; the cast needs the layout's root to be a LinearLayout.
      return new DialogCreateTaskBinding((LinearLayout) rootView, tvCancel, tvCreateAll,
          tvCreateSelected, tvSelectedCount, tvTotalCount);
    }
    // Converts the last assigned id, the one whose lookup returned null, into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
