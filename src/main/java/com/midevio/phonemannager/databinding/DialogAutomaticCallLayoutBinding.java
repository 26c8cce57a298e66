/*
 * Holds the eight TextViews of the automatic-call dialog layout, all inside a LinearLayout root.
 * inflate builds the tree from R.layout.dialog_automatic_call_layout and calls bind, which
 * resolves each view by id in a fixed order and stores it in a final public field. The number,
 * phone, call-time and status views and the start, next, end and follow-up views are all plain
 * TextViews, so a caller tells them apart only by field name. If any id is missing, bind throws
 * and no binding is created.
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
 * 自动呼叫弹窗布局的 ViewBinding 类。
 * 提供对布局中视图的类型安全访问。
 */
public final class DialogAutomaticCallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 自动呼叫时间显示文本视图
   */
  @NonNull
  public final TextView tvAutomaticCallTime;

  /**
   * 通话状态显示文本视图
   */
  @NonNull
  public final TextView tvCallStatus;

  /**
   * 结束按钮
   */
  @NonNull
  public final TextView tvEnd;

  /**
   * 跟进按钮
   */
  @NonNull
  public final TextView tvFollowUp;

  /**
   * 下一个按钮
   */
  @NonNull
  public final TextView tvNext;

  /**
   * 序号显示文本视图
   */
  @NonNull
  public final TextView tvNum;

  /**
   * 电话显示文本视图
   */
  @NonNull
  public final TextView tvPhone;

  /**
   * 开始按钮
   */
  @NonNull
  public final TextView tvStart;

  private DialogAutomaticCallLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAutomaticCallTime, @NonNull TextView tvCallStatus, @NonNull TextView tvEnd,
      @NonNull TextView tvFollowUp, @NonNull TextView tvNext, @NonNull TextView tvNum,
      @NonNull TextView tvPhone, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvAutomaticCallTime = tvAutomaticCallTime;
    this.tvCallStatus = tvCallStatus;
    this.tvEnd = tvEnd;
    this.tvFollowUp = tvFollowUp;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutomaticCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutomaticCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which bind
    // needs; the parent only supplies layout params, and attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.dialog_automatic_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutomaticCallLayoutBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    // Lookups go in alphabetical order of id, so the reported view is the first missing one in
    // that order. For example, with tv_end and tv_start both absent, the message names tv_end.
    missingId: {
      id = R.id.tv_automatic_call_time;
      TextView tvAutomaticCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticCallTime == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_follow_up;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the cast means the layout's root must be a LinearLayout,
      // or ClassCastException is thrown.
      return new DialogAutomaticCallLayoutBinding((LinearLayout) rootView, tvAutomaticCallTime,
          tvCallStatus, tvEnd, tvFollowUp, tvNext, tvNum, tvPhone, tvStart);
    }
    // id still holds the id of the lookup that failed, so the resource name here identifies
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
