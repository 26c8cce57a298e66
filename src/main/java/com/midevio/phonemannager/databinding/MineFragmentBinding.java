/*
 * Gives typed, final access to the views of the mine_fragment layout so callers do not look each
 * one up by ID. Either inflate overload inflates the layout, may attach it to a parent, and then
 * hands the root to bind. bind looks up every required child by its R.id value and passes the
 * results, in a fixed order, to the private constructor. If any lookup fails, no binding is made
 * and a NullPointerException names the missing ID; otherwise getRoot returns the root that was
 * bound. Nothing is shared between instances, and each field is set once and never changes.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * Instances come only from bind, because the constructor is private, and hold one reference per
 * required view plus the root. Keeping a binding reachable keeps every view it points to reachable
 * too.
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the incoming root to that type. It is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeTimeMine;

  @NonNull
  public final ConstraintLayout cyAboutUs;

  @NonNull
  public final ConstraintLayout cyAccount;

  @NonNull
  public final ConstraintLayout cyAccountManager;

  @NonNull
  public final ConstraintLayout cyAccountRenewal;

  @NonNull
  public final ConstraintLayout cyAddeddservices;

  @NonNull
  public final ConstraintLayout cyBackground;

  @NonNull
  public final ConstraintLayout cyChangePassword;

  @NonNull
  public final ConstraintLayout cyCorporateInformation;

  @NonNull
  public final ConstraintLayout cyCustomerService;

  @NonNull
  public final ConstraintLayout cyGetCall;

  @NonNull
  public final ConstraintLayout cyPhoneInformation;

  @NonNull
  public final ConstraintLayout cySysSetting;

  @NonNull
  public final ConstraintLayout cyTechnicalSupport;

  @NonNull
  public final ConstraintLayout cyTestversionUpdate;

  @NonNull
  public final ConstraintLayout cyUploadLog;

  @NonNull
  public final ConstraintLayout cyVersionUpdate;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivAccountManager;

  @NonNull
  public final ImageView ivAccountManagerArrow;

  @NonNull
  public final ImageView ivAddeddservices;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBusinessIcon;

  @NonNull
  public final ImageView ivCommonProblem;

  @NonNull
  public final ImageView ivCorporateInformation;

  @NonNull
  public final ImageView ivCustomerIcon;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivLogOut;

  @NonNull
  public final ImageView ivMyTaskIcon;

  @NonNull
  public final ImageView ivPermissionIcon;

  @NonNull
  public final ImageView ivPhoneInformation;

  @NonNull
  public final ImageView ivShareQrcode;

  @NonNull
  public final ImageView ivStateUser;

  @NonNull
  public final ImageView ivSysSetting;

  @NonNull
  public final ImageView ivTechnicalSupport;

  @NonNull
  public final ImageView ivTechnicalSupportArrow;

  @NonNull
  public final ImageView ivTestarrow;

  @NonNull
  public final ImageView ivTestversionUpdate;

  @NonNull
  public final ImageView ivVersionUpdate;

  @NonNull
  public final TextView loginStateMine;

  @NonNull
  public final ConstraintLayout lyPhoneInfo;

  /**
   * Typed as NestedScrollView, unlike the layout containers around it, so callers can use its
   * scrolling API directly. If the layout element under nested_scroll_view were some other class,
   * the assignment in bind would fail with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout ryCall;

  @NonNull
  public final ConstraintLayout ryCommonProblem;

  @NonNull
  public final ConstraintLayout ryHover;

  @NonNull
  public final ConstraintLayout ryLoginOut;

  @NonNull
  public final ConstraintLayout ryShareQrcode;

  /**
   * The only RelativeLayout among the fields; every other ry field is a ConstraintLayout. Code
   * that treats all ry containers alike must use a type they share, such as ViewGroup, or it will
   * not compile against this field.
   */
  @NonNull
  public final RelativeLayout rySwitch;

  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final TextView tvAccountInformation;

  @NonNull
  public final TextView tvAccountManagerPhone;

  @NonNull
  public final TextView tvAccountManagerTitle;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvOtherSetting;

  @NonNull
  public final TextView tvPhoneState;

  @NonNull
  public final TextView tvSysSetting;

  @NonNull
  public final TextView tvTechnicalSupportPhone;

  @NonNull
  public final TextView tvTechnicalSupportTitle;

  @NonNull
  public final TextView tvTestversionTitle;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVersionTitle;

  @NonNull
  public final TextView usernameMine;

  /**
   * Parameters run in the same order as the fields and as the argument list in bind. Many
   * neighbouring parameters share a type, such as the long run of ConstraintLayout and ImageView
   * ones, so swapping two still compiles but stores one view under another's name. Any change here
   * must be matched in bind's call, position by position.
   */
  private MineFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeTimeMine,
      @NonNull ConstraintLayout cyAboutUs, @NonNull ConstraintLayout cyAccount,
      @NonNull ConstraintLayout cyAccountManager, @NonNull ConstraintLayout cyAccountRenewal,
      @NonNull ConstraintLayout cyAddeddservices, @NonNull ConstraintLayout cyBackground,
      @NonNull ConstraintLayout cyChangePassword, @NonNull ConstraintLayout cyCorporateInformation,
      @NonNull ConstraintLayout cyCustomerService, @NonNull ConstraintLayout cyGetCall,
      @NonNull ConstraintLayout cyPhoneInformation, @NonNull ConstraintLayout cySysSetting,
      @NonNull ConstraintLayout cyTechnicalSupport, @NonNull ConstraintLayout cyTestversionUpdate,
      @NonNull ConstraintLayout cyUploadLog, @NonNull ConstraintLayout cyVersionUpdate,
      @NonNull ImageView ivAboutUs, @NonNull ImageView ivAccountManager,
      @NonNull ImageView ivAccountManagerArrow, @NonNull ImageView ivAddeddservices,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBusinessIcon, @NonNull ImageView ivCommonProblem,
      @NonNull ImageView ivCorporateInformation, @NonNull ImageView ivCustomerIcon,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivLogOut,
      @NonNull ImageView ivMyTaskIcon, @NonNull ImageView ivPermissionIcon,
      @NonNull ImageView ivPhoneInformation, @NonNull ImageView ivShareQrcode,
      @NonNull ImageView ivStateUser, @NonNull ImageView ivSysSetting,
      @NonNull ImageView ivTechnicalSupport, @NonNull ImageView ivTechnicalSupportArrow,
      @NonNull ImageView ivTestarrow, @NonNull ImageView ivTestversionUpdate,
      @NonNull ImageView ivVersionUpdate, @NonNull TextView loginStateMine,
      @NonNull ConstraintLayout lyPhoneInfo, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout ryCall, @NonNull ConstraintLayout ryCommonProblem,
      @NonNull ConstraintLayout ryHover, @NonNull ConstraintLayout ryLoginOut,
      @NonNull ConstraintLayout ryShareQrcode, @NonNull RelativeLayout rySwitch,
      @NonNull ConstraintLayout topSection, @NonNull TextView tvAccountInformation,
      @NonNull TextView tvAccountManagerPhone, @NonNull TextView tvAccountManagerTitle,
      @NonNull TextView tvCardType, @NonNull TextView tvOtherSetting, @NonNull TextView tvPhoneState,
      @NonNull TextView tvSysSetting, @NonNull TextView tvTechnicalSupportPhone,
      @NonNull TextView tvTechnicalSupportTitle, @NonNull TextView tvTestversionTitle,
      @NonNull TextView tvVersionCode, @NonNull TextView tvVersionTitle,
      @NonNull TextView usernameMine) {
    // Every assignment copies a reference that bind has already checked for null; the constructor
    // does no checking of its own.
    this.rootView = rootView;
    this.closeTimeMine = closeTimeMine;
    this.cyAboutUs = cyAboutUs;
    this.cyAccount = cyAccount;
    this.cyAccountManager = cyAccountManager;
    this.cyAccountRenewal = cyAccountRenewal;
    this.cyAddeddservices = cyAddeddservices;
    this.cyBackground = cyBackground;
    this.cyChangePassword = cyChangePassword;
    this.cyCorporateInformation = cyCorporateInformation;
    this.cyCustomerService = cyCustomerService;
    this.cyGetCall = cyGetCall;
    this.cyPhoneInformation = cyPhoneInformation;
    this.cySysSetting = cySysSetting;
    this.cyTechnicalSupport = cyTechnicalSupport;
    this.cyTestversionUpdate = cyTestversionUpdate;
    this.cyUploadLog = cyUploadLog;
    this.cyVersionUpdate = cyVersionUpdate;
    this.ivAboutUs = ivAboutUs;
    this.ivAccountManager = ivAccountManager;
    this.ivAccountManagerArrow = ivAccountManagerArrow;
    this.ivAddeddservices = ivAddeddservices;
    this.ivArrow = ivArrow;
    this.ivBackground = ivBackground;
    this.ivBusinessIcon = ivBusinessIcon;
    this.ivCommonProblem = ivCommonProblem;
    this.ivCorporateInformation = ivCorporateInformation;
    this.ivCustomerIcon = ivCustomerIcon;
    this.ivCustomerService = ivCustomerService;
    this.ivLogOut = ivLogOut;
    this.ivMyTaskIcon = ivMyTaskIcon;
    this.ivPermissionIcon = ivPermissionIcon;
    this.ivPhoneInformation = ivPhoneInformation;
    this.ivShareQrcode = ivShareQrcode;
    this.ivStateUser = ivStateUser;
    this.ivSysSetting = ivSysSetting;
    this.ivTechnicalSupport = ivTechnicalSupport;
    this.ivTechnicalSupportArrow = ivTechnicalSupportArrow;
    this.ivTestarrow = ivTestarrow;
    this.ivTestversionUpdate = ivTestversionUpdate;
    this.ivVersionUpdate = ivVersionUpdate;
    this.loginStateMine = loginStateMine;
    this.lyPhoneInfo = lyPhoneInfo;
    this.nestedScrollView = nestedScrollView;
    this.ryCall = ryCall;
    this.ryCommonProblem = ryCommonProblem;
    this.ryHover = ryHover;
    this.ryLoginOut = ryLoginOut;
    this.ryShareQrcode = ryShareQrcode;
    this.rySwitch = rySwitch;
    this.topSection = topSection;
    this.tvAccountInformation = tvAccountInformation;
    this.tvAccountManagerPhone = tvAccountManagerPhone;
    this.tvAccountManagerTitle = tvAccountManagerTitle;
    this.tvCardType = tvCardType;
    this.tvOtherSetting = tvOtherSetting;
    this.tvPhoneState = tvPhoneState;
    this.tvSysSetting = tvSysSetting;
    this.tvTechnicalSupportPhone = tvTechnicalSupportPhone;
    this.tvTechnicalSupportTitle = tvTechnicalSupportTitle;
    this.tvTestversionTitle = tvTestversionTitle;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionTitle = tvVersionTitle;
    // All fields are final, so the compiler requires each to be assigned exactly once here. A new
    // field therefore needs a matching parameter, an assignment and a lookup in bind.
    this.usernameMine = usernameMine;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type to ConstraintLayout, so callers get the
   * layout's root type without a cast. It returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. With no parent, LayoutInflater cannot build layout
   * params for the root, so layout_ attributes on the root element are not applied until the
   * caller adds the root to a container of its own.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so that layout params suited to that parent are made for
   * the root, but always asks the inflater not to attach. LayoutInflater.inflate returns the
   * parent rather than the inflated view when it attaches, and bind needs the inflated root
   * itself.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent with a null parent makes
    // addView throw a NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs. If bind then throws for a missing view,
    // the inflated root stays in the parent's child list.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, so it can bind a root made elsewhere as long as it
   * comes from this layout. ViewBindings.findChildViewById searches the children of rootView and
   * their descendants, not rootView itself, and returns null when rootView is not a ViewGroup. In
   * that case the first lookup fails at once. The result is either a complete binding or an
   * exception; a partly filled binding is never returned.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id is declared before the labelled block so it is still in scope after a break, holding the
    // ID whose lookup failed. The label and the String variable of the same name below do not
    // clash, because Java keeps labels and local variables in separate namespaces.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. For
      // example, if both cy_account and tv_card_type are absent, the break happens at cy_account
      // and only that name appears in the message.
      id = R.id.close_time_mine;
      // id is set just before each lookup so that a break here leaves it pointing at this view.
      // Moving the assignment after the lookup would report the previous view's ID instead.
      TextView closeTimeMine = ViewBindings.findChildViewById(rootView, id);
      if (closeTimeMine == null) {
        break missingId;
      }

      id = R.id.cy_about_us;
      ConstraintLayout cyAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (cyAboutUs == null) {
        break missingId;
      }

      id = R.id.cy_account;
      ConstraintLayout cyAccount = ViewBindings.findChildViewById(rootView, id);
      if (cyAccount == null) {
        break missingId;
      }

      id = R.id.cy_account_manager;
      ConstraintLayout cyAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (cyAccountManager == null) {
        break missingId;
      }

      id = R.id.cy_account_renewal;
      ConstraintLayout cyAccountRenewal = ViewBindings.findChildViewById(rootView, id);
      if (cyAccountRenewal == null) {
        break missingId;
      }

      id = R.id.cy_addeddservices;
      ConstraintLayout cyAddeddservices = ViewBindings.findChildViewById(rootView, id);
      if (cyAddeddservices == null) {
        break missingId;
      }

      id = R.id.cy_background;
      ConstraintLayout cyBackground = ViewBindings.findChildViewById(rootView, id);
      if (cyBackground == null) {
        break missingId;
      }

      id = R.id.cy_change_password;
      ConstraintLayout cyChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (cyChangePassword == null) {
        break missingId;
      }

      id = R.id.cy_corporate_information;
      ConstraintLayout cyCorporateInformation = ViewBindings.findChildViewById(rootView, id);
      if (cyCorporateInformation == null) {
        break missingId;
      }

      id = R.id.cy_customer_service;
      ConstraintLayout cyCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (cyCustomerService == null) {
        break missingId;
      }

      id = R.id.cy_get_call;
      ConstraintLayout cyGetCall = ViewBindings.findChildViewById(rootView, id);
      if (cyGetCall == null) {
        break missingId;
      }

      id = R.id.cy_phone_information;
      ConstraintLayout cyPhoneInformation = ViewBindings.findChildViewById(rootView, id);
      if (cyPhoneInformation == null) {
        break missingId;
      }

      id = R.id.cy_sys_setting;
      ConstraintLayout cySysSetting = ViewBindings.findChildViewById(rootView, id);
      if (cySysSetting == null) {
        break missingId;
      }

      id = R.id.cy_technical_support;
      ConstraintLayout cyTechnicalSupport = ViewBindings.findChildViewById(rootView, id);
      if (cyTechnicalSupport == null) {
        break missingId;
      }

      id = R.id.cy_testversion_update;
      ConstraintLayout cyTestversionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cyTestversionUpdate == null) {
        break missingId;
      }

      id = R.id.cy_upload_log;
      ConstraintLayout cyUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (cyUploadLog == null) {
        break missingId;
      }

      id = R.id.cy_version_update;
      ConstraintLayout cyVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cyVersionUpdate == null) {
        break missingId;
      }

      id = R.id.iv_about_us;
      ImageView ivAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUs == null) {
        break missingId;
      }

      id = R.id.iv_account_manager;
      ImageView ivAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountManager == null) {
        break missingId;
      }

      id = R.id.iv_account_manager_arrow;
      ImageView ivAccountManagerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountManagerArrow == null) {
        break missingId;
      }

      id = R.id.iv_addeddservices;
      ImageView ivAddeddservices = ViewBindings.findChildViewById(rootView, id);
      if (ivAddeddservices == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_business_icon;
      ImageView ivBusinessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessIcon == null) {
        break missingId;
      }

      id = R.id.iv_common_problem;
      ImageView ivCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonProblem == null) {
        break missingId;
      }

      id = R.id.iv_corporate_information;
      ImageView ivCorporateInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporateInformation == null) {
        break missingId;
      }

      id = R.id.iv_customer_icon;
      ImageView ivCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerIcon == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_log_out;
      ImageView ivLogOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLogOut == null) {
        break missingId;
      }

      id = R.id.iv_my_task_icon;
      ImageView ivMyTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTaskIcon == null) {
        break missingId;
      }

      id = R.id.iv_permission_icon;
      ImageView ivPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone_information;
      ImageView ivPhoneInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneInformation == null) {
        break missingId;
      }

      id = R.id.iv_share_qrcode;
      ImageView ivShareQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQrcode == null) {
        break missingId;
      }

      id = R.id.iv_state_user;
      ImageView ivStateUser = ViewBindings.findChildViewById(rootView, id);
      if (ivStateUser == null) {
        break missingId;
      }

      id = R.id.iv_sys_setting;
      ImageView ivSysSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSysSetting == null) {
        break missingId;
      }

      id = R.id.iv_technical_support;
      ImageView ivTechnicalSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivTechnicalSupport == null) {
        break missingId;
      }

      id = R.id.iv_technical_support_arrow;
      ImageView ivTechnicalSupportArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTechnicalSupportArrow == null) {
        break missingId;
      }

      id = R.id.iv_testarrow;
      ImageView ivTestarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTestarrow == null) {
        break missingId;
      }

      id = R.id.iv_testversion_update;
      ImageView ivTestversionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivTestversionUpdate == null) {
        break missingId;
      }

      id = R.id.iv_version_update;
      ImageView ivVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionUpdate == null) {
        break missingId;
      }

      id = R.id.login_state_mine;
      TextView loginStateMine = ViewBindings.findChildViewById(rootView, id);
      if (loginStateMine == null) {
        break missingId;
      }

      id = R.id.ly_phone_info;
      ConstraintLayout lyPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyPhoneInfo == null) {
        break missingId;
      }

      // The result is inferred as NestedScrollView from the declared local type. A view of another
      // class under this ID passes the null check and then fails with a ClassCastException rather
      // than the missing-view message.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ry_call;
      ConstraintLayout ryCall = ViewBindings.findChildViewById(rootView, id);
      if (ryCall == null) {
        break missingId;
      }

      id = R.id.ry_common_problem;
      ConstraintLayout ryCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (ryCommonProblem == null) {
        break missingId;
      }

      id = R.id.ry_hover;
      ConstraintLayout ryHover = ViewBindings.findChildViewById(rootView, id);
      if (ryHover == null) {
        break missingId;
      }

      id = R.id.ry_login_out;
      ConstraintLayout ryLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (ryLoginOut == null) {
        break missingId;
      }

      id = R.id.ry_share_qrcode;
      ConstraintLayout ryShareQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ryShareQrcode == null) {
        break missingId;
      }

      id = R.id.ry_switch;
      // Inferred as RelativeLayout; the same type rule applies here as for every other lookup in
      // this block.
      RelativeLayout rySwitch = ViewBindings.findChildViewById(rootView, id);
      if (rySwitch == null) {
        break missingId;
      }

      id = R.id.top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.tv_account_information;
      TextView tvAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInformation == null) {
        break missingId;
      }

      id = R.id.tv_account_manager_phone;
      TextView tvAccountManagerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManagerPhone == null) {
        break missingId;
      }

      id = R.id.tv_account_manager_title;
      TextView tvAccountManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_other_setting;
      TextView tvOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSetting == null) {
        break missingId;
      }

      id = R.id.tv_phone_state;
      TextView tvPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneState == null) {
        break missingId;
      }

      id = R.id.tv_sys_setting;
      TextView tvSysSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSysSetting == null) {
        break missingId;
      }

      id = R.id.tv_technical_support_phone;
      TextView tvTechnicalSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalSupportPhone == null) {
        break missingId;
      }

      id = R.id.tv_technical_support_title;
      TextView tvTechnicalSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalSupportTitle == null) {
        break missingId;
      }

      id = R.id.tv_testversion_title;
      TextView tvTestversionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestversionTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all required IDs were found under
      // rootView.
      id = R.id.username_mine;
      TextView usernameMine = ViewBindings.findChildViewById(rootView, id);
      if (usernameMine == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // therefore fails here with a ClassCastException, not with the missing-view exception. The
      // argument order must match the constructor's parameter list exactly.
      return new MineFragmentBinding((ConstraintLayout) rootView, closeTimeMine, cyAboutUs,
          cyAccount, cyAccountManager, cyAccountRenewal, cyAddeddservices, cyBackground,
          cyChangePassword, cyCorporateInformation, cyCustomerService, cyGetCall,
          cyPhoneInformation, cySysSetting, cyTechnicalSupport, cyTestversionUpdate, cyUploadLog,
          cyVersionUpdate, ivAboutUs, ivAccountManager, ivAccountManagerArrow, ivAddeddservices,
          ivArrow, ivBackground, ivBusinessIcon, ivCommonProblem, ivCorporateInformation,
          ivCustomerIcon, ivCustomerService, ivLogOut, ivMyTaskIcon, ivPermissionIcon,
          ivPhoneInformation, ivShareQrcode, ivStateUser, ivSysSetting, ivTechnicalSupport,
          ivTechnicalSupportArrow, ivTestarrow, ivTestversionUpdate, ivVersionUpdate, loginStateMine,
          lyPhoneInfo, nestedScrollView, ryCall, ryCommonProblem, ryHover, ryLoginOut,
          ryShareQrcode, rySwitch, topSection, tvAccountInformation, tvAccountManagerPhone,
          tvAccountManagerTitle, tvCardType, tvOtherSetting, tvPhoneState, tvSysSetting,
          tvTechnicalSupportPhone, tvTechnicalSupportTitle, tvTestversionTitle, tvVersionCode,
          tvVersionTitle, usernameMine);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into a
    // readable package:type/entry name, for example
    // "com.midevio.phonemannager:id/close_time_mine", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException rather than a null return, so both inflate
    // overloads pass it straight to their callers. The message is the fixed prefix followed by the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
