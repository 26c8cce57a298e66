/*
 * Gives typed access to the five required views of dialog_follow_up_layout under a LinearLayout
 * root. inflate builds the layout and delegates to bind, and bind can also be used alone on an
 * existing tree. Each child is looked up by id in turn, and the first missing one aborts with a
 * NullPointerException naming it. When every lookup succeeds, the views go to the private
 * constructor and stay fixed in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

@SuppressWarnings("unused")
public final class DialogFollowUpLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout must have that
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView2;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  private DialogFollowUpLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mRecyclerView2,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerView2 = mRecyclerView2;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the caller owns attaching getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added only when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_follow_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowUpLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // R.id.et_content, R.id.mRecyclerView and R.id.mRecyclerView2 are the same int constants
      // used by the bottom follow-up binding. Each lookup only searches inside this rootView, so
      // both layouts can reuse the names without conflict.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView2;
      RecyclerView mRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView2 == null) {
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

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new DialogFollowUpLayoutBinding((LinearLayout) rootView, etContent, mRecyclerView,
          mRecyclerView2, negativeButton, positiveButton);
    }
    // The message carries the entry name, for example com.midevio.phonemannager:id/negativeButton
    // when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
