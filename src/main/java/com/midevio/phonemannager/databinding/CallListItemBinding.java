/*
 * Gives typed access to the views of the call_list_item layout, a LinearLayout root with ten
 * required views beneath it. inflate builds the tree and passes the root to bind, which finds each
 * view by id and creates the object only when all are present. Otherwise it throws, naming the
 * first absent id. llContent is the root itself, not a separate child, so llContent and getRoot()
 * return the same object. Every field is final and assigned once in the private constructor.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class CallListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callItem;

  @NonNull
  public final ImageView headerImg;

  /**
   * Same object as rootView; bind fills it from the root without a search.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView reccordsItemAddress;

  @NonNull
  public final ImageView reccordsItemCall;

  @NonNull
  public final TextView reccordsItemDatetime;

  @NonNull
  public final TextView reccordsItemHead;

  @NonNull
  public final TextView reccordsItemNumber;

  @NonNull
  public final TextView reccordsItemRecordState;

  @NonNull
  public final TextView reccordsItemState;

  @NonNull
  public final TextView recordsItemDate;

  /**
   * Reached only through bind, so every argument is non-null and llContent equals rootView.
   */
  private CallListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout callItem,
      @NonNull ImageView headerImg, @NonNull LinearLayout llContent,
      @NonNull TextView reccordsItemAddress, @NonNull ImageView reccordsItemCall,
      @NonNull TextView reccordsItemDatetime, @NonNull TextView reccordsItemHead,
      @NonNull TextView reccordsItemNumber, @NonNull TextView reccordsItemRecordState,
      @NonNull TextView reccordsItemState, @NonNull TextView recordsItemDate) {
    this.rootView = rootView;
    this.callItem = callItem;
    this.headerImg = headerImg;
    this.llContent = llContent;
    this.reccordsItemAddress = reccordsItemAddress;
    this.reccordsItemCall = reccordsItemCall;
    this.reccordsItemDatetime = reccordsItemDatetime;
    this.reccordsItemHead = reccordsItemHead;
    this.reccordsItemNumber = reccordsItemNumber;
    this.reccordsItemRecordState = reccordsItemRecordState;
    this.reccordsItemState = reccordsItemState;
    this.recordsItemDate = recordsItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the new root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only; adding the view is left to the branch
    // below.
    View root = inflater.inflate(R.layout.call_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is invoked on it.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root is already in parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose subtree holds these ids; the root must be a
   * LinearLayout because of the casts below.
   */
  @NonNull
  public static CallListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // call_item is looked up as a descendant, so it is a separate view from the root even though
      // both are LinearLayouts.
      id = R.id.call_item;
      LinearLayout callItem = ViewBindings.findChildViewById(rootView, id);
      if (callItem == null) {
        break missingId;
      }

      // Each lookup stores its id first, so on a null result id names that view; with several
      // views missing, only the earliest in this order is reported.
      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      // Cast and stored without any search or null check, so llContent can never be the reported
      // missing view; a root of another type throws ClassCastException here, before the later ids
      // are checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.reccords_item_address;
      // findChildViewById searches the whole subtree under rootView, so these views may be nested
      // at any depth.
      TextView reccordsItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (reccordsItemAddress == null) {
        break missingId;
      }

      id = R.id.reccords_item_call;
      ImageView reccordsItemCall = ViewBindings.findChildViewById(rootView, id);
      if (reccordsItemCall == null) {
        break missingId;
      }

      id = R.id.reccords_item_datetime;
      TextView reccordsItemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (reccordsItemDatetime == null) {
        break missingId;
      }

      id = R.id.reccords_item_head;
      TextView reccordsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (reccordsItemHead == null) {
        break missingId;
      }

      id = R.id.reccords_item_number;
      TextView reccordsItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (reccordsItemNumber == null) {
        break missingId;
      }

      id = R.id.reccords_item_record_state;
      TextView reccordsItemRecordState = ViewBindings.findChildViewById(rootView, id);
      if (reccordsItemRecordState == null) {
        break missingId;
      }

      id = R.id.reccords_item_state;
      TextView reccordsItemState = ViewBindings.findChildViewById(rootView, id);
      if (reccordsItemState == null) {
        break missingId;
      }

      id = R.id.records_item_date;
      TextView recordsItemDate = ViewBindings.findChildViewById(rootView, id);
      if (recordsItemDate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView is passed both as the root and, via
      // llContent, as a field.
      return new CallListItemBinding((LinearLayout) rootView, callItem, headerImg, llContent,
          reccordsItemAddress, reccordsItemCall, reccordsItemDatetime, reccordsItemHead,
          reccordsItemNumber, reccordsItemRecordState, reccordsItemState, recordsItemDate);
    }
    // getResourceName gives the resource name for id, so a missing records_item_date is reported
    // by that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
