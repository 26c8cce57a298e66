/*
 * Gives typed access to the four required TextViews of dialog_util_layout under a LinearLayout
 * root. inflate builds the layout and hands its root to bind, and bind also works alone on an
 * existing tree. bind looks up negativeButton, positiveButton, tv_content and tv_title in
 * sequence. It fails with a NullPointerException naming the first missing id, or otherwise stores
 * the four views in final fields.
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

@SuppressWarnings("unused")
public final class DialogUtilLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogUtilLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    // Each field is set once from a view already checked for null, so callers can use them without
    // null checks.
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUtilLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller has to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUtilLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only on request, and that path requires parent to be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_util_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUtilLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The check order sets which id is reported: if both tv_content and tv_title are absent, the
      // exception names tv_content.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // four children were found.
      return new DialogUtilLayoutBinding((LinearLayout) rootView, negativeButton, positiveButton,
          tvContent, tvTitle);
    }
    // Turns the failing int id into a name such as com.midevio.phonemannager:id/tv_title for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
