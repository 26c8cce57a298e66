/*
 * Binds the fragment_register layout, a form of edit fields, buttons, images and containers, to
 * twenty-three typed public fields. The flow is inflate, then bind, then the private constructor:
 * inflate creates the tree, and bind finds each child by id under the root and fails fast on the
 * first one it cannot find. The root has to be a ConstraintLayout. Every field is final and set
 * once, so the binding mirrors a single inflated tree for its whole life. A caller that already
 * has the inflated view can skip inflate and call bind directly.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callBack;

  @NonNull
  public final RelativeLayout cyAccount;

  @NonNull
  public final ConstraintLayout cyLabel;

  @NonNull
  public final ConstraintLayout cyLogin;

  @NonNull
  public final RelativeLayout cyPwd;

  /**
   * getcode and register are typed as Button, so the views with these ids must be Button
   * instances, or bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final Button getcode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout lyGetCode;

  /**
   * phonenumber, regPassword, repeatPassword and verificationcode are EditText fields; each
   * matching view must be an EditText for bind to succeed.
   */
  @NonNull
  public final EditText phonenumber;

  @NonNull
  public final EditText regPassword;

  @NonNull
  public final Button register;

  @NonNull
  public final ProgressBar registerLoading;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final RelativeLayout ryCode;

  @NonNull
  public final RelativeLayout ryRepeat;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final EditText verificationcode;

  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callBack,
      @NonNull RelativeLayout cyAccount, @NonNull ConstraintLayout cyLabel,
      @NonNull ConstraintLayout cyLogin, @NonNull RelativeLayout cyPwd, @NonNull Button getcode,
      @NonNull ImageView ivCode, @NonNull ImageView ivLoginBg, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPwd, @NonNull ImageView ivRepeat, @NonNull ImageView ivTopRight,
      @NonNull ImageView ivUser, @NonNull LinearLayout lyGetCode, @NonNull EditText phonenumber,
      @NonNull EditText regPassword, @NonNull Button register, @NonNull ProgressBar registerLoading,
      @NonNull EditText repeatPassword, @NonNull RelativeLayout ryCode,
      @NonNull RelativeLayout ryRepeat, @NonNull TextView tvYhxy,
      @NonNull EditText verificationcode) {
    this.rootView = rootView;
    this.callBack = callBack;
    this.cyAccount = cyAccount;
    this.cyLabel = cyLabel;
    this.cyLogin = cyLogin;
    this.cyPwd = cyPwd;
    this.getcode = getcode;
    this.ivCode = ivCode;
    this.ivLoginBg = ivLoginBg;
    this.ivLogo = ivLogo;
    this.ivPwd = ivPwd;
    this.ivRepeat = ivRepeat;
    this.ivTopRight = ivTopRight;
    this.ivUser = ivUser;
    this.lyGetCode = lyGetCode;
    this.phonenumber = phonenumber;
    this.regPassword = regPassword;
    this.register = register;
    this.registerLoading = registerLoading;
    this.repeatPassword = repeatPassword;
    this.ryCode = ryCode;
    this.ryRepeat = ryRepeat;
    this.tvYhxy = tvYhxy;
    this.verificationcode = verificationcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the returned root is detached
    // and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params, while attach stays
    // false; attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if a child is missing, the root is already in the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Each step records the id before the lookup so that any break leaves the failing id in place;
    // for example, if phonenumber is absent, the thirteen views found before it are discarded and
    // id names phonenumber.
    missingId: {
      id = R.id.call_back;
      // findChildViewById yields null for an id that is not present under the root, and that null
      // is what triggers the break.
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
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

      id = R.id.getcode;
      Button getcode = ViewBindings.findChildViewById(rootView, id);
      if (getcode == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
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

      id = R.id.iv_repeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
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

      id = R.id.ly_get_code;
      LinearLayout lyGetCode = ViewBindings.findChildViewById(rootView, id);
      if (lyGetCode == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      EditText phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.reg_password;
      EditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_loading;
      ProgressBar registerLoading = ViewBindings.findChildViewById(rootView, id);
      if (registerLoading == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      EditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.ry_code;
      RelativeLayout ryCode = ViewBindings.findChildViewById(rootView, id);
      if (ryCode == null) {
        break missingId;
      }

      id = R.id.ry_repeat;
      RelativeLayout ryRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ryRepeat == null) {
        break missingId;
      }

      id = R.id.tv_yhxy;
      TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.verificationcode;
      EditText verificationcode = ViewBindings.findChildViewById(rootView, id);
      if (verificationcode == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, callBack, cyAccount, cyLabel,
          cyLogin, cyPwd, getcode, ivCode, ivLoginBg, ivLogo, ivPwd, ivRepeat, ivTopRight, ivUser,
          lyGetCode, phonenumber, regPassword, register, registerLoading, repeatPassword, ryCode,
          ryRepeat, tvYhxy, verificationcode);
    }
    // Only a break lands here; getResourceName converts the numeric id into a package:type/entry
    // name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals that the layout lacks a view that
    // this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
