/*
 * Binds the activity_custom_search layout to typed fields for its root and eleven child views.
 * inflate builds the view tree and hands its root to bind. bind finds each required child by id in
 * a fixed order and fails on the first one missing. The private constructor is reached only
 * through bind, so every field of a returned binding is non-null, and getRoot returns the root for
 * display.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCustomSearchBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout. It is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final ConstraintLayout cySearch;

  /**
   * This is the only EditText in the binding. Any text typed into it lives in the view, not in
   * this object.
   */
  @NonNull
  public final EditText etWords;

  /**
   * Typed as LinearLayout, so the view under ly_list must be a LinearLayout, or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout lyList;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * This is a SmartRefreshLayout from the refresh library. Like every field here, its class must
   * match the view under its id, because findChildViewById returns a generic type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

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

  /**
   * The constructor is private and called only by bind once all eleven children were found. Its
   * argument order matches the field order.
   */
  private ActivityCustomSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callBack,
      @NonNull ConstraintLayout cySearch, @NonNull EditText etWords, @NonNull LinearLayout lyList,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout ryClear, @NonNull RelativeLayout ryDel,
      @NonNull RelativeLayout ryReturn, @NonNull RelativeLayout rySearch,
      @NonNull RelativeLayout ryTitle) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cySearch = cySearch;
    this.etWords = etWords;
    this.lyList = lyList;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.ryClear = ryClear;
    this.ryDel = ryDel;
    this.ryReturn = ryReturn;
    this.rySearch = rySearch;
    this.ryTitle = ryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root carries no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params for parent
    // but returns the root itself rather than parent. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_custom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Children are looked up in field order. For example, if both ry_del and ry_search are absent,
    // id still holds ry_del when the block exits, so only ry_del is reported.
    missingId: {
      id = R.id.call_back;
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

      id = R.id.ly_list;
      LinearLayout lyList = ViewBindings.findChildViewById(rootView, id);
      if (lyList == null) {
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

      // This line is reached only when all eleven lookups returned views. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityCustomSearchBinding((ConstraintLayout) rootView, callBack, cySearch,
          etWords, lyList, mRecyclerView, refreshLayout, ryClear, ryDel, ryReturn, rySearch,
          ryTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
