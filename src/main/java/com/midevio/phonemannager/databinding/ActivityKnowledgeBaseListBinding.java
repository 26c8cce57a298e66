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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * Binding for activity_knowledge_base_list. refreshLayout keeps the camel-case spelling of its id
 * and is a SwipeRefreshLayout whose only child is rvKnowledgeList.
 */
public final class ActivityKnowledgeBaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvKnowledgeList;

  @NonNull
  public final RelativeLayout ryDel;

  @NonNull
  public final RelativeLayout rySearchBtn;

  private ActivityKnowledgeBaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callBack, @NonNull EditText etSearch, @NonNull LinearLayout llFeedback,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvKnowledgeList,
      @NonNull RelativeLayout ryDel, @NonNull RelativeLayout rySearchBtn) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.etSearch = etSearch;
    this.llFeedback = llFeedback;
    this.refreshLayout = refreshLayout;
    this.rvKnowledgeList = rvKnowledgeList;
    this.ryDel = ryDel;
    this.rySearchBtn = rySearchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_knowledge_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeBaseListBinding bind(@NonNull View rootView) {
    // On the first absent view the block is left with id still set to that view's ID.
    int id;
    missingId: {
      id = R.id.call_back;
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Found through the root like every other view, although it sits inside refreshLayout.
      id = R.id.rv_knowledge_list;
      RecyclerView rvKnowledgeList = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowledgeList == null) {
        break missingId;
      }

      id = R.id.ry_del;
      RelativeLayout ryDel = ViewBindings.findChildViewById(rootView, id);
      if (ryDel == null) {
        break missingId;
      }

      id = R.id.ry_search_btn;
      RelativeLayout rySearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (rySearchBtn == null) {
        break missingId;
      }

      return new ActivityKnowledgeBaseListBinding((ConstraintLayout) rootView, callBack, etSearch,
          llFeedback, refreshLayout, rvKnowledgeList, ryDel, rySearchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
