package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * Binding for fragment_home, the old home page (ui.main.page.home.old.HomeFragment). The root is a
 * LinearLayout. radioButton1 to radioButton4 are the four direct children of radioGroup, in that
 * order, because the fragment stores the checked child's index.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView dueTime;

  @NonNull
  public final TextView loginStateHome;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView settinglist;

  @NonNull
  public final TextView tvCallTotalNum;

  @NonNull
  public final TextView tvIncomingCallNum;

  @NonNull
  public final TextView tvNotAcceptedNum;

  @NonNull
  public final TextView tvNumberOfCalls;

  @NonNull
  public final TextView tvSoundRecordingNum;

  @NonNull
  public final TextView tvTalkTotalTime;

  @NonNull
  public final TextView usernameHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView call,
      @NonNull TextView dueTime, @NonNull TextView loginStateHome,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView settinglist,
      @NonNull TextView tvCallTotalNum, @NonNull TextView tvIncomingCallNum,
      @NonNull TextView tvNotAcceptedNum, @NonNull TextView tvNumberOfCalls,
      @NonNull TextView tvSoundRecordingNum, @NonNull TextView tvTalkTotalTime,
      @NonNull TextView usernameHome) {
    this.rootView = rootView;
    this.call = call;
    this.dueTime = dueTime;
    this.loginStateHome = loginStateHome;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
    this.settinglist = settinglist;
    this.tvCallTotalNum = tvCallTotalNum;
    this.tvIncomingCallNum = tvIncomingCallNum;
    this.tvNotAcceptedNum = tvNotAcceptedNum;
    this.tvNumberOfCalls = tvNumberOfCalls;
    this.tvSoundRecordingNum = tvSoundRecordingNum;
    this.tvTalkTotalTime = tvTalkTotalTime;
    this.usernameHome = usernameHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Views are checked in field order and the first miss is reported.
    int id;
    missingId: {
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.due_time;
      TextView dueTime = ViewBindings.findChildViewById(rootView, id);
      if (dueTime == null) {
        break missingId;
      }

      id = R.id.login_state_home;
      TextView loginStateHome = ViewBindings.findChildViewById(rootView, id);
      if (loginStateHome == null) {
        break missingId;
      }

      id = R.id.radio_button1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.settinglist;
      RecyclerView settinglist = ViewBindings.findChildViewById(rootView, id);
      if (settinglist == null) {
        break missingId;
      }

      id = R.id.tv_call_total_num;
      TextView tvCallTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_incoming_call_num;
      TextView tvIncomingCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingCallNum == null) {
        break missingId;
      }

      id = R.id.tv_not_accepted_num;
      TextView tvNotAcceptedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAcceptedNum == null) {
        break missingId;
      }

      id = R.id.tv_number_of_calls;
      TextView tvNumberOfCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfCalls == null) {
        break missingId;
      }

      id = R.id.tv_sound_recording_num;
      TextView tvSoundRecordingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundRecordingNum == null) {
        break missingId;
      }

      id = R.id.tv_talk_total_time;
      TextView tvTalkTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTotalTime == null) {
        break missingId;
      }

      id = R.id.username_home;
      TextView usernameHome = ViewBindings.findChildViewById(rootView, id);
      if (usernameHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, call, dueTime, loginStateHome,
          radioButton1, radioButton2, radioButton3, radioButton4, radioGroup, settinglist,
          tvCallTotalNum, tvIncomingCallNum, tvNotAcceptedNum, tvNumberOfCalls, tvSoundRecordingNum,
          tvTalkTotalTime, usernameHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
