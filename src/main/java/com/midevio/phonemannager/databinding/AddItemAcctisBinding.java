/*
 * Gives typed access to the fourteen TextViews of the add_item_acctis layout, all found under a
 * LinearLayout root. The inflate overloads create the tree and pass the root to bind, which checks
 * every id in turn and builds the object only after all fourteen are present. If any id is absent,
 * bind throws and names the first missing one. The public fields are final and set once in the
 * private constructor, so callers can read them freely but cannot swap views.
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

public final class AddItemAcctisBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to LinearLayout, so the layout must have that view at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemApiLineInfo;

  @NonNull
  public final TextView itemCallgetType;

  @NonNull
  public final TextView itemCallid;

  @NonNull
  public final TextView itemCompanyInfo;

  @NonNull
  public final TextView itemImeid;

  @NonNull
  public final TextView itemInstalltime;

  @NonNull
  public final TextView itemModel;

  @NonNull
  public final TextView itemOpenid;

  @NonNull
  public final TextView itemRecordid;

  @NonNull
  public final TextView itemRecordlog;

  @NonNull
  public final TextView itemSocket;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView itemVersionInfo;

  @NonNull
  public final TextView recordPath;

  /**
   * Only bind calls this, so every TextView argument has already been found and is non-null.
   */
  private AddItemAcctisBinding(@NonNull LinearLayout rootView, @NonNull TextView itemApiLineInfo,
      @NonNull TextView itemCallgetType, @NonNull TextView itemCallid,
      @NonNull TextView itemCompanyInfo, @NonNull TextView itemImeid,
      @NonNull TextView itemInstalltime, @NonNull TextView itemModel, @NonNull TextView itemOpenid,
      @NonNull TextView itemRecordid, @NonNull TextView itemRecordlog, @NonNull TextView itemSocket,
      @NonNull TextView itemType, @NonNull TextView itemVersionInfo, @NonNull TextView recordPath) {
    this.rootView = rootView;
    this.itemApiLineInfo = itemApiLineInfo;
    this.itemCallgetType = itemCallgetType;
    this.itemCallid = itemCallid;
    this.itemCompanyInfo = itemCompanyInfo;
    this.itemImeid = itemImeid;
    this.itemInstalltime = itemInstalltime;
    this.itemModel = itemModel;
    this.itemOpenid = itemOpenid;
    this.itemRecordid = itemRecordid;
    this.itemRecordlog = itemRecordlog;
    this.itemSocket = itemSocket;
    this.itemType = itemType;
    this.itemVersionInfo = itemVersionInfo;
    this.recordPath = recordPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemAcctisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which leaves the root unattached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemAcctisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; with a non-null parent the root still gets
    // parent-based layout parameters but is added only by the branch below.
    View root = inflater.inflate(R.layout.add_item_acctis, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, as addView is invoked on it.
      parent.addView(root);
    }
    // Validation comes after attaching, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-built view tree that holds these ids; the ids need not be direct children
   * of rootView.
   */
  @NonNull
  public static AddItemAcctisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Writing the id before each lookup keeps id pointing at the view that failed, so the
      // message below is exact; lookups run in this listed order.
      id = R.id.item_apiLine_info;
      // findChildViewById walks the children of rootView and their descendants looking for a match
      // to id.
      TextView itemApiLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemApiLineInfo == null) {
        break missingId;
      }

      id = R.id.item_callget_type;
      TextView itemCallgetType = ViewBindings.findChildViewById(rootView, id);
      if (itemCallgetType == null) {
        break missingId;
      }

      id = R.id.item_callid;
      TextView itemCallid = ViewBindings.findChildViewById(rootView, id);
      if (itemCallid == null) {
        break missingId;
      }

      id = R.id.item_company_info;
      TextView itemCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyInfo == null) {
        break missingId;
      }

      id = R.id.item_imeid;
      TextView itemImeid = ViewBindings.findChildViewById(rootView, id);
      if (itemImeid == null) {
        break missingId;
      }

      id = R.id.item_installtime;
      TextView itemInstalltime = ViewBindings.findChildViewById(rootView, id);
      if (itemInstalltime == null) {
        break missingId;
      }

      id = R.id.item_model;
      TextView itemModel = ViewBindings.findChildViewById(rootView, id);
      if (itemModel == null) {
        break missingId;
      }

      id = R.id.item_openid;
      TextView itemOpenid = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenid == null) {
        break missingId;
      }

      id = R.id.item_recordid;
      TextView itemRecordid = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordid == null) {
        break missingId;
      }

      id = R.id.item_recordlog;
      TextView itemRecordlog = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordlog == null) {
        break missingId;
      }

      id = R.id.item_socket;
      TextView itemSocket = ViewBindings.findChildViewById(rootView, id);
      if (itemSocket == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.item_version_info;
      TextView itemVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemVersionInfo == null) {
        break missingId;
      }

      id = R.id.record_path;
      TextView recordPath = ViewBindings.findChildViewById(rootView, id);
      if (recordPath == null) {
        break missingId;
      }

      // All fourteen lookups succeeded to get here; if rootView is not a LinearLayout this cast
      // throws ClassCastException.
      return new AddItemAcctisBinding((LinearLayout) rootView, itemApiLineInfo, itemCallgetType,
          itemCallid, itemCompanyInfo, itemImeid, itemInstalltime, itemModel, itemOpenid,
          itemRecordid, itemRecordlog, itemSocket, itemType, itemVersionInfo, recordPath);
    }
    // getResourceName maps the id to its resource name, so a missing record_path reports
    // record_path instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing, never by returning null, so callers get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
