/*
 * Binds the activity_main layout to typed fields. Both inflate overloads build the view tree from
 * R.layout.activity_main and pass its root to bind, which looks up each required child by id and
 * hands them to the private constructor. If any child is absent, binding ends with a
 * NullPointerException naming that id. The root RelativeLayout is exposed through getRoot and also
 * through rlTotal, because bind uses the root itself for rl_total rather than a child lookup.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.util.MainBottomTabPanel;
import com.midevio.phonemannager.util.NoSlideViewpager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MainBottomTabPanel homeTab;

  @NonNull
  public final RelativeLayout rlHomeTotalLayout;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final NoSlideViewpager vpHome;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull MainBottomTabPanel homeTab,
      @NonNull RelativeLayout rlHomeTotalLayout, @NonNull RelativeLayout rlTotal,
      @NonNull NoSlideViewpager vpHome) {
    this.rootView = rootView;
    this.homeTab = homeTab;
    this.rlHomeTotalLayout = rlHomeTotalLayout;
    this.rlTotal = rlTotal;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that match that
    // container. Attaching is left to the check below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.home_tab;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // assigned type. A home_tab element of another class therefore throws ClassCastException
      // here rather than breaking out.
      MainBottomTabPanel homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.rl_home_total_layout;
      RelativeLayout rlHomeTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeTotalLayout == null) {
        break missingId;
      }

      // There is no lookup here because rl_total is the root view itself. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout, and rlTotal and getRoot
      // return the same object.
      RelativeLayout rlTotal = (RelativeLayout) rootView;

      id = R.id.vp_home;
      NoSlideViewpager vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, homeTab, rlHomeTotalLayout,
          rlTotal, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
