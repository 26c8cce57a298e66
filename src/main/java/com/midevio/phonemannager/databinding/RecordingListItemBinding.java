/*
 * Gives typed access to the views of recording_list_item. inflate builds the tree and passes the
 * root to bind. bind looks up the required children in order, casts the root to LinearLayout
 * partway through, and constructs the binding. The first child not found raises a
 * NullPointerException naming its ID, and getRoot returns the cast root.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * A view binding class for the layout file {@code "recording_list_item"}.
 */
public final class RecordingListItemBinding implements ViewBinding {
  /**
   * Same object as llContent, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callItem;

  @NonNull
  public final CheckBox cbStats;

  /**
   * Filled with the root itself, not with a looked-up child.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView reccordsItemHead;

  @NonNull
  public final TextView recordsItemDate;

  @NonNull
  public final TextView recordsItemPath;

  @NonNull
  public final TextView recordsItemRecordState;

  @NonNull
  public final TextView recordsItemState;

  private RecordingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callItem, @NonNull CheckBox cbStats, @NonNull LinearLayout llContent,
      @NonNull ImageView reccordsItemHead, @NonNull TextView recordsItemDate,
      @NonNull TextView recordsItemPath, @NonNull TextView recordsItemRecordState,
      @NonNull TextView recordsItemState) {
    this.rootView = rootView;
    this.callItem = callItem;
    this.cbStats = cbStats;
    this.llContent = llContent;
    this.reccordsItemHead = reccordsItemHead;
    this.recordsItemDate = recordsItemDate;
    this.recordsItemPath = recordsItemPath;
    this.recordsItemRecordState = recordsItemRecordState;
    this.recordsItemState = recordsItemState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts;
    // attaching, if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.recording_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.call_item;
      // Looked up as a descendant of the root, so it is a different view from llContent even
      // though both are LinearLayouts.
      LinearLayout callItem = ViewBindings.findChildViewById(rootView, R.id.call_item);
      if (callItem == null) {
        break missingId;
      }

      id = R.id.cb_stats;
      CheckBox cbStats = ViewBindings.findChildViewById(rootView, R.id.cb_stats);
      if (cbStats == null) {
        break missingId;
      }

      // The cast sits between lookups. If call_item or cb_stats is missing, the missing-ID error
      // comes first. Otherwise a non-LinearLayout root fails here with ClassCastException before
      // the remaining views are checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.reccords_item_head;
      ImageView reccordsItemHead = ViewBindings.findChildViewById(rootView, R.id.reccords_item_head);
      if (reccordsItemHead == null) {
        break missingId;
      }

      id = R.id.records_item_date;
      TextView recordsItemDate = ViewBindings.findChildViewById(rootView, R.id.records_item_date);
      if (recordsItemDate == null) {
        break missingId;
      }

      id = R.id.records_item_path;
      TextView recordsItemPath = ViewBindings.findChildViewById(rootView, R.id.records_item_path);
      if (recordsItemPath == null) {
        break missingId;
      }

      id = R.id.records_item_record_state;
      TextView recordsItemRecordState = ViewBindings.findChildViewById(rootView, R.id.records_item_record_state);
      if (recordsItemRecordState == null) {
        break missingId;
      }

      id = R.id.records_item_state;
      TextView recordsItemState = ViewBindings.findChildViewById(rootView, R.id.records_item_state);
      if (recordsItemState == null) {
        break missingId;
      }

      // llContent fills both the root and its own field.
      return new RecordingListItemBinding(llContent, callItem, cbStats, llContent,
          reccordsItemHead, recordsItemDate, recordsItemPath, recordsItemRecordState, recordsItemState);
    }
    // Converts the ID to its full resource name, e.g. one ending in id/records_item_state when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
