/*
 * Binds the activity_custom_follow_records_details layout to nineteen typed fields: the root plus
 * eighteen children. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up the eighteen children in a fixed order and raises an error naming the first id it
 * cannot find. Because only bind calls the private constructor, every field of a returned binding
 * is non-null, and getRoot returns the inflated root for display.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class ActivityCustomFollowRecordsDetailsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. Callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final ConstraintLayout cyContent;

  @NonNull
  public final ConstraintLayout cyFollowContent;

  @NonNull
  public final ConstraintLayout cyPersonInfo;

  /**
   * This is the one editable field in the binding. Its content is read from the view itself, since
   * the binding stores no copy of the text.
   */
  @NonNull
  public final EditText etFollowContent;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as NestedScrollView, so the view under nested_scroll_view must be that class. Otherwise
   * bind throws ClassCastException at the assignment, not the missing-view error.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This field and rvCustomerTag are separate RecyclerViews. A RecyclerView lays out no items
   * until a layout manager and an adapter are set, and this binding sets neither.
   */
  @NonNull
  public final RecyclerView rvCallResult;

  @NonNull
  public final RecyclerView rvCustomerTag;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout rySubmit;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * This field and the other two view fields are typed as plain View. Any view class placed under
   * their ids is accepted, and bind checks only that each exists.
   */
  @NonNull
  public final View viewCallResult;

  @NonNull
  public final View viewCustomerTag;

  @NonNull
  public final View viewFollowContent;

  /**
   * The constructor is private, so bind is the only caller, and it calls it only after all
   * eighteen children were found. The arguments follow the same order as the fields.
   */
  private ActivityCustomFollowRecordsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callBack, @NonNull ConstraintLayout cyContent,
      @NonNull ConstraintLayout cyFollowContent, @NonNull ConstraintLayout cyPersonInfo,
      @NonNull EditText etFollowContent, @NonNull ImageView ivHead,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvCallResult,
      @NonNull RecyclerView rvCustomerTag, @NonNull RelativeLayout ryReturn,
      @NonNull RelativeLayout rySubmit, @NonNull RelativeLayout ryTitle,
      @NonNull TextView tvAddTime, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull View viewCallResult, @NonNull View viewCustomerTag, @NonNull View viewFollowContent) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cyContent = cyContent;
    this.cyFollowContent = cyFollowContent;
    this.cyPersonInfo = cyPersonInfo;
    this.etFollowContent = etFollowContent;
    this.ivHead = ivHead;
    this.nestedScrollView = nestedScrollView;
    this.rvCallResult = rvCallResult;
    this.rvCustomerTag = rvCustomerTag;
    this.ryReturn = ryReturn;
    this.rySubmit = rySubmit;
    this.ryTitle = ryTitle;
    this.tvAddTime = tvAddTime;
    this.tvId = tvId;
    this.tvName = tvName;
    this.viewCallResult = viewCallResult;
    this.viewCustomerTag = viewCustomerTag;
    this.viewFollowContent = viewFollowContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomFollowRecordsDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the root has no layout params from a container and stays unattached
    // until the caller places it, for example as the activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomFollowRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params that suit
    // parent while returning the layout root itself. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_custom_follow_records_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomFollowRecordsDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order the fields are declared, and id always holds the id being searched
    // for. So if cy_content and tv_name are both missing, the error names cy_content, the earlier
    // of the two.
    missingId: {
      id = R.id.call_back;
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.cy_content;
      ConstraintLayout cyContent = ViewBindings.findChildViewById(rootView, id);
      if (cyContent == null) {
        break missingId;
      }

      id = R.id.cy_follow_content;
      ConstraintLayout cyFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (cyFollowContent == null) {
        break missingId;
      }

      id = R.id.cy_person_info;
      ConstraintLayout cyPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (cyPersonInfo == null) {
        break missingId;
      }

      id = R.id.et_follow_content;
      // A view under et_follow_content of a class that is not an EditText fails here with
      // ClassCastException, before the null check runs.
      EditText etFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (etFollowContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.ry_submit;
      RelativeLayout rySubmit = ViewBindings.findChildViewById(rootView, id);
      if (rySubmit == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_call_result;
      View viewCallResult = ViewBindings.findChildViewById(rootView, id);
      if (viewCallResult == null) {
        break missingId;
      }

      id = R.id.view_customer_tag;
      View viewCustomerTag = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerTag == null) {
        break missingId;
      }

      id = R.id.view_follow_content;
      View viewFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowContent == null) {
        break missingId;
      }

      // This line is reached only when none of the eighteen lookups returned null. The cast
      // requires the root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCustomFollowRecordsDetailsBinding((ConstraintLayout) rootView, callBack,
          cyContent, cyFollowContent, cyPersonInfo, etFollowContent, ivHead, nestedScrollView,
          rvCallResult, rvCustomerTag, ryReturn, rySubmit, ryTitle, tvAddTime, tvId, tvName,
          viewCallResult, viewCustomerTag, viewFollowContent);
    }
    // The resource name in package:type/entry form is used so the message shows the readable id of
    // the missing view. It is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
