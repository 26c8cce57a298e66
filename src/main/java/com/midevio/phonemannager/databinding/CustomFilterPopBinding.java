/*
 * Builds and holds the views of the custom filter pop-up layout. inflate creates the view tree
 * from R.layout.custom_filter_pop, adds it to a parent if asked, and passes the root to bind. bind
 * looks up twenty views by id and wraps them, with the root, in one holder whose fields never
 * change afterwards. Callers fill the keyword and call-count inputs, the three RecyclerView lists
 * and the four time text views through the public fields, and show getRoot. A missing view makes
 * bind throw, so a caller never gets a partly filled holder.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * 自定义筛选器弹窗布局的 ViewBinding 类。
 * 提供对布局中视图的类型安全访问。
 */
public final class CustomFilterPopBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot returns it as the view to
   * put on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 通话次数范围输入框，上限
   */
  @NonNull
  public final EditText etCallCountMax;

  /**
   * 通话次数范围输入框，下限
   */
  @NonNull
  public final EditText etCallCountMin;

  /**
   * 搜索关键词输入框
   */
  @NonNull
  public final EditText etKeyword;

  /**
   * 通话结果列表
   */
  @NonNull
  public final RecyclerView rvCallResult;

  /**
   * 客户标签列表
   */
  @NonNull
  public final RecyclerView rvCustomerTag;

  /**
   * 跟进状态列表
   */
  @NonNull
  public final RecyclerView rvFollowUp;

  /**
   * 添加结束时间区域
   */
  @NonNull
  public final RelativeLayout ryAddEndTime;

  /**
   * 添加开始时间区域
   */
  @NonNull
  public final RelativeLayout ryAddStartTime;

  /**
   * 通话次数上限输入区域
   */
  @NonNull
  public final RelativeLayout ryCallCountMax;

  /**
   * 通话次数下限输入区域
   */
  @NonNull
  public final RelativeLayout ryCallCountMin;

  /**
   * 清除筛选条件按钮区域
   */
  @NonNull
  public final RelativeLayout ryClear;

  /**
   * 关闭筛选器弹窗按钮区域
   */
  @NonNull
  public final RelativeLayout ryClose;

  /**
   * 跟进结束时间区域
   */
  @NonNull
  public final RelativeLayout ryEndTime;

  /**
   * 跟进开始时间区域
   */
  @NonNull
  public final RelativeLayout ryStartTime;

  /**
   * 确认筛选按钮区域
   */
  @NonNull
  public final RelativeLayout rySure;

  /**
   * 筛选器标题区域
   */
  @NonNull
  public final RelativeLayout ryTitle;

  /**
   * 添加时间结束时间文本视图
   */
  @NonNull
  public final TextView tvAddTimeEnd;

  /**
   * 添加时间开始时间文本视图
   */
  @NonNull
  public final TextView tvAddTimeStart;

  /**
   * 跟进时间结束时间文本视图
   */
  @NonNull
  public final TextView tvFollowTimeEnd;

  /**
   * 跟进时间开始时间文本视图
   */
  @NonNull
  public final TextView tvFollowTimeStart;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view; the constructor itself only stores the references and checks nothing.
   */
  private CustomFilterPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etCallCountMax,
      @NonNull EditText etCallCountMin, @NonNull EditText etKeyword,
      @NonNull RecyclerView rvCallResult, @NonNull RecyclerView rvCustomerTag,
      @NonNull RecyclerView rvFollowUp, @NonNull RelativeLayout ryAddEndTime,
      @NonNull RelativeLayout ryAddStartTime, @NonNull RelativeLayout ryCallCountMax,
      @NonNull RelativeLayout ryCallCountMin, @NonNull RelativeLayout ryClear,
      @NonNull RelativeLayout ryClose, @NonNull RelativeLayout ryEndTime,
      @NonNull RelativeLayout ryStartTime, @NonNull RelativeLayout rySure,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvAddTimeEnd,
      @NonNull TextView tvAddTimeStart, @NonNull TextView tvFollowTimeEnd,
      @NonNull TextView tvFollowTimeStart) {
    this.rootView = rootView;
    this.etCallCountMax = etCallCountMax;
    this.etCallCountMin = etCallCountMin;
    this.etKeyword = etKeyword;
    this.rvCallResult = rvCallResult;
    this.rvCustomerTag = rvCustomerTag;
    this.rvFollowUp = rvFollowUp;
    this.ryAddEndTime = ryAddEndTime;
    this.ryAddStartTime = ryAddStartTime;
    this.ryCallCountMax = ryCallCountMax;
    this.ryCallCountMin = ryCallCountMin;
    this.ryClear = ryClear;
    this.ryClose = ryClose;
    this.ryEndTime = ryEndTime;
    this.ryStartTime = ryStartTime;
    this.rySure = rySure;
    this.ryTitle = ryTitle;
    this.tvAddTimeEnd = tvAddTimeEnd;
    this.tvAddTimeStart = tvAddTimeStart;
    this.tvFollowTimeEnd = tvFollowTimeEnd;
    this.tvFollowTimeStart = tvFollowTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root element, but
    // attachToRoot is always false. With true, inflate would return the parent instead of the
    // layout's root, and bind would then look up views in the wrong tree; attaching is done by the
    // addView below instead.
    View root = inflater.inflate(R.layout.custom_filter_pop, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so the caller must then pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterPopBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    // Each step sets id before its lookup, so when a lookup fails, id still holds that view's id.
    // For example, if et_keyword is absent, the block is left at the third lookup and the message
    // names et_keyword, even if later views are also missing. Reordering the steps changes which
    // missing view gets reported first.
    missingId: {
      id = R.id.et_call_count_max;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has this id; if a view with this id exists but is not an EditText, this
      // assignment throws ClassCastException.
      EditText etCallCountMax = ViewBindings.findChildViewById(rootView, id);
      if (etCallCountMax == null) {
        break missingId;
      }

      id = R.id.et_call_count_min;
      EditText etCallCountMin = ViewBindings.findChildViewById(rootView, id);
      if (etCallCountMin == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.rv_call_result;
      RecyclerView rvCallResult = ViewBindings.findChildViewById(rootView, id);
      if (rvCallResult == null) {
        break missingId;
      }

      id = R.id.rv_customer_tag;
      RecyclerView rvCustomerTag = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerTag == null) {
        break missingId;
      }

      id = R.id.rv_follow_up;
      RecyclerView rvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowUp == null) {
        break missingId;
      }

      id = R.id.ry_add_end_time;
      RelativeLayout ryAddEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ryAddEndTime == null) {
        break missingId;
      }

      id = R.id.ry_add_start_time;
      RelativeLayout ryAddStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ryAddStartTime == null) {
        break missingId;
      }

      id = R.id.ry_call_count_max;
      RelativeLayout ryCallCountMax = ViewBindings.findChildViewById(rootView, id);
      if (ryCallCountMax == null) {
        break missingId;
      }

      id = R.id.ry_call_count_min;
      RelativeLayout ryCallCountMin = ViewBindings.findChildViewById(rootView, id);
      if (ryCallCountMin == null) {
        break missingId;
      }

      id = R.id.ry_clear;
      RelativeLayout ryClear = ViewBindings.findChildViewById(rootView, id);
      if (ryClear == null) {
        break missingId;
      }

      id = R.id.ry_close;
      RelativeLayout ryClose = ViewBindings.findChildViewById(rootView, id);
      if (ryClose == null) {
        break missingId;
      }

      id = R.id.ry_end_time;
      RelativeLayout ryEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ryEndTime == null) {
        break missingId;
      }

      id = R.id.ry_start_time;
      RelativeLayout ryStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ryStartTime == null) {
        break missingId;
      }

      id = R.id.ry_sure;
      RelativeLayout rySure = ViewBindings.findChildViewById(rootView, id);
      if (rySure == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_time_end;
      TextView tvAddTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_add_time_start;
      TextView tvAddTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_follow_time_end;
      TextView tvFollowTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_follow_time_start;
      TextView tvFollowTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTimeStart == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The cast requires the layout's root
      // element to be a LinearLayout; otherwise ClassCastException is thrown here instead of the
      // missing-view error.
      return new CustomFilterPopBinding((LinearLayout) rootView, etCallCountMax, etCallCountMin,
          etKeyword, rvCallResult, rvCustomerTag, rvFollowUp, ryAddEndTime, ryAddStartTime,
          ryCallCountMax, ryCallCountMin, ryClear, ryClose, ryEndTime, ryStartTime, rySure, ryTitle,
          tvAddTimeEnd, tvAddTimeStart, tvFollowTimeEnd, tvFollowTimeStart);
    }
    // Turns the failing id into its full resource name, of the form package:id/ry_sure, so the
    // message says which view the layout lacks rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind, so callers never
    // have to check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
