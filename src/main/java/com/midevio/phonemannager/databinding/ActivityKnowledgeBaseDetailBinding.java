package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * Binding for activity_knowledge_base_detail: title, time and view count of an article, its
 * WebView body and the two feedback buttons (valid / invalid).
 */
public final class ActivityKnowledgeBaseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llInvalid;

  @NonNull
  public final LinearLayout llValid;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final WebView webContent;

  private ActivityKnowledgeBaseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llInvalid, @NonNull LinearLayout llValid,
      @NonNull RelativeLayout ryReturn, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCount, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.llInvalid = llInvalid;
    this.llValid = llValid;
    this.ryReturn = ryReturn;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeBaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeBaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_knowledge_base_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeBaseDetailBinding bind(@NonNull View rootView) {
    // Each lookup either yields the view or leaves the block with id naming the missing one.
    int id;
    missingId: {
      id = R.id.ll_invalid;
      LinearLayout llInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llInvalid == null) {
        break missingId;
      }

      id = R.id.ll_valid;
      LinearLayout llValid = ViewBindings.findChildViewById(rootView, id);
      if (llValid == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.web_content;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new ActivityKnowledgeBaseDetailBinding((ConstraintLayout) rootView, llInvalid, llValid,
          ryReturn, tvTime, tvTitle, tvViewCount, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
