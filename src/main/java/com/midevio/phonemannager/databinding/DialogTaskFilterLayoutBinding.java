/*
 * Gives typed access to the six required views of dialog_task_filter_layout under a LinearLayout
 * root. Both inflate overloads funnel into bind, which can also wrap a tree inflated elsewhere.
 * bind resolves each child id in a fixed order and constructs the binding only when all six are
 * found. Otherwise it reports the first missing id through a NullPointerException. The final
 * fields keep the same views for the binding's lifetime.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

@SuppressWarnings("unused")
public final class DialogTaskFilterLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element has to be a LinearLayout for bind's cast to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView tvCallTag;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTag;

  private DialogTaskFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull TextView tvCallTag, @NonNull TextView tvClear,
      @NonNull TextView tvTag) {
    // Every field is assigned once from non-null views, because bind only reaches the constructor
    // after all six checks pass.
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvCallTag = tvCallTag;
    this.tvClear = tvClear;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent entirely, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below runs only for a true
    // attachToParent and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_task_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The order mRecyclerView, negativeButton, positiveButton, tv_call_tag, tv_clear, tv_tag
      // decides which id is reported. With tv_clear and tv_tag both absent, the error names
      // tv_clear.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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

      id = R.id.tv_call_tag;
      TextView tvCallTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTag == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogTaskFilterLayoutBinding((LinearLayout) rootView, mRecyclerView,
          negativeButton, positiveButton, tvCallTag, tvClear, tvTag);
    }
    // getResourceName gives the full form, for example com.midevio.phonemannager:id/tv_call_tag,
    // and throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
