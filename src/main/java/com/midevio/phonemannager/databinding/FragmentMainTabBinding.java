/*
 * Binds layout R.layout.fragment_main_tab to typed references: its root ConstraintLayout and 16
 * children, namely six ConstraintLayouts, five TextViews and five ImageViews. The tvMain* and
 * viewMain* fields share the suffixes home, jc, map, sy and wd. inflate builds the tree and calls
 * bind, which looks up each child by id and either returns a fully filled instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

public final class FragmentMainTabBinding implements ViewBinding {
  /**
   * Exposed only via getRoot. This is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once bind returns, because each is assigned from a
   * lookup that was checked for null.
   */
  @NonNull
  public final ConstraintLayout cyBottom;

  @NonNull
  public final ConstraintLayout cyCall;

  @NonNull
  public final ConstraintLayout cyHome;

  @NonNull
  public final ConstraintLayout cyMine;

  @NonNull
  public final ConstraintLayout cyPhone;

  @NonNull
  public final ConstraintLayout cyRecord;

  @NonNull
  public final TextView tvMainHome;

  @NonNull
  public final TextView tvMainJc;

  @NonNull
  public final TextView tvMainMap;

  @NonNull
  public final TextView tvMainSy;

  @NonNull
  public final TextView tvMainWd;

  @NonNull
  public final ImageView viewMainHome;

  @NonNull
  public final ImageView viewMainJc;

  @NonNull
  public final ImageView viewMainMap;

  @NonNull
  public final ImageView viewMainSy;

  @NonNull
  public final ImageView viewMainWd;

  /**
   * Private; only bind calls it. The first six parameters are all ConstraintLayouts, so swapping
   * two of them would compile silently but bind the wrong views.
   */
  private FragmentMainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cyBottom, @NonNull ConstraintLayout cyCall,
      @NonNull ConstraintLayout cyHome, @NonNull ConstraintLayout cyMine,
      @NonNull ConstraintLayout cyPhone, @NonNull ConstraintLayout cyRecord,
      @NonNull TextView tvMainHome, @NonNull TextView tvMainJc, @NonNull TextView tvMainMap,
      @NonNull TextView tvMainSy, @NonNull TextView tvMainWd, @NonNull ImageView viewMainHome,
      @NonNull ImageView viewMainJc, @NonNull ImageView viewMainMap, @NonNull ImageView viewMainSy,
      @NonNull ImageView viewMainWd) {
    this.rootView = rootView;
    this.cyBottom = cyBottom;
    this.cyCall = cyCall;
    this.cyHome = cyHome;
    this.cyMine = cyMine;
    this.cyPhone = cyPhone;
    this.cyRecord = cyRecord;
    this.tvMainHome = tvMainHome;
    this.tvMainJc = tvMainJc;
    this.tvMainMap = tvMainMap;
    this.tvMainSy = tvMainSy;
    this.tvMainWd = tvMainWd;
    this.viewMainHome = viewMainHome;
    this.viewMainJc = viewMainJc;
    this.viewMainMap = viewMainMap;
    this.viewMainSy = viewMainSy;
    this.viewMainWd = viewMainWd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than parent, so bind searches the
    // right tree. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_main_tab, parent, false);
    // Passing true with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: no instance is created unless all 16 children exist. After that, the root must
   * also be a ConstraintLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentMainTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the throw, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.cy_bottom;
      ConstraintLayout cyBottom = ViewBindings.findChildViewById(rootView, id);
      if (cyBottom == null) {
        break missingId;
      }

      id = R.id.cy_call;
      ConstraintLayout cyCall = ViewBindings.findChildViewById(rootView, id);
      if (cyCall == null) {
        break missingId;
      }

      id = R.id.cy_home;
      ConstraintLayout cyHome = ViewBindings.findChildViewById(rootView, id);
      if (cyHome == null) {
        break missingId;
      }

      id = R.id.cy_mine;
      ConstraintLayout cyMine = ViewBindings.findChildViewById(rootView, id);
      if (cyMine == null) {
        break missingId;
      }

      id = R.id.cy_phone;
      ConstraintLayout cyPhone = ViewBindings.findChildViewById(rootView, id);
      if (cyPhone == null) {
        break missingId;
      }

      id = R.id.cy_record;
      ConstraintLayout cyRecord = ViewBindings.findChildViewById(rootView, id);
      if (cyRecord == null) {
        break missingId;
      }

      id = R.id.tv_main_home;
      TextView tvMainHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHome == null) {
        break missingId;
      }

      id = R.id.tv_main_jc;
      TextView tvMainJc = ViewBindings.findChildViewById(rootView, id);
      if (tvMainJc == null) {
        break missingId;
      }

      id = R.id.tv_main_map;
      TextView tvMainMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMap == null) {
        break missingId;
      }

      id = R.id.tv_main_sy;
      TextView tvMainSy = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSy == null) {
        break missingId;
      }

      id = R.id.tv_main_wd;
      TextView tvMainWd = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWd == null) {
        break missingId;
      }

      id = R.id.view_main_home;
      ImageView viewMainHome = ViewBindings.findChildViewById(rootView, id);
      if (viewMainHome == null) {
        break missingId;
      }

      id = R.id.view_main_jc;
      ImageView viewMainJc = ViewBindings.findChildViewById(rootView, id);
      if (viewMainJc == null) {
        break missingId;
      }

      id = R.id.view_main_map;
      ImageView viewMainMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMap == null) {
        break missingId;
      }

      id = R.id.view_main_sy;
      ImageView viewMainSy = ViewBindings.findChildViewById(rootView, id);
      if (viewMainSy == null) {
        break missingId;
      }

      id = R.id.view_main_wd;
      ImageView viewMainWd = ViewBindings.findChildViewById(rootView, id);
      if (viewMainWd == null) {
        break missingId;
      }

      // Reached only after all 16 lookups returned non-null views.
      return new FragmentMainTabBinding((ConstraintLayout) rootView, cyBottom, cyCall, cyHome,
          cyMine, cyPhone, cyRecord, tvMainHome, tvMainJc, tvMainMap, tvMainSy, tvMainWd,
          viewMainHome, viewMainJc, viewMainMap, viewMainSy, viewMainWd);
    }
    // Example: if the tree has cy_bottom but lacks cy_call, the second lookup breaks out with id
    // equal to R.id.cy_call. The message then ends with the full resource name for cy_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
