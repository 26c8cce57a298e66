/*
 * Gives typed access to the task_number_import layout. inflate builds the tree from that resource,
 * and bind resolves twelve child views by id into final public fields. Four of those fields are
 * clickable LinearLayouts, four are Buttons, and the rest are two TextViews, an ImageView and an
 * EditText. The root itself must be a LinearLayout. All lookups happen once, in bind, so each
 * field refers to the same View object for as long as the binding is kept.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class TaskNumberImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as a LinearLayout, as are excelImportBtn, textImportBtn and wechatImportBtn. The
   * layout must therefore declare those ids on LinearLayout elements, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cameraImportBtn;

  @NonNull
  public final Button clearAllBtn;

  @NonNull
  public final Button clearDuplicatesBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final LinearLayout excelImportBtn;

  @NonNull
  public final Button getPhoneNumBtn;

  @NonNull
  public final ImageView imgBack;

  /**
   * This is the only editable view among the fields; its contents are read or changed through this
   * reference.
   */
  @NonNull
  public final EditText numbersEditText;

  @NonNull
  public final LinearLayout textImportBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wechatImportBtn;

  /**
   * The constructor is private, so instances come only from bind, which passes it a non-null view
   * for every parameter.
   */
  private TaskNumberImportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraImportBtn, @NonNull Button clearAllBtn,
      @NonNull Button clearDuplicatesBtn, @NonNull Button confirmBtn,
      @NonNull TextView countTextView, @NonNull LinearLayout excelImportBtn,
      @NonNull Button getPhoneNumBtn, @NonNull ImageView imgBack,
      @NonNull EditText numbersEditText, @NonNull LinearLayout textImportBtn,
      @NonNull TextView tvTitle, @NonNull LinearLayout wechatImportBtn) {
    this.rootView = rootView;
    this.cameraImportBtn = cameraImportBtn;
    this.clearAllBtn = clearAllBtn;
    this.clearDuplicatesBtn = clearDuplicatesBtn;
    this.confirmBtn = confirmBtn;
    this.countTextView = countTextView;
    this.excelImportBtn = excelImportBtn;
    this.getPhoneNumBtn = getPhoneNumBtn;
    this.imgBack = imgBack;
    this.numbersEditText = numbersEditText;
    this.textImportBtn = textImportBtn;
    this.tvTitle = tvTitle;
    this.wechatImportBtn = wechatImportBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskNumberImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container supplies layout parameters to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskNumberImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always receives the inflated LinearLayout root,
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.task_number_import, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskNumberImportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks follow the order of the fields, and the first gap ends the block. For example, if
    // countTextView and img_back are both missing, countTextView is checked fifth and img_back
    // eighth, so the exception names countTextView.
    missingId: {
      id = R.id.cameraImportBtn;
      LinearLayout cameraImportBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraImportBtn == null) {
        break missingId;
      }

      id = R.id.clearAllBtn;
      Button clearAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearAllBtn == null) {
        break missingId;
      }

      id = R.id.clearDuplicatesBtn;
      Button clearDuplicatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearDuplicatesBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.excelImportBtn;
      LinearLayout excelImportBtn = ViewBindings.findChildViewById(rootView, id);
      if (excelImportBtn == null) {
        break missingId;
      }

      id = R.id.getPhoneNumBtn;
      Button getPhoneNumBtn = ViewBindings.findChildViewById(rootView, id);
      if (getPhoneNumBtn == null) {
        break missingId;
      }

      // This resource id uses an underscore while its neighbours do not, so the field imgBack maps
      // to img_back. Renaming either one means editing this lookup.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.numbersEditText;
      EditText numbersEditText = ViewBindings.findChildViewById(rootView, id);
      if (numbersEditText == null) {
        break missingId;
      }

      id = R.id.textImportBtn;
      LinearLayout textImportBtn = ViewBindings.findChildViewById(rootView, id);
      if (textImportBtn == null) {
        break missingId;
      }

      // R.id values are shared across the app, so tv_title also appears in switch_dialog. The
      // lookup only searches under this root, so a view from another layout is never matched.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wechatImportBtn;
      LinearLayout wechatImportBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatImportBtn == null) {
        break missingId;
      }

      // The root is cast unchecked after all twelve lookups succeed. The arguments must stay in
      // constructor order, since several neighbouring parameters share a type and a swap would
      // still compile.
      return new TaskNumberImportBinding((LinearLayout) rootView, cameraImportBtn, clearAllBtn,
          clearDuplicatesBtn, confirmBtn, countTextView, excelImportBtn, getPhoneNumBtn, imgBack,
          numbersEditText, textImportBtn, tvTitle, wechatImportBtn);
    }
    // This runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
