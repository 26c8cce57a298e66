/*
 * Groups the views of the user search layout so a screen can reach all nineteen children and the
 * root through one non-null object. Both inflate methods build the layout from
 * R.layout.activity_user_search and end in bind, which looks up each child by ID in a fixed order.
 * Only when every lookup succeeds does bind call the private constructor; the first missing view
 * stops the process with an exception naming it. bind requires both lyEmptyState and lyList to be
 * present in the layout, and the binding itself sets no visibility on either.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class ActivityUserSearchBinding implements ViewBinding {
  /**
   * The bound root, held already cast to ConstraintLayout so getRoot can return it directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final ConstraintLayout cySearch;

  @NonNull
  public final EditText etWords;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ConstraintLayout lyEmptyState;

  @NonNull
  public final ConstraintLayout lyList;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout ryAdd;

  @NonNull
  public final RelativeLayout ryClear;

  @NonNull
  public final RelativeLayout ryDel;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout rySearch;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvAddTask;

  @NonNull
  public final TextView tvCancel;

  /**
   * The only constructor is private, so instances come from bind alone, where every argument has
   * already been checked for null.
   */
  private ActivityUserSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callBack, @NonNull ConstraintLayout cySearch,
      @NonNull EditText etWords, @NonNull ImageView ivAdd, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llLayout, @NonNull ConstraintLayout lyEmptyState,
      @NonNull ConstraintLayout lyList, @NonNull CheckBox mCheckBox,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout ryAdd, @NonNull RelativeLayout ryClear,
      @NonNull RelativeLayout ryDel, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout rySearch, @NonNull RelativeLayout ryTitle,
      @NonNull TextView tvAddTask, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cySearch = cySearch;
    this.etWords = etWords;
    this.ivAdd = ivAdd;
    this.ivEmpty = ivEmpty;
    this.llLayout = llLayout;
    this.lyEmptyState = lyEmptyState;
    this.lyList = lyList;
    this.mCheckBox = mCheckBox;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.ryAdd = ryAdd;
    this.ryClear = ryClear;
    this.ryDel = ryDel;
    this.ryReturn = ryReturn;
    this.rySearch = rySearch;
    this.ryTitle = ryTitle;
    this.tvAddTask = tvAddTask;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the root's layout parameters then have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, since with attaching it would return the parent; the parent
    // only supplies layout parameters, and the add happens by hand below.
    View root = inflater.inflate(R.layout.activity_user_search, parent, false);
    // Passing true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Because id is reassigned before each lookup, breaking out leaves it on the view that was not
    // found. For example, if the first eighteen lookups succeed and tv_cancel is absent, id equals
    // R.id.tv_cancel when the error is thrown. The order of lookups decides which view is reported
    // when several are missing.
    missingId: {
      id = R.id.call_back;
      // The generic lookup casts to the variable's type, so a view of another class under this ID
      // throws ClassCastException instead of counting as missing.
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.cy_search;
      ConstraintLayout cySearch = ViewBindings.findChildViewById(rootView, id);
      if (cySearch == null) {
        break missingId;
      }

      id = R.id.et_words;
      EditText etWords = ViewBindings.findChildViewById(rootView, id);
      if (etWords == null) {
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

      id = R.id.ry_clear;
      RelativeLayout ryClear = ViewBindings.findChildViewById(rootView, id);
      if (ryClear == null) {
        break missingId;
      }

      id = R.id.ry_del;
      RelativeLayout ryDel = ViewBindings.findChildViewById(rootView, id);
      if (ryDel == null) {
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

      // Arguments must match the constructor's order; several share a type, such as the six
      // RelativeLayouts, so a swap would compile but wire fields to the wrong views. The root cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityUserSearchBinding((ConstraintLayout) rootView, callBack, cySearch,
          etWords, ivAdd, ivEmpty, llLayout, lyEmptyState, lyList, mCheckBox, mRecyclerView,
          refreshLayout, ryAdd, ryClear, ryDel, ryReturn, rySearch, ryTitle, tvAddTask, tvCancel);
    }
    // Converts the leftover ID into its package:type/entry name; Resources.NotFoundException is
    // thrown instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
