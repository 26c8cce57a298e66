/*
 * Wraps the view tree of layout R.layout.fragment_login in one object that holds typed references
 * to its root ConstraintLayout and 26 child views: two EditTexts, six ImageViews, seven TextViews,
 * a CheckBox, a ProgressBar and nine layouts. Both inflate overloads build the views from the
 * layout resource and then pass the root to bind. bind finds each child by id and calls the
 * private constructor only after every lookup has succeeded. If any child is absent, bind throws a
 * NullPointerException that names the first missing id, so an instance never holds a null field.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * 登录
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Reached only through getRoot. This is the same view bind received, cast to ConstraintLayout,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set once, from a lookup that bind has checked for null, so
   * callers can use these fields without null checks. Names are the layout ids in camel case, for
   * example ck_password_keeper becomes ckPasswordKeeper.
   */
  @NonNull
  public final CheckBox ckPasswordKeeper;

  @NonNull
  public final RelativeLayout cyAccount;

  @NonNull
  public final ConstraintLayout cyLabel;

  @NonNull
  public final ConstraintLayout cyLogin;

  @NonNull
  public final RelativeLayout cyPwd;

  @NonNull
  public final TextView infoVersion;

  @NonNull
  public final ImageView ivLineArrow;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout lyLineSelector;

  @NonNull
  public final LinearLayout lyScanLogin;

  @NonNull
  public final LinearLayout lyWxworkAndScan;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView register;

  @NonNull
  public final RelativeLayout ryLogin;

  @NonNull
  public final LinearLayout ryYhxy;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvScanLogin;

  @NonNull
  public final TextView tvSelectedLine;

  @NonNull
  public final TextView tvWxWorkLogin;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final EditText username;

  /**
   * Private, so bind is the only way to build an instance. Several parameters share a type, such
   * as seven TextViews and six ImageViews. If two of those arguments were swapped in bind, the
   * code would still compile but the fields would point at the wrong views.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ckPasswordKeeper,
      @NonNull RelativeLayout cyAccount, @NonNull ConstraintLayout cyLabel,
      @NonNull ConstraintLayout cyLogin, @NonNull RelativeLayout cyPwd, @NonNull TextView infoVersion,
      @NonNull ImageView ivLineArrow, @NonNull ImageView ivLoginBg, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPwd, @NonNull ImageView ivTopRight, @NonNull ImageView ivUser,
      @NonNull ProgressBar loading, @NonNull ConstraintLayout lyLineSelector,
      @NonNull LinearLayout lyScanLogin, @NonNull LinearLayout lyWxworkAndScan,
      @NonNull EditText password, @NonNull TextView register, @NonNull RelativeLayout ryLogin,
      @NonNull LinearLayout ryYhxy, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvScanLogin, @NonNull TextView tvSelectedLine,
      @NonNull TextView tvWxWorkLogin, @NonNull TextView tvYhxy, @NonNull EditText username) {
    this.rootView = rootView;
    this.ckPasswordKeeper = ckPasswordKeeper;
    this.cyAccount = cyAccount;
    this.cyLabel = cyLabel;
    this.cyLogin = cyLogin;
    this.cyPwd = cyPwd;
    this.infoVersion = infoVersion;
    this.ivLineArrow = ivLineArrow;
    this.ivLoginBg = ivLoginBg;
    this.ivLogo = ivLogo;
    this.ivPwd = ivPwd;
    this.ivTopRight = ivTopRight;
    this.ivUser = ivUser;
    this.loading = loading;
    this.lyLineSelector = lyLineSelector;
    this.lyScanLogin = lyScanLogin;
    this.lyWxworkAndScan = lyWxworkAndScan;
    this.password = password;
    this.register = register;
    this.ryLogin = ryLogin;
    this.ryYhxy = ryYhxy;
    this.tvForgetPassword = tvForgetPassword;
    this.tvScanLogin = tvScanLogin;
    this.tvSelectedLine = tvSelectedLine;
    this.tvWxWorkLogin = tvWxWorkLogin;
    this.tvYhxy = tvYhxy;
    this.username = username;
  }

  /**
   * Returns the root held since construction, typed as ConstraintLayout, to meet the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned tree is detached and the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With false, inflate returns the
    // layout's own root and parent only supplies layout params. With true, it would return parent,
    // and bind would search the parent instead.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from this layout. A missing child leads to a
   * NullPointerException. A root that is not a ConstraintLayout fails with ClassCastException, but
   * only at the cast after every lookup has succeeded.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. At that point id still holds the id that failed.
    missingId: {
      // Lookups run in alphabetical order of id. When several children are missing, only the
      // earliest in this order is reported.
      id = R.id.ck_password_keeper;
      CheckBox ckPasswordKeeper = ViewBindings.findChildViewById(rootView, id);
      if (ckPasswordKeeper == null) {
        break missingId;
      }

      id = R.id.cy_account;
      RelativeLayout cyAccount = ViewBindings.findChildViewById(rootView, id);
      if (cyAccount == null) {
        break missingId;
      }

      id = R.id.cy_label;
      ConstraintLayout cyLabel = ViewBindings.findChildViewById(rootView, id);
      if (cyLabel == null) {
        break missingId;
      }

      id = R.id.cy_login;
      ConstraintLayout cyLogin = ViewBindings.findChildViewById(rootView, id);
      if (cyLogin == null) {
        break missingId;
      }

      id = R.id.cy_pwd;
      RelativeLayout cyPwd = ViewBindings.findChildViewById(rootView, id);
      if (cyPwd == null) {
        break missingId;
      }

      id = R.id.info_version;
      TextView infoVersion = ViewBindings.findChildViewById(rootView, id);
      if (infoVersion == null) {
        break missingId;
      }

      id = R.id.iv_line_arrow;
      ImageView ivLineArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLineArrow == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ly_line_selector;
      ConstraintLayout lyLineSelector = ViewBindings.findChildViewById(rootView, id);
      if (lyLineSelector == null) {
        break missingId;
      }

      id = R.id.ly_scan_login;
      LinearLayout lyScanLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyScanLogin == null) {
        break missingId;
      }

      id = R.id.ly_wxwork_and_scan;
      LinearLayout lyWxworkAndScan = ViewBindings.findChildViewById(rootView, id);
      if (lyWxworkAndScan == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.ry_login;
      RelativeLayout ryLogin = ViewBindings.findChildViewById(rootView, id);
      if (ryLogin == null) {
        break missingId;
      }

      id = R.id.ry_yhxy;
      LinearLayout ryYhxy = ViewBindings.findChildViewById(rootView, id);
      if (ryYhxy == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_scan_login;
      TextView tvScanLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvScanLogin == null) {
        break missingId;
      }

      id = R.id.tv_selected_line;
      TextView tvSelectedLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLine == null) {
        break missingId;
      }

      // This id keeps capital letters, unlike the others, so references to R.id.tv_WxWorkLogin
      // must match that case exactly.
      id = R.id.tv_WxWorkLogin;
      TextView tvWxWorkLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxWorkLogin == null) {
        break missingId;
      }

      id = R.id.tv_yhxy;
      TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null views.
      return new FragmentLoginBinding((ConstraintLayout) rootView, ckPasswordKeeper, cyAccount,
          cyLabel, cyLogin, cyPwd, infoVersion, ivLineArrow, ivLoginBg, ivLogo, ivPwd, ivTopRight,
          ivUser, loading, lyLineSelector, lyScanLogin, lyWxworkAndScan, password, register,
          ryLogin, ryYhxy, tvForgetPassword, tvScanLogin, tvSelectedLine, tvWxWorkLogin, tvYhxy,
          username);
    }
    // Example: if the tree lacks cy_label, the lookups for ck_password_keeper and cy_account
    // succeed and cy_label returns null. The break leaves id equal to R.id.cy_label, and the
    // message becomes "Missing required view with ID: " followed by the full resource name, of the
    // form package:id/cy_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
