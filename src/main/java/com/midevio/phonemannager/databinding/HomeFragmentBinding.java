/*
 * Binds the views of the home_fragment layout to typed, final fields, so callers reach each one
 * without looking it up themselves. A caller gets an instance from inflate, which inflates
 * R.layout.home_fragment and passes the new root to bind, or calls bind directly on a root it
 * already has. bind looks up every child id in a fixed order. It either builds the object through
 * the private constructor with all views found, or throws on the first id it cannot find, so an
 * instance never holds a null view. getRoot hands back the ConstraintLayout at the top of that
 * tree.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * Implements ViewBinding, whose contract is the getRoot method. Every field is final and the
 * constructor is private, so an instance cannot change after bind creates it, and bind is the only
 * way to get one.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object bind received, cast
   * to ConstraintLayout, so whoever calls bind must pass a root whose class is ConstraintLayout or
   * a subclass of it, or the cast throws ClassCastException before the object exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on holds a view found under rootView by its R.id, named after that
   * id in camel case: banner_image becomes bannerImage, and cl_call_duration becomes
   * clCallDuration. The declared type has to match the class the layout creates for that id. bind
   * assigns each lookup result to a variable of this type, so a mismatch surfaces as a
   * ClassCastException inside bind rather than as a missing-view error.
   */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout clCallDuration;

  @NonNull
  public final ConstraintLayout clCallHistory;

  @NonNull
  public final ConstraintLayout clCallRecording;

  @NonNull
  public final ConstraintLayout clIncomingCalls;

  @NonNull
  public final ConstraintLayout clOutgoingCalls;

  @NonNull
  public final ConstraintLayout clTotalCalls;

  /**
   * The cy, cl, ly and most ry fields share the ConstraintLayout type only because their layout
   * elements do. Moving one of them to another container class in the layout means changing the
   * field type, the constructor parameter and the matching local variable in bind together.
   */
  @NonNull
  public final ConstraintLayout cyAppBackground;

  @NonNull
  public final ConstraintLayout cyBusinessInformation;

  @NonNull
  public final ConstraintLayout cyCompanyInformation;

  @NonNull
  public final ConstraintLayout cyContent;

  @NonNull
  public final ConstraintLayout cyCustomerList;

  @NonNull
  public final ConstraintLayout cyDataCenter;

  @NonNull
  public final ConstraintLayout cyEmpty;

  @NonNull
  public final ConstraintLayout cyMyTask;

  @NonNull
  public final ConstraintLayout cyPermissionCheck;

  @NonNull
  public final ConstraintLayout cyProgressBar;

  @NonNull
  public final ConstraintLayout cySmartphoneInformation;

  @NonNull
  public final ConstraintLayout cySubscriptionRenewal;

  @NonNull
  public final ConstraintLayout cyUploadSpeed;

  @NonNull
  public final TextView dueTime;

  @NonNull
  public final ImageView ivAppBackground;

  @NonNull
  public final ImageView ivBusinessIcon;

  @NonNull
  public final ImageView ivCompanyInformation;

  @NonNull
  public final ImageView ivCustomerIcon;

  @NonNull
  public final ImageView ivDataCenter;

  @NonNull
  public final ImageView ivMyTaskIcon;

  @NonNull
  public final ImageView ivPermissionIcon;

  @NonNull
  public final ImageView ivSmartphoneInformation;

  @NonNull
  public final ImageView ivStateUser;

  @NonNull
  public final ImageView ivSubscriptionRenewal;

  @NonNull
  public final ImageView ivUploadSpeed;

  @NonNull
  public final TextView loginStateHome;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final ConstraintLayout lyPhoneInfo;

  /**
   * Typed as NestedScrollView from androidx.core, not the platform ScrollView. The layout element
   * must be that class or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Found under R.id.progressBar, an id that is already camel case, so unlike its neighbours the
   * field name is the id unchanged. Renaming the id in the layout to snake case would require
   * renaming this field and the lookup in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout ryCall;

  /**
   * One of two ry-prefixed fields typed as RelativeLayout, while ryCall and ryHover carry the same
   * prefix but are ConstraintLayout. The prefix therefore says nothing about the type, and each
   * field must be checked against its own layout element.
   */
  @NonNull
  public final RelativeLayout ryContentHintTitle;

  @NonNull
  public final ConstraintLayout ryHover;

  @NonNull
  public final RelativeLayout rySwitch;

  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final TextView tvCallTotalNum;

  @NonNull
  public final TextView tvCalloutAnseredNum;

  @NonNull
  public final TextView tvCalloutNoanseredNum;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvContentHint;

  @NonNull
  public final TextView tvCurDate;

  @NonNull
  public final TextView tvIncomingCallNum;

  @NonNull
  public final TextView tvLabelCallHistory;

  @NonNull
  public final TextView tvLabelDuration;

  @NonNull
  public final TextView tvLabelIncomingCalls;

  @NonNull
  public final TextView tvLabelNumberOfCalls;

  @NonNull
  public final TextView tvLabelOutgoing;

  @NonNull
  public final TextView tvLabelRecording;

  @NonNull
  public final TextView tvNumberOfCalls;

  @NonNull
  public final TextView tvOldCalloutAnsered;

  @NonNull
  public final TextView tvOldCalloutNoansered;

  @NonNull
  public final TextView tvOldDuration;

  @NonNull
  public final TextView tvOldIncomingCalls;

  @NonNull
  public final TextView tvOldNumberOfCalls;

  @NonNull
  public final TextView tvOldOutgoing;

  @NonNull
  public final TextView tvPhoneState;

  @NonNull
  public final TextView tvStorageFree;

  @NonNull
  public final TextView tvStorageSpacePercent;

  @NonNull
  public final TextView tvStorageText;

  @NonNull
  public final TextView tvStorageTitle;

  @NonNull
  public final TextView tvStorageTotal;

  @NonNull
  public final TextView tvTalkTotalTime;

  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitleHistory;

  @NonNull
  public final TextView tvTitleIncoming;

  @NonNull
  public final TextView tvTitleOutgoing;

  @NonNull
  public final TextView tvTitleRecording;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView usernameHome;

  /**
   * Private, so only bind can call it, and only after every lookup has returned a view. Many
   * parameters share a type: dozens are TextView and many are ConstraintLayout. Swapping two
   * same-typed arguments in the call from bind would still compile, but it would silently wire
   * views to the wrong fields. The parameter order is kept identical to the field order and to the
   * lookup order in bind for that reason.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout clCallDuration, @NonNull ConstraintLayout clCallHistory,
      @NonNull ConstraintLayout clCallRecording, @NonNull ConstraintLayout clIncomingCalls,
      @NonNull ConstraintLayout clOutgoingCalls, @NonNull ConstraintLayout clTotalCalls,
      @NonNull ConstraintLayout cyAppBackground, @NonNull ConstraintLayout cyBusinessInformation,
      @NonNull ConstraintLayout cyCompanyInformation, @NonNull ConstraintLayout cyContent,
      @NonNull ConstraintLayout cyCustomerList, @NonNull ConstraintLayout cyDataCenter,
      @NonNull ConstraintLayout cyEmpty, @NonNull ConstraintLayout cyMyTask,
      @NonNull ConstraintLayout cyPermissionCheck, @NonNull ConstraintLayout cyProgressBar,
      @NonNull ConstraintLayout cySmartphoneInformation,
      @NonNull ConstraintLayout cySubscriptionRenewal, @NonNull ConstraintLayout cyUploadSpeed,
      @NonNull TextView dueTime, @NonNull ImageView ivAppBackground,
      @NonNull ImageView ivBusinessIcon, @NonNull ImageView ivCompanyInformation,
      @NonNull ImageView ivCustomerIcon, @NonNull ImageView ivDataCenter,
      @NonNull ImageView ivMyTaskIcon, @NonNull ImageView ivPermissionIcon,
      @NonNull ImageView ivSmartphoneInformation, @NonNull ImageView ivStateUser,
      @NonNull ImageView ivSubscriptionRenewal, @NonNull ImageView ivUploadSpeed,
      @NonNull TextView loginStateHome, @NonNull ConstraintLayout lyContent,
      @NonNull ConstraintLayout lyPhoneInfo, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout ryCall,
      @NonNull RelativeLayout ryContentHintTitle, @NonNull ConstraintLayout ryHover,
      @NonNull RelativeLayout rySwitch, @NonNull ConstraintLayout topSection,
      @NonNull TextView tvCallTotalNum, @NonNull TextView tvCalloutAnseredNum,
      @NonNull TextView tvCalloutNoanseredNum, @NonNull TextView tvCardType,
      @NonNull TextView tvContentHint, @NonNull TextView tvCurDate,
      @NonNull TextView tvIncomingCallNum, @NonNull TextView tvLabelCallHistory,
      @NonNull TextView tvLabelDuration, @NonNull TextView tvLabelIncomingCalls,
      @NonNull TextView tvLabelNumberOfCalls, @NonNull TextView tvLabelOutgoing,
      @NonNull TextView tvLabelRecording, @NonNull TextView tvNumberOfCalls,
      @NonNull TextView tvOldCalloutAnsered, @NonNull TextView tvOldCalloutNoansered,
      @NonNull TextView tvOldDuration, @NonNull TextView tvOldIncomingCalls,
      @NonNull TextView tvOldNumberOfCalls, @NonNull TextView tvOldOutgoing,
      @NonNull TextView tvPhoneState, @NonNull TextView tvStorageFree,
      @NonNull TextView tvStorageSpacePercent, @NonNull TextView tvStorageText,
      @NonNull TextView tvStorageTitle, @NonNull TextView tvStorageTotal,
      @NonNull TextView tvTalkTotalTime, @NonNull TextView tvTitleDuration,
      @NonNull TextView tvTitleHistory, @NonNull TextView tvTitleIncoming,
      @NonNull TextView tvTitleOutgoing, @NonNull TextView tvTitleRecording,
      @NonNull TextView tvTitleTotal, @NonNull TextView usernameHome) {
    // Plain assignments with no checks of their own. The non-null guarantee the annotations
    // promise comes entirely from bind, which aborts before reaching this constructor if any view
    // is missing.
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.clCallDuration = clCallDuration;
    this.clCallHistory = clCallHistory;
    this.clCallRecording = clCallRecording;
    this.clIncomingCalls = clIncomingCalls;
    this.clOutgoingCalls = clOutgoingCalls;
    this.clTotalCalls = clTotalCalls;
    this.cyAppBackground = cyAppBackground;
    this.cyBusinessInformation = cyBusinessInformation;
    this.cyCompanyInformation = cyCompanyInformation;
    this.cyContent = cyContent;
    this.cyCustomerList = cyCustomerList;
    this.cyDataCenter = cyDataCenter;
    this.cyEmpty = cyEmpty;
    this.cyMyTask = cyMyTask;
    this.cyPermissionCheck = cyPermissionCheck;
    this.cyProgressBar = cyProgressBar;
    this.cySmartphoneInformation = cySmartphoneInformation;
    this.cySubscriptionRenewal = cySubscriptionRenewal;
    this.cyUploadSpeed = cyUploadSpeed;
    this.dueTime = dueTime;
    this.ivAppBackground = ivAppBackground;
    this.ivBusinessIcon = ivBusinessIcon;
    this.ivCompanyInformation = ivCompanyInformation;
    this.ivCustomerIcon = ivCustomerIcon;
    this.ivDataCenter = ivDataCenter;
    this.ivMyTaskIcon = ivMyTaskIcon;
    this.ivPermissionIcon = ivPermissionIcon;
    this.ivSmartphoneInformation = ivSmartphoneInformation;
    this.ivStateUser = ivStateUser;
    this.ivSubscriptionRenewal = ivSubscriptionRenewal;
    this.ivUploadSpeed = ivUploadSpeed;
    this.loginStateHome = loginStateHome;
    this.lyContent = lyContent;
    this.lyPhoneInfo = lyPhoneInfo;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.ryCall = ryCall;
    this.ryContentHintTitle = ryContentHintTitle;
    this.ryHover = ryHover;
    this.rySwitch = rySwitch;
    this.topSection = topSection;
    this.tvCallTotalNum = tvCallTotalNum;
    this.tvCalloutAnseredNum = tvCalloutAnseredNum;
    this.tvCalloutNoanseredNum = tvCalloutNoanseredNum;
    this.tvCardType = tvCardType;
    this.tvContentHint = tvContentHint;
    this.tvCurDate = tvCurDate;
    this.tvIncomingCallNum = tvIncomingCallNum;
    this.tvLabelCallHistory = tvLabelCallHistory;
    this.tvLabelDuration = tvLabelDuration;
    this.tvLabelIncomingCalls = tvLabelIncomingCalls;
    this.tvLabelNumberOfCalls = tvLabelNumberOfCalls;
    this.tvLabelOutgoing = tvLabelOutgoing;
    this.tvLabelRecording = tvLabelRecording;
    this.tvNumberOfCalls = tvNumberOfCalls;
    this.tvOldCalloutAnsered = tvOldCalloutAnsered;
    this.tvOldCalloutNoansered = tvOldCalloutNoansered;
    this.tvOldDuration = tvOldDuration;
    this.tvOldIncomingCalls = tvOldIncomingCalls;
    this.tvOldNumberOfCalls = tvOldNumberOfCalls;
    this.tvOldOutgoing = tvOldOutgoing;
    this.tvPhoneState = tvPhoneState;
    this.tvStorageFree = tvStorageFree;
    this.tvStorageSpacePercent = tvStorageSpacePercent;
    this.tvStorageText = tvStorageText;
    this.tvStorageTitle = tvStorageTitle;
    this.tvStorageTotal = tvStorageTotal;
    this.tvTalkTotalTime = tvTalkTotalTime;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleHistory = tvTitleHistory;
    this.tvTitleIncoming = tvTitleIncoming;
    this.tvTitleOutgoing = tvTitleOutgoing;
    this.tvTitleRecording = tvTitleRecording;
    this.tvTitleTotal = tvTitleTotal;
    this.usernameHome = usernameHome;
  }

  /**
   * Returns the root exactly as bind received it, typed as ConstraintLayout instead of View.
   * Callers can use it as a ConstraintLayout without casting it again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The layout's root is neither attached to anything
   * nor given LayoutParams from a container.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent to LayoutInflater.inflate means the layout_ attributes on the root
    // element of home_fragment have no parent to build LayoutParams from. Whoever later adds
    // getRoot to a container supplies or receives default params.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to create the root's LayoutParams. attachToParent decides
   * whether the root is also added to it. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false even when the caller asked to attach.
    // LayoutInflater returns the parent instead of the inflated root when attachToRoot is true,
    // and bind needs the layout's own root. Passing parent here still lets the inflater build
    // LayoutParams from it.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // Attaching happens by hand after inflation, so the returned root stays the layout's own view.
    // With attachToParent true and parent null, this call throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach above. If bind throws for a missing view, a root already added to
    // parent stays in parent's hierarchy when the exception leaves this method.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding. rootView must be a ConstraintLayout, and it must
   * contain, below it, a view of the right class for every id this method looks up. It returns a
   * fully populated binding or throws. A missing id gives NullPointerException naming that id, and
   * a view of the wrong class gives ClassCastException.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives a break. Before each lookup it is set to
    // the id about to be searched, which lets the code after the block report exactly which lookup
    // failed.
    int id;
    // A labeled block rather than a loop. break missingId skips straight to the error path below,
    // and falling through its end cannot happen because the block ends in a return. The String
    // local named missingId later in this method does not clash with the label, since Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      id = R.id.banner_image;
      // ViewBindings.findChildViewById searches the views below rootView for the id and returns
      // null when none matches. It is generic in its return type, so the assignment to ImageView
      // is where a wrongly typed view would fail with ClassCastException.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        // Each lookup is checked immediately, so later lookups never run once one fails. For
        // example, if banner_image is absent, none of the remaining ids is searched and the
        // reported id is banner_image even if others are missing too.
        break missingId;
      }

      // Lookups run in the same order as the fields and constructor parameters. That order decides
      // which id is reported when several are missing, so reordering them changes the error
      // message but not whether bind succeeds.
      id = R.id.cl_call_duration;
      ConstraintLayout clCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (clCallDuration == null) {
        break missingId;
      }

      id = R.id.cl_call_history;
      ConstraintLayout clCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (clCallHistory == null) {
        break missingId;
      }

      id = R.id.cl_call_recording;
      ConstraintLayout clCallRecording = ViewBindings.findChildViewById(rootView, id);
      if (clCallRecording == null) {
        break missingId;
      }

      id = R.id.cl_incoming_calls;
      ConstraintLayout clIncomingCalls = ViewBindings.findChildViewById(rootView, id);
      if (clIncomingCalls == null) {
        break missingId;
      }

      id = R.id.cl_outgoing_calls;
      ConstraintLayout clOutgoingCalls = ViewBindings.findChildViewById(rootView, id);
      if (clOutgoingCalls == null) {
        break missingId;
      }

      id = R.id.cl_total_calls;
      ConstraintLayout clTotalCalls = ViewBindings.findChildViewById(rootView, id);
      if (clTotalCalls == null) {
        break missingId;
      }

      id = R.id.cy_app_background;
      ConstraintLayout cyAppBackground = ViewBindings.findChildViewById(rootView, id);
      if (cyAppBackground == null) {
        break missingId;
      }

      id = R.id.cy_business_information;
      ConstraintLayout cyBusinessInformation = ViewBindings.findChildViewById(rootView, id);
      if (cyBusinessInformation == null) {
        break missingId;
      }

      id = R.id.cy_company_information;
      ConstraintLayout cyCompanyInformation = ViewBindings.findChildViewById(rootView, id);
      if (cyCompanyInformation == null) {
        break missingId;
      }

      // Each of these ids is searched separately from rootView, so the cost of bind grows with the
      // number of bound ids times the size of the tree. The search depth does not matter, as a
      // match anywhere below the root counts.
      id = R.id.cy_content;
      ConstraintLayout cyContent = ViewBindings.findChildViewById(rootView, id);
      if (cyContent == null) {
        break missingId;
      }

      id = R.id.cy_customer_list;
      ConstraintLayout cyCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (cyCustomerList == null) {
        break missingId;
      }

      id = R.id.cy_data_center;
      ConstraintLayout cyDataCenter = ViewBindings.findChildViewById(rootView, id);
      if (cyDataCenter == null) {
        break missingId;
      }

      id = R.id.cy_empty;
      ConstraintLayout cyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cyEmpty == null) {
        break missingId;
      }

      id = R.id.cy_my_task;
      ConstraintLayout cyMyTask = ViewBindings.findChildViewById(rootView, id);
      if (cyMyTask == null) {
        break missingId;
      }

      id = R.id.cy_permission_check;
      ConstraintLayout cyPermissionCheck = ViewBindings.findChildViewById(rootView, id);
      if (cyPermissionCheck == null) {
        break missingId;
      }

      id = R.id.cy_progress_bar;
      ConstraintLayout cyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cyProgressBar == null) {
        break missingId;
      }

      id = R.id.cy_smartphone_information;
      ConstraintLayout cySmartphoneInformation = ViewBindings.findChildViewById(rootView, id);
      if (cySmartphoneInformation == null) {
        break missingId;
      }

      id = R.id.cy_subscription_renewal;
      ConstraintLayout cySubscriptionRenewal = ViewBindings.findChildViewById(rootView, id);
      if (cySubscriptionRenewal == null) {
        break missingId;
      }

      id = R.id.cy_upload_speed;
      ConstraintLayout cyUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cyUploadSpeed == null) {
        break missingId;
      }

      id = R.id.due_time;
      TextView dueTime = ViewBindings.findChildViewById(rootView, id);
      if (dueTime == null) {
        break missingId;
      }

      id = R.id.iv_app_background;
      ImageView ivAppBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAppBackground == null) {
        break missingId;
      }

      id = R.id.iv_business_icon;
      ImageView ivBusinessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessIcon == null) {
        break missingId;
      }

      id = R.id.iv_company_information;
      ImageView ivCompanyInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyInformation == null) {
        break missingId;
      }

      id = R.id.iv_customer_icon;
      ImageView ivCustomerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerIcon == null) {
        break missingId;
      }

      id = R.id.iv_data_center;
      ImageView ivDataCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivDataCenter == null) {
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

      id = R.id.iv_smartphone_information;
      ImageView ivSmartphoneInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartphoneInformation == null) {
        break missingId;
      }

      id = R.id.iv_state_user;
      ImageView ivStateUser = ViewBindings.findChildViewById(rootView, id);
      if (ivStateUser == null) {
        break missingId;
      }

      id = R.id.iv_subscription_renewal;
      ImageView ivSubscriptionRenewal = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionRenewal == null) {
        break missingId;
      }

      id = R.id.iv_upload_speed;
      ImageView ivUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadSpeed == null) {
        break missingId;
      }

      id = R.id.login_state_home;
      TextView loginStateHome = ViewBindings.findChildViewById(rootView, id);
      if (loginStateHome == null) {
        break missingId;
      }

      id = R.id.ly_content;
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_phone_info;
      ConstraintLayout lyPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyPhoneInfo == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The one id here that is not snake case. The lookup uses R.id.progressBar exactly as the
      // layout declares it, and the field keeps the same spelling.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Declared as ConstraintLayout even though the ry prefix is shared with RelativeLayout
      // fields such as ry_content_hint_title just below. The local type here, the field type and
      // the layout element must agree for each id independently.
      id = R.id.ry_call;
      ConstraintLayout ryCall = ViewBindings.findChildViewById(rootView, id);
      if (ryCall == null) {
        break missingId;
      }

      id = R.id.ry_content_hint_title;
      RelativeLayout ryContentHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryContentHintTitle == null) {
        break missingId;
      }

      id = R.id.ry_hover;
      ConstraintLayout ryHover = ViewBindings.findChildViewById(rootView, id);
      if (ryHover == null) {
        break missingId;
      }

      id = R.id.ry_switch;
      RelativeLayout rySwitch = ViewBindings.findChildViewById(rootView, id);
      if (rySwitch == null) {
        break missingId;
      }

      // From here on the lookups are mostly TextViews. A layout change that turns one of them into
      // another view class needs the local type here, the constructor parameter and the field
      // updated together.
      id = R.id.top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.tv_call_total_num;
      TextView tvCallTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_callout_ansered_num;
      TextView tvCalloutAnseredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCalloutAnseredNum == null) {
        break missingId;
      }

      id = R.id.tv_callout_noansered_num;
      TextView tvCalloutNoanseredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCalloutNoanseredNum == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_content_hint;
      TextView tvContentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHint == null) {
        break missingId;
      }

      id = R.id.tv_cur_date;
      TextView tvCurDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDate == null) {
        break missingId;
      }

      id = R.id.tv_incoming_call_num;
      TextView tvIncomingCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingCallNum == null) {
        break missingId;
      }

      id = R.id.tv_label_call_history;
      TextView tvLabelCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCallHistory == null) {
        break missingId;
      }

      id = R.id.tv_label_duration;
      TextView tvLabelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDuration == null) {
        break missingId;
      }

      id = R.id.tv_label_incoming_calls;
      TextView tvLabelIncomingCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelIncomingCalls == null) {
        break missingId;
      }

      id = R.id.tv_label_number_of_calls;
      TextView tvLabelNumberOfCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNumberOfCalls == null) {
        break missingId;
      }

      id = R.id.tv_label_outgoing;
      TextView tvLabelOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOutgoing == null) {
        break missingId;
      }

      id = R.id.tv_label_recording;
      TextView tvLabelRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRecording == null) {
        break missingId;
      }

      id = R.id.tv_number_of_calls;
      TextView tvNumberOfCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfCalls == null) {
        break missingId;
      }

      id = R.id.tv_old_callout_ansered;
      TextView tvOldCalloutAnsered = ViewBindings.findChildViewById(rootView, id);
      if (tvOldCalloutAnsered == null) {
        break missingId;
      }

      id = R.id.tv_old_callout_noansered;
      TextView tvOldCalloutNoansered = ViewBindings.findChildViewById(rootView, id);
      if (tvOldCalloutNoansered == null) {
        break missingId;
      }

      id = R.id.tv_old_duration;
      TextView tvOldDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDuration == null) {
        break missingId;
      }

      id = R.id.tv_old_incoming_calls;
      TextView tvOldIncomingCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvOldIncomingCalls == null) {
        break missingId;
      }

      id = R.id.tv_old_number_of_calls;
      TextView tvOldNumberOfCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvOldNumberOfCalls == null) {
        break missingId;
      }

      id = R.id.tv_old_outgoing;
      TextView tvOldOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (tvOldOutgoing == null) {
        break missingId;
      }

      id = R.id.tv_phone_state;
      TextView tvPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneState == null) {
        break missingId;
      }

      id = R.id.tv_storage_free;
      TextView tvStorageFree = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageFree == null) {
        break missingId;
      }

      id = R.id.tv_storage_space_percent;
      TextView tvStorageSpacePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpacePercent == null) {
        break missingId;
      }

      id = R.id.tv_storage_text;
      TextView tvStorageText = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageText == null) {
        break missingId;
      }

      id = R.id.tv_storage_title;
      TextView tvStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTitle == null) {
        break missingId;
      }

      id = R.id.tv_storage_total;
      TextView tvStorageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTotal == null) {
        break missingId;
      }

      id = R.id.tv_talk_total_time;
      TextView tvTalkTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_title_duration;
      TextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tv_title_history;
      TextView tvTitleHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistory == null) {
        break missingId;
      }

      id = R.id.tv_title_incoming;
      TextView tvTitleIncoming = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIncoming == null) {
        break missingId;
      }

      id = R.id.tv_title_outgoing;
      TextView tvTitleOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutgoing == null) {
        break missingId;
      }

      id = R.id.tv_title_recording;
      TextView tvTitleRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecording == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      // Last lookup in the chain. Only when it succeeds is every local variable in this block
      // known to be non-null, which is what allows the constructor call that follows.
      id = R.id.username_home;
      TextView usernameHome = ViewBindings.findChildViewById(rootView, id);
      if (usernameHome == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is a found view. The cast of rootView
      // to ConstraintLayout happens here, after all lookups, so a root of the wrong class is
      // detected only once every child id has been found.
      return new HomeFragmentBinding((ConstraintLayout) rootView, bannerImage, clCallDuration,
          clCallHistory, clCallRecording, clIncomingCalls, clOutgoingCalls, clTotalCalls,
          cyAppBackground, cyBusinessInformation, cyCompanyInformation, cyContent, cyCustomerList,
          cyDataCenter, cyEmpty, cyMyTask, cyPermissionCheck, cyProgressBar,
          cySmartphoneInformation, cySubscriptionRenewal, cyUploadSpeed, dueTime, ivAppBackground,
          ivBusinessIcon, ivCompanyInformation, ivCustomerIcon, ivDataCenter, ivMyTaskIcon,
          ivPermissionIcon, ivSmartphoneInformation, ivStateUser, ivSubscriptionRenewal,
          ivUploadSpeed, loginStateHome, lyContent, lyPhoneInfo, nestedScrollView, progressBar,
          ryCall, ryContentHintTitle, ryHover, rySwitch, topSection, tvCallTotalNum,
          tvCalloutAnseredNum, tvCalloutNoanseredNum, tvCardType, tvContentHint, tvCurDate,
          tvIncomingCallNum, tvLabelCallHistory, tvLabelDuration, tvLabelIncomingCalls,
          tvLabelNumberOfCalls, tvLabelOutgoing, tvLabelRecording, tvNumberOfCalls,
          tvOldCalloutAnsered, tvOldCalloutNoansered, tvOldDuration, tvOldIncomingCalls,
          tvOldNumberOfCalls, tvOldOutgoing, tvPhoneState, tvStorageFree, tvStorageSpacePercent,
          tvStorageText, tvStorageTitle, tvStorageTotal, tvTalkTotalTime, tvTitleDuration,
          tvTitleHistory, tvTitleIncoming, tvTitleOutgoing, tvTitleRecording, tvTitleTotal,
          usernameHome);
    }
    // Only reached through a break, so id holds the first id, in lookup order, whose view was not
    // found. getResourceName gives the full "package:type/entry" form, for example
    // "com.midevio.phonemannager:id/banner_image". That name can only be resolved if the id exists
    // in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the resolved resource name appended. It propagates out
    // of bind and, through it, out of either inflate overload, so callers of inflate see the same
    // failure for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
