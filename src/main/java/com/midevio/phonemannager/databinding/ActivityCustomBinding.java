/*
 * Gives typed access to twenty-eight views of the activity_custom layout. The inflate overloads
 * read that layout and pass its root to bind. bind fetches each view by id beneath the root, stops
 * with an error naming the first one missing, and otherwise builds the instance through the
 * private constructor. The views are exposed as public final fields: five ImageViews, five
 * ConstraintLayouts, two LinearLayouts, a CheckBox, a RecyclerView, a SmartRefreshLayout, seven
 * RelativeLayouts and six TextViews. getRoot() returns the ConstraintLayout the tree starts from.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCustomBinding implements ViewBinding {
  /**
   * This is the ConstraintLayout that bind received. It is private so callers reach it only
   * through getRoot(), while the child views are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final ConstraintLayout cyFollowUp;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTimeSort;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ConstraintLayout lyEmptyState;

  @NonNull
  public final ConstraintLayout lyList;

  @NonNull
  public final ConstraintLayout lyOtherConditions;

  @NonNull
  public final ConstraintLayout lyTimeFilter;

  /**
   * Typed as LinearLayout, unlike the ConstraintLayout ly_ fields above. The ly_top lookup casts
   * to this type, so changing that view's class means changing this field, its lookup and the
   * constructor parameter together.
   */
  @NonNull
  public final LinearLayout lyTop;

  /**
   * bind only checks that this view exists; it neither reads nor sets the checked state.
   */
  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout ryAdd;

  @NonNull
  public final RelativeLayout ryFollowUp;

  @NonNull
  public final RelativeLayout ryOtherSort;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout rySearch;

  @NonNull
  public final RelativeLayout ryTimeSort;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvAddTask;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOtherConditions;

  @NonNull
  public final TextView tvTimeType;

  /**
   * bind is the sole caller and passes views it has already null-checked, so every one of the 28
   * final view fields is non-null for the life of the instance.
   */
  private ActivityCustomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callBack,
      @NonNull ConstraintLayout cyFollowUp, @NonNull ImageView ivAdd, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSearch, @NonNull ImageView ivTimeSort, @NonNull LinearLayout llLayout,
      @NonNull ConstraintLayout lyEmptyState, @NonNull ConstraintLayout lyList,
      @NonNull ConstraintLayout lyOtherConditions, @NonNull ConstraintLayout lyTimeFilter,
      @NonNull LinearLayout lyTop, @NonNull CheckBox mCheckBox, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout ryAdd,
      @NonNull RelativeLayout ryFollowUp, @NonNull RelativeLayout ryOtherSort,
      @NonNull RelativeLayout ryReturn, @NonNull RelativeLayout rySearch,
      @NonNull RelativeLayout ryTimeSort, @NonNull RelativeLayout ryTitle,
      @NonNull TextView tvAddTask, @NonNull TextView tvCancel, @NonNull TextView tvFollowUp,
      @NonNull TextView tvNumber, @NonNull TextView tvOtherConditions,
      @NonNull TextView tvTimeType) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cyFollowUp = cyFollowUp;
    this.ivAdd = ivAdd;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.ivTimeSort = ivTimeSort;
    this.llLayout = llLayout;
    this.lyEmptyState = lyEmptyState;
    this.lyList = lyList;
    this.lyOtherConditions = lyOtherConditions;
    this.lyTimeFilter = lyTimeFilter;
    this.lyTop = lyTop;
    this.mCheckBox = mCheckBox;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.ryAdd = ryAdd;
    this.ryFollowUp = ryFollowUp;
    this.ryOtherSort = ryOtherSort;
    this.ryReturn = ryReturn;
    this.rySearch = rySearch;
    this.ryTimeSort = ryTimeSort;
    this.ryTitle = ryTitle;
    this.tvAddTask = tvAddTask;
    this.tvCancel = tvCancel;
    this.tvFollowUp = tvFollowUp;
    this.tvNumber = tvNumber;
    this.tvOtherConditions = tvOtherConditions;
    this.tvTimeType = tvTimeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call. Each bound view was found beneath it, whether or not
    // it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, which is what bind must receive. parent,
    // when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_custom, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it. With
    // false, adding the root is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 28 lookups in the fixed order below, and the first failure aborts the rest. For example,
   * if ly_list and tv_cancel are both absent, id holds R.id.ly_list when the block is left. Only
   * ly_list is reported, and the lookups from ly_other_conditions onward never run.
   */
  @NonNull
  public static ActivityCustomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; the error below names that id.
    int id;
    missingId: {
      id = R.id.call_back;
      // The generic result is cast to the declared type at this assignment. A view with this id
      // but of a different class fails here with ClassCastException instead of reaching the null
      // check.
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.cy_follow_up;
      ConstraintLayout cyFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (cyFollowUp == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_time_sort;
      ImageView ivTimeSort = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSort == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ly_empty_state;
      ConstraintLayout lyEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (lyEmptyState == null) {
        break missingId;
      }

      id = R.id.ly_list;
      ConstraintLayout lyList = ViewBindings.findChildViewById(rootView, id);
      if (lyList == null) {
        break missingId;
      }

      id = R.id.ly_other_conditions;
      ConstraintLayout lyOtherConditions = ViewBindings.findChildViewById(rootView, id);
      if (lyOtherConditions == null) {
        break missingId;
      }

      id = R.id.ly_time_filter;
      ConstraintLayout lyTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (lyTimeFilter == null) {
        break missingId;
      }

      id = R.id.ly_top;
      LinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_add;
      RelativeLayout ryAdd = ViewBindings.findChildViewById(rootView, id);
      if (ryAdd == null) {
        break missingId;
      }

      id = R.id.ry_follow_up;
      RelativeLayout ryFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (ryFollowUp == null) {
        break missingId;
      }

      id = R.id.ry_other_sort;
      RelativeLayout ryOtherSort = ViewBindings.findChildViewById(rootView, id);
      if (ryOtherSort == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.ry_search;
      RelativeLayout rySearch = ViewBindings.findChildViewById(rootView, id);
      if (rySearch == null) {
        break missingId;
      }

      id = R.id.ry_time_sort;
      RelativeLayout ryTimeSort = ViewBindings.findChildViewById(rootView, id);
      if (ryTimeSort == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_task;
      TextView tvAddTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_follow_up;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_other_conditions;
      TextView tvOtherConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherConditions == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means a view exists for every field.
      id = R.id.tv_time_type;
      TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      // This cast needs rootView itself to be a ConstraintLayout. Arguments must follow the
      // constructor's parameter order: many share a type, so a swap would still compile and bind
      // the wrong view.
      return new ActivityCustomBinding((ConstraintLayout) rootView, callBack, cyFollowUp, ivAdd,
          ivEmpty, ivSearch, ivTimeSort, llLayout, lyEmptyState, lyList, lyOtherConditions,
          lyTimeFilter, lyTop, mCheckBox, mRecyclerView, refreshLayout, ryAdd, ryFollowUp,
          ryOtherSort, ryReturn, rySearch, ryTimeSort, ryTitle, tvAddTask, tvCancel, tvFollowUp,
          tvNumber, tvOtherConditions, tvTimeType);
    }
    // Converts the failed id into its package:type/entry resource name for the message. A missing
    // view always surfaces to callers as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
