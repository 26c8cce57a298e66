/*
 * Collects the views of the activity_data_center layout into one object whose public final fields
 * point straight at each required child view. The entry points are the two inflate overloads,
 * which build the view tree and then hand its root to bind, and bind itself, which can wrap a tree
 * that already exists. bind looks up every required id under the root in a fixed order. It
 * constructs the object only when all of them are found, and otherwise throws a
 * NullPointerException naming the first id that was missing. Once built, the object holds no other
 * state and never re-queries the tree, so each field keeps pointing at the same view for the
 * object's whole life.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.util.view.MyStackedBarChart;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the top view
 * through getRoot. The only constructor is private and is called only from bind. Because of that,
 * every instance comes from the full chain of lookups, and every field was checked against null
 * before the instance existed.
 */
public final class ActivityDataCenterBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout. It is private and is
   * reached only through getRoot. The cast in bind means a root of any other class fails with a
   * ClassCastException, and that cast is tried only after every child lookup has already
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chart fields use the MPAndroidChart classes imported above. bind types each lookup to the
   * field's declared class, so if the layout held a different class under an id such as barChart,
   * the assignment in bind would fail with a ClassCastException and not with the missing-view
   * error.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * Found under R.id.call_back. Like every field here, it was checked for null in bind before the
   * constructor ran, so callers can dereference it without their own null check.
   */
  @NonNull
  public final ImageView callBack;

  /**
   * The cl-prefixed ConstraintLayout fields map one-to-one onto the R.id entries whose names start
   * with cl_, and bind looks them up in this declaration order. Removing one of these ids from the
   * layout makes every bind call throw, unless the field and its lookup are removed together.
   */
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
  public final ConstraintLayout clOutgoingConnected;

  @NonNull
  public final ConstraintLayout clOutgoingMissed;

  @NonNull
  public final ConstraintLayout clRecordingFileStatistics;

  @NonNull
  public final ConstraintLayout clTotalCalls;

  /**
   * The cy-prefixed ConstraintLayout fields follow the same rule as the cl group: each matches the
   * R.id entry with the cy_ prefix and the same words, for example cyDataInnerOverview to
   * R.id.cy_data_inner_overview, and each is required.
   */
  @NonNull
  public final ConstraintLayout cyCallComparison;

  @NonNull
  public final ConstraintLayout cyCallStatistics;

  @NonNull
  public final ConstraintLayout cyDataAnalysis;

  @NonNull
  public final ConstraintLayout cyDataInnerOverview;

  @NonNull
  public final ConstraintLayout cyDataOverview;

  @NonNull
  public final ConstraintLayout cyLabel;

  @NonNull
  public final ConstraintLayout cyMonthlyCallsStatistics;

  /**
   * Both image fields are plain ImageView references. iv_login_bg and iv_top_right are separate
   * ids, and each is looked up on its own, so a missing one is reported by its own name.
   */
  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivTopRight;

  /**
   * Exposed only as View, so callers get the base View methods. Any narrower use needs a cast that
   * this class does not check.
   */
  @NonNull
  public final View line;

  /**
   * Also typed as View even though it is found by its own id, R.id.monthly_call_statistics. It is
   * a separate field from cyMonthlyCallsStatistics and tvMonthlyStatistics, which come from
   * different ids.
   */
  @NonNull
  public final View monthlyCallStatistics;

  /**
   * The one NestedScrollView in the binding, found by R.id.nested_scroll_view. Like the others, it
   * is a descendant of the root and is not the root itself, which stays a ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The three PieChart fields come from the ids pieChart, pieChartLeft and pieChartRight. Those
   * ids are in camel case, unlike most ids here, and bind's calls use them exactly as written.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final PieChart pieChartLeft;

  @NonNull
  public final PieChart pieChartRight;

  /**
   * A View-typed field kept separate from clRecordingFileStatistics and
   * textviewRecordingFileStatistics. The three come from three different ids, so changing one id
   * in the layout affects only its own field.
   */
  @NonNull
  public final View recordingFileStatistics;

  /**
   * The ry-prefixed RelativeLayout fields mirror ids that start with ry_. The group is looked up
   * in a block in the middle of bind, so a missing ry_ id is reported only if every earlier lookup
   * has passed.
   */
  @NonNull
  public final RelativeLayout ryDataAnalysis;

  @NonNull
  public final RelativeLayout ryLeft;

  @NonNull
  public final RelativeLayout ryReturn;

  @NonNull
  public final RelativeLayout ryStatisticalDescription;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final RelativeLayout ryTop;

  @NonNull
  public final RelativeLayout ryTotalCalls;

  @NonNull
  public final RelativeLayout ryTotalMissedCalls;

  /**
   * Distinct from ryTotalMissedCalls. The two come from R.id.ry_total_missed_calls_z and
   * R.id.ry_total_missed_calls, and both must be present.
   */
  @NonNull
  public final RelativeLayout ryTotalMissedCallsZ;

  @NonNull
  public final RelativeLayout ryTotalNumberConnections;

  @NonNull
  public final RelativeLayout ryTotalNumberIncomingCalls;

  @NonNull
  public final RelativeLayout ryTotalNumberRecordings;

  @NonNull
  public final RelativeLayout ryTotalOutgoingCalls;

  @NonNull
  public final RelativeLayout ryTotalRecordingSize;

  /**
   * Comes from R.id.ry_total_recording_size2. That id is separate from ry_total_recording_size,
   * which backs ryTotalRecordingSize, so both views must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout ryTotalRecordingSize2;

  /**
   * Typed with the project's MyStackedBarChart class and not a library chart class. A view under
   * R.id.stackedbarchart of any other class fails the cast at its lookup in bind.
   */
  @NonNull
  public final MyStackedBarChart stackedbarchart;

  /**
   * Matches R.id.textview_recording_file_statistics. This is the only TextView field whose name
   * starts with textview and not tv.
   */
  @NonNull
  public final TextView textviewRecordingFileStatistics;

  /**
   * The total-prefixed ConstraintLayout fields come from ids without a prefix, such as
   * R.id.total_calls. They sit beside ry_ and tv_ ids that use the same words, but each is a
   * separate lookup and a separate required view.
   */
  @NonNull
  public final ConstraintLayout totalCalls;

  @NonNull
  public final ConstraintLayout totalMissedCalls;

  @NonNull
  public final ConstraintLayout totalMissedCallsZ;

  @NonNull
  public final ConstraintLayout totalNumberConnections;

  @NonNull
  public final ConstraintLayout totalNumberIncomingCalls;

  @NonNull
  public final ConstraintLayout totalNumberRecordings;

  @NonNull
  public final ConstraintLayout totalOutgoingCalls;

  @NonNull
  public final ConstraintLayout totalRecordingSize;

  @NonNull
  public final ConstraintLayout totalRecordingSize2;

  /**
   * The tv-prefixed TextView fields, from tvAccount to tvTotalRecordingSize, are looked up in
   * alphabetical order of their ids. That order decides which id the error message names when
   * several of them are missing.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCallComparison;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallStatistics;

  @NonNull
  public final TextView tvCallTotalNum;

  @NonNull
  public final TextView tvDataAnalysis;

  @NonNull
  public final TextView tvDataOverview;

  @NonNull
  public final TextView tvIncomingCallNum;

  @NonNull
  public final TextView tvMonthlyStatistics;

  @NonNull
  public final TextView tvNotAcceptedNum;

  @NonNull
  public final TextView tvNumberOfCalls;

  @NonNull
  public final TextView tvOutgoingConnectedNum;

  @NonNull
  public final TextView tvOutgoingMissedNum;

  /**
   * These five TextView fields come from ids that mix camel case with underscores, for example
   * tv_pieChartLeft_answer_count. The R.id names used in bind keep that mixed spelling.
   */
  @NonNull
  public final TextView tvPieChartLeftAnswerCount;

  @NonNull
  public final TextView tvPieChartLeftAnswerRate;

  @NonNull
  public final TextView tvPieChartLeftLabel;

  @NonNull
  public final TextView tvPieChartRightAnswerCount;

  @NonNull
  public final TextView tvPieChartRightAnswerRate;

  @NonNull
  public final TextView tvSoundRecordingNum;

  @NonNull
  public final TextView tvStopTime;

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
  public final TextView tvTitleOutgoingConnected;

  @NonNull
  public final TextView tvTitleOutgoingMissed;

  @NonNull
  public final TextView tvTitleRecording;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView tvTotalCalls;

  @NonNull
  public final TextView tvTotalMissedCalls;

  /**
   * Backed by R.id.tv_total_missed_calls_z, which is separate from tv_total_missed_calls behind
   * tvTotalMissedCalls. Both are required.
   */
  @NonNull
  public final TextView tvTotalMissedCallsZ;

  @NonNull
  public final TextView tvTotalNumberConnections;

  @NonNull
  public final TextView tvTotalNumberIncomingCalls;

  @NonNull
  public final TextView tvTotalNumberRecordings;

  @NonNull
  public final TextView tvTotalOutgoingCalls;

  @NonNull
  public final TextView tvTotalRecordingSize;

  /**
   * The four view-prefixed fields are typed as plain View and are the last lookups in bind. A
   * missing one is reported only after every other required id has been found.
   */
  @NonNull
  public final View viewCallComparison;

  @NonNull
  public final View viewCallStatistics;

  @NonNull
  public final View viewDataAnalysis;

  @NonNull
  public final View viewDataOverview;

  /**
   * The parameter order must match the argument order at the single call in bind. Since most
   * parameters share a type, swapping two ConstraintLayout or TextView arguments would still
   * compile and silently wire the wrong view to a field.
   */
  private ActivityDataCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageView callBack,
      @NonNull ConstraintLayout clCallDuration, @NonNull ConstraintLayout clCallHistory,
      @NonNull ConstraintLayout clCallRecording, @NonNull ConstraintLayout clIncomingCalls,
      @NonNull ConstraintLayout clOutgoingCalls, @NonNull ConstraintLayout clOutgoingConnected,
      @NonNull ConstraintLayout clOutgoingMissed,
      @NonNull ConstraintLayout clRecordingFileStatistics,
      @NonNull ConstraintLayout clTotalCalls, @NonNull ConstraintLayout cyCallComparison,
      @NonNull ConstraintLayout cyCallStatistics, @NonNull ConstraintLayout cyDataAnalysis,
      @NonNull ConstraintLayout cyDataInnerOverview, @NonNull ConstraintLayout cyDataOverview,
      @NonNull ConstraintLayout cyLabel, @NonNull ConstraintLayout cyMonthlyCallsStatistics,
      @NonNull ImageView ivLoginBg, @NonNull ImageView ivTopRight, @NonNull View line,
      @NonNull View monthlyCallStatistics, @NonNull NestedScrollView nestedScrollView,
      @NonNull PieChart pieChart, @NonNull PieChart pieChartLeft,
      @NonNull PieChart pieChartRight, @NonNull View recordingFileStatistics,
      @NonNull RelativeLayout ryDataAnalysis, @NonNull RelativeLayout ryLeft,
      @NonNull RelativeLayout ryReturn, @NonNull RelativeLayout ryStatisticalDescription,
      @NonNull RelativeLayout ryTitle, @NonNull RelativeLayout ryTop,
      @NonNull RelativeLayout ryTotalCalls, @NonNull RelativeLayout ryTotalMissedCalls,
      @NonNull RelativeLayout ryTotalMissedCallsZ,
      @NonNull RelativeLayout ryTotalNumberConnections,
      @NonNull RelativeLayout ryTotalNumberIncomingCalls,
      @NonNull RelativeLayout ryTotalNumberRecordings,
      @NonNull RelativeLayout ryTotalOutgoingCalls,
      @NonNull RelativeLayout ryTotalRecordingSize,
      @NonNull RelativeLayout ryTotalRecordingSize2, @NonNull MyStackedBarChart stackedbarchart,
      @NonNull TextView textviewRecordingFileStatistics, @NonNull ConstraintLayout totalCalls,
      @NonNull ConstraintLayout totalMissedCalls, @NonNull ConstraintLayout totalMissedCallsZ,
      @NonNull ConstraintLayout totalNumberConnections,
      @NonNull ConstraintLayout totalNumberIncomingCalls,
      @NonNull ConstraintLayout totalNumberRecordings,
      @NonNull ConstraintLayout totalOutgoingCalls, @NonNull ConstraintLayout totalRecordingSize,
      @NonNull ConstraintLayout totalRecordingSize2, @NonNull TextView tvAccount,
      @NonNull TextView tvCallComparison, @NonNull TextView tvCallDuration,
      @NonNull TextView tvCallStatistics, @NonNull TextView tvCallTotalNum,
      @NonNull TextView tvDataAnalysis, @NonNull TextView tvDataOverview,
      @NonNull TextView tvIncomingCallNum, @NonNull TextView tvMonthlyStatistics,
      @NonNull TextView tvNotAcceptedNum, @NonNull TextView tvNumberOfCalls,
      @NonNull TextView tvOutgoingConnectedNum, @NonNull TextView tvOutgoingMissedNum,
      @NonNull TextView tvPieChartLeftAnswerCount, @NonNull TextView tvPieChartLeftAnswerRate,
      @NonNull TextView tvPieChartLeftLabel, @NonNull TextView tvPieChartRightAnswerCount,
      @NonNull TextView tvPieChartRightAnswerRate, @NonNull TextView tvSoundRecordingNum,
      @NonNull TextView tvStopTime, @NonNull TextView tvTalkTotalTime,
      @NonNull TextView tvTitleDuration, @NonNull TextView tvTitleHistory,
      @NonNull TextView tvTitleIncoming, @NonNull TextView tvTitleOutgoing,
      @NonNull TextView tvTitleOutgoingConnected, @NonNull TextView tvTitleOutgoingMissed,
      @NonNull TextView tvTitleRecording, @NonNull TextView tvTitleTotal,
      @NonNull TextView tvTotalCalls, @NonNull TextView tvTotalMissedCalls,
      @NonNull TextView tvTotalMissedCallsZ, @NonNull TextView tvTotalNumberConnections,
      @NonNull TextView tvTotalNumberIncomingCalls, @NonNull TextView tvTotalNumberRecordings,
      @NonNull TextView tvTotalOutgoingCalls, @NonNull TextView tvTotalRecordingSize,
      @NonNull View viewCallComparison, @NonNull View viewCallStatistics,
      @NonNull View viewDataAnalysis, @NonNull View viewDataOverview) {
    // Stores each argument as it is. The fields are final, so this is the only place they are
    // assigned, and all of them are set before the object can be used.
    this.rootView = rootView;
    this.barChart = barChart;
    this.callBack = callBack;
    this.clCallDuration = clCallDuration;
    this.clCallHistory = clCallHistory;
    this.clCallRecording = clCallRecording;
    this.clIncomingCalls = clIncomingCalls;
    this.clOutgoingCalls = clOutgoingCalls;
    this.clOutgoingConnected = clOutgoingConnected;
    this.clOutgoingMissed = clOutgoingMissed;
    this.clRecordingFileStatistics = clRecordingFileStatistics;
    this.clTotalCalls = clTotalCalls;
    this.cyCallComparison = cyCallComparison;
    this.cyCallStatistics = cyCallStatistics;
    this.cyDataAnalysis = cyDataAnalysis;
    this.cyDataInnerOverview = cyDataInnerOverview;
    this.cyDataOverview = cyDataOverview;
    this.cyLabel = cyLabel;
    this.cyMonthlyCallsStatistics = cyMonthlyCallsStatistics;
    this.ivLoginBg = ivLoginBg;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.monthlyCallStatistics = monthlyCallStatistics;
    this.nestedScrollView = nestedScrollView;
    this.pieChart = pieChart;
    this.pieChartLeft = pieChartLeft;
    this.pieChartRight = pieChartRight;
    this.recordingFileStatistics = recordingFileStatistics;
    this.ryDataAnalysis = ryDataAnalysis;
    this.ryLeft = ryLeft;
    this.ryReturn = ryReturn;
    this.ryStatisticalDescription = ryStatisticalDescription;
    this.ryTitle = ryTitle;
    this.ryTop = ryTop;
    this.ryTotalCalls = ryTotalCalls;
    this.ryTotalMissedCalls = ryTotalMissedCalls;
    this.ryTotalMissedCallsZ = ryTotalMissedCallsZ;
    this.ryTotalNumberConnections = ryTotalNumberConnections;
    this.ryTotalNumberIncomingCalls = ryTotalNumberIncomingCalls;
    this.ryTotalNumberRecordings = ryTotalNumberRecordings;
    this.ryTotalOutgoingCalls = ryTotalOutgoingCalls;
    this.ryTotalRecordingSize = ryTotalRecordingSize;
    this.ryTotalRecordingSize2 = ryTotalRecordingSize2;
    // The project chart type is stored here like any other view. Nothing in this class configures
    // it.
    this.stackedbarchart = stackedbarchart;
    this.textviewRecordingFileStatistics = textviewRecordingFileStatistics;
    this.totalCalls = totalCalls;
    this.totalMissedCalls = totalMissedCalls;
    this.totalMissedCallsZ = totalMissedCallsZ;
    this.totalNumberConnections = totalNumberConnections;
    this.totalNumberIncomingCalls = totalNumberIncomingCalls;
    this.totalNumberRecordings = totalNumberRecordings;
    this.totalOutgoingCalls = totalOutgoingCalls;
    this.totalRecordingSize = totalRecordingSize;
    this.totalRecordingSize2 = totalRecordingSize2;
    this.tvAccount = tvAccount;
    this.tvCallComparison = tvCallComparison;
    this.tvCallDuration = tvCallDuration;
    this.tvCallStatistics = tvCallStatistics;
    this.tvCallTotalNum = tvCallTotalNum;
    this.tvDataAnalysis = tvDataAnalysis;
    this.tvDataOverview = tvDataOverview;
    this.tvIncomingCallNum = tvIncomingCallNum;
    this.tvMonthlyStatistics = tvMonthlyStatistics;
    this.tvNotAcceptedNum = tvNotAcceptedNum;
    this.tvNumberOfCalls = tvNumberOfCalls;
    this.tvOutgoingConnectedNum = tvOutgoingConnectedNum;
    this.tvOutgoingMissedNum = tvOutgoingMissedNum;
    this.tvPieChartLeftAnswerCount = tvPieChartLeftAnswerCount;
    this.tvPieChartLeftAnswerRate = tvPieChartLeftAnswerRate;
    this.tvPieChartLeftLabel = tvPieChartLeftLabel;
    this.tvPieChartRightAnswerCount = tvPieChartRightAnswerCount;
    this.tvPieChartRightAnswerRate = tvPieChartRightAnswerRate;
    this.tvSoundRecordingNum = tvSoundRecordingNum;
    this.tvStopTime = tvStopTime;
    this.tvTalkTotalTime = tvTalkTotalTime;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleHistory = tvTitleHistory;
    this.tvTitleIncoming = tvTitleIncoming;
    this.tvTitleOutgoing = tvTitleOutgoing;
    this.tvTitleOutgoingConnected = tvTitleOutgoingConnected;
    this.tvTitleOutgoingMissed = tvTitleOutgoingMissed;
    this.tvTitleRecording = tvTitleRecording;
    this.tvTitleTotal = tvTitleTotal;
    this.tvTotalCalls = tvTotalCalls;
    this.tvTotalMissedCalls = tvTotalMissedCalls;
    this.tvTotalMissedCallsZ = tvTotalMissedCallsZ;
    this.tvTotalNumberConnections = tvTotalNumberConnections;
    this.tvTotalNumberIncomingCalls = tvTotalNumberIncomingCalls;
    this.tvTotalNumberRecordings = tvTotalNumberRecordings;
    this.tvTotalOutgoingCalls = tvTotalOutgoingCalls;
    this.tvTotalRecordingSize = tvTotalRecordingSize;
    this.viewCallComparison = viewCallComparison;
    this.viewCallStatistics = viewCallStatistics;
    this.viewDataAnalysis = viewDataAnalysis;
    this.viewDataOverview = viewDataOverview;
  }

  /**
   * Returns the object that bind received, narrowed to ConstraintLayout. Callers that show this
   * layout, for example as an activity's content view, pass this return value.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes no parent and no attaching, so the returned tree has no parent. The
   * caller must add it to a window or hierarchy itself.
   */
  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. This way
    // LayoutInflater returns the layout's own root and not the parent, and bind receives the
    // ConstraintLayout it expects. Passing parent still lets LayoutInflater give the root layout
    // params that fit parent's type.
    View root = inflater.inflate(R.layout.activity_data_center, parent, false);
    // Attaching happens here, after inflation and before bind. It uses the plain one-argument
    // addView, which adds the root as the parent's last child with the params chosen at inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id or wrong root class surfaces from bind as an exception. The attach step above
    // has already run by then, so a failure here can leave the root added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose top is a ConstraintLayout holding every required id, whether it came
   * from the inflate methods here or from elsewhere. It never inflates anything itself. Each call
   * does all the lookups again and returns a new binding object.
   */
  @NonNull
  public static ActivityDataCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every lookup below first stores its id in the shared variable, then breaks out of this
    // labelled block on null. For example, if barChart, call_back and cl_call_duration are found
    // but cl_call_history is not, id holds R.id.cl_call_history when control leaves the block.
    missingId: {
      // Setting id before the lookup matters: the error path after the block reads only this
      // variable, so the id must hold the value being looked up when a break happens.
      id = R.id.barChart;
      // findChildViewById returns a generic type, so the result is cast to BarChart on assignment.
      // A view of another class under this id throws a ClassCastException here and is not treated
      // as missing.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under the root. The break skips all later
      // lookups, so only the first absent id is reported even when several are missing.
      if (barChart == null) {
        break missingId;
      }

      id = R.id.call_back;
      ImageView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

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

      id = R.id.cl_outgoing_connected;
      ConstraintLayout clOutgoingConnected = ViewBindings.findChildViewById(rootView, id);
      if (clOutgoingConnected == null) {
        break missingId;
      }

      id = R.id.cl_outgoing_missed;
      ConstraintLayout clOutgoingMissed = ViewBindings.findChildViewById(rootView, id);
      if (clOutgoingMissed == null) {
        break missingId;
      }

      id = R.id.cl_recording_file_statistics;
      ConstraintLayout clRecordingFileStatistics = ViewBindings.findChildViewById(rootView, id);
      if (clRecordingFileStatistics == null) {
        break missingId;
      }

      id = R.id.cl_total_calls;
      ConstraintLayout clTotalCalls = ViewBindings.findChildViewById(rootView, id);
      if (clTotalCalls == null) {
        break missingId;
      }

      id = R.id.cy_call_comparison;
      ConstraintLayout cyCallComparison = ViewBindings.findChildViewById(rootView, id);
      if (cyCallComparison == null) {
        break missingId;
      }

      id = R.id.cy_call_statistics;
      ConstraintLayout cyCallStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cyCallStatistics == null) {
        break missingId;
      }

      id = R.id.cy_data_analysis;
      ConstraintLayout cyDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cyDataAnalysis == null) {
        break missingId;
      }

      id = R.id.cy_data_inner_overview;
      ConstraintLayout cyDataInnerOverview = ViewBindings.findChildViewById(rootView, id);
      if (cyDataInnerOverview == null) {
        break missingId;
      }

      id = R.id.cy_data_overview;
      ConstraintLayout cyDataOverview = ViewBindings.findChildViewById(rootView, id);
      if (cyDataOverview == null) {
        break missingId;
      }

      id = R.id.cy_label;
      ConstraintLayout cyLabel = ViewBindings.findChildViewById(rootView, id);
      if (cyLabel == null) {
        break missingId;
      }

      id = R.id.cy_monthly_calls_statistics;
      ConstraintLayout cyMonthlyCallsStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cyMonthlyCallsStatistics == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      // Looks up R.id.line as a plain View, so any view class under that id passes this step.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.monthly_call_statistics;
      View monthlyCallStatistics = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCallStatistics == null) {
        break missingId;
      }

      // Like every lookup here, this one searches from rootView again and not from an earlier
      // result, so the views' nesting in the layout does not affect the order of the checks.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pieChartLeft;
      PieChart pieChartLeft = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLeft == null) {
        break missingId;
      }

      id = R.id.pieChartRight;
      PieChart pieChartRight = ViewBindings.findChildViewById(rootView, id);
      if (pieChartRight == null) {
        break missingId;
      }

      id = R.id.recording_file_statistics;
      View recordingFileStatistics = ViewBindings.findChildViewById(rootView, id);
      if (recordingFileStatistics == null) {
        break missingId;
      }

      id = R.id.ry_data_analysis;
      RelativeLayout ryDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ryDataAnalysis == null) {
        break missingId;
      }

      id = R.id.ry_left;
      RelativeLayout ryLeft = ViewBindings.findChildViewById(rootView, id);
      if (ryLeft == null) {
        break missingId;
      }

      id = R.id.ry_return;
      RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
      if (ryReturn == null) {
        break missingId;
      }

      id = R.id.ry_statistical_description;
      RelativeLayout ryStatisticalDescription = ViewBindings.findChildViewById(rootView, id);
      if (ryStatisticalDescription == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.ry_top;
      RelativeLayout ryTop = ViewBindings.findChildViewById(rootView, id);
      if (ryTop == null) {
        break missingId;
      }

      id = R.id.ry_total_calls;
      RelativeLayout ryTotalCalls = ViewBindings.findChildViewById(rootView, id);
      if (ryTotalCalls == null) {
        break missingId;
      }

      id = R.id.ry_total_missed_calls;
      RelativeLayout ryTotalMissedCalls = ViewBindings.findChildViewById(rootView, id);
      if (ryTotalMissedCalls == null) {
        break missingId;
      }

      id = R.id.ry_total_missed_calls_z;
      RelativeLayout ryTotalMissedCallsZ = ViewBindings.findChildViewById(rootView, id);
      if (ryTotalMissedCallsZ == null) {
        break missingId;
      }

      id = R.id.ry_total_number_connections;
      RelativeLayout ryTotalNumberConnections = ViewBindings.findChildViewById(rootView, id);
      if (ryTotalNumberConnections == null) {
        break missingId;
      }

      id = R.id.ry_total_number_incoming_calls;
      RelativeLayout ryTotalNumberIncomingCalls = ViewBindings.findChildViewById(rootView, id);
      if (ryTotalNumberIncomingCalls == null) {
        break missingId;
      }

      id = R.id.ry_total_number_recordings;
      RelativeLayout ryTotalNumberRecordings = ViewBindings.findChildViewById(rootView, id);
      if (ryTotalNumberRecordings == null) {
        break missingId;
      }

      id = R.id.ry_total_outgoing_calls;
      RelativeLayout ryTotalOutgoingCalls = ViewBindings.findChildViewById(rootView, id);
      if (ryTotalOutgoingCalls == null) {
        break missingId;
      }

      id = R.id.ry_total_recording_size;
      RelativeLayout ryTotalRecordingSize = ViewBindings.findChildViewById(rootView, id);
      if (ryTotalRecordingSize == null) {
        break missingId;
      }

      id = R.id.ry_total_recording_size2;
      RelativeLayout ryTotalRecordingSize2 = ViewBindings.findChildViewById(rootView, id);
      if (ryTotalRecordingSize2 == null) {
        break missingId;
      }

      // The only lookup typed with a project class. A view under R.id.stackedbarchart that is not
      // a MyStackedBarChart fails the cast at this step.
      id = R.id.stackedbarchart;
      MyStackedBarChart stackedbarchart = ViewBindings.findChildViewById(rootView, id);
      if (stackedbarchart == null) {
        break missingId;
      }

      id = R.id.textview_recording_file_statistics;
      TextView textviewRecordingFileStatistics = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecordingFileStatistics == null) {
        break missingId;
      }

      id = R.id.total_calls;
      ConstraintLayout totalCalls = ViewBindings.findChildViewById(rootView, id);
      if (totalCalls == null) {
        break missingId;
      }

      id = R.id.total_missed_calls;
      ConstraintLayout totalMissedCalls = ViewBindings.findChildViewById(rootView, id);
      if (totalMissedCalls == null) {
        break missingId;
      }

      id = R.id.total_missed_calls_z;
      ConstraintLayout totalMissedCallsZ = ViewBindings.findChildViewById(rootView, id);
      if (totalMissedCallsZ == null) {
        break missingId;
      }

      id = R.id.total_number_connections;
      ConstraintLayout totalNumberConnections = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberConnections == null) {
        break missingId;
      }

      id = R.id.total_number_incoming_calls;
      ConstraintLayout totalNumberIncomingCalls = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberIncomingCalls == null) {
        break missingId;
      }

      id = R.id.total_number_recordings;
      ConstraintLayout totalNumberRecordings = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberRecordings == null) {
        break missingId;
      }

      id = R.id.total_outgoing_calls;
      ConstraintLayout totalOutgoingCalls = ViewBindings.findChildViewById(rootView, id);
      if (totalOutgoingCalls == null) {
        break missingId;
      }

      id = R.id.total_recording_size;
      ConstraintLayout totalRecordingSize = ViewBindings.findChildViewById(rootView, id);
      if (totalRecordingSize == null) {
        break missingId;
      }

      id = R.id.total_recording_size2;
      ConstraintLayout totalRecordingSize2 = ViewBindings.findChildViewById(rootView, id);
      if (totalRecordingSize2 == null) {
        break missingId;
      }

      // The tv_ lookups start here. When both tv_account and view_data_overview are absent, the
      // break at tv_account ends the block, and the message names tv_account.
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_call_comparison;
      TextView tvCallComparison = ViewBindings.findChildViewById(rootView, id);
      if (tvCallComparison == null) {
        break missingId;
      }

      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tv_call_statistics;
      TextView tvCallStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatistics == null) {
        break missingId;
      }

      id = R.id.tv_call_total_num;
      TextView tvCallTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_data_analysis;
      TextView tvDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvDataAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_data_overview;
      TextView tvDataOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvDataOverview == null) {
        break missingId;
      }

      id = R.id.tv_incoming_call_num;
      TextView tvIncomingCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingCallNum == null) {
        break missingId;
      }

      id = R.id.tv_monthly_statistics;
      TextView tvMonthlyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyStatistics == null) {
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

      id = R.id.tv_outgoing_connected_num;
      TextView tvOutgoingConnectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingConnectedNum == null) {
        break missingId;
      }

      id = R.id.tv_outgoing_missed_num;
      TextView tvOutgoingMissedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingMissedNum == null) {
        break missingId;
      }

      id = R.id.tv_pieChartLeft_answer_count;
      TextView tvPieChartLeftAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPieChartLeftAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_pieChartLeft_answer_rate;
      TextView tvPieChartLeftAnswerRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPieChartLeftAnswerRate == null) {
        break missingId;
      }

      id = R.id.tv_pieChartLeft_label;
      TextView tvPieChartLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPieChartLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_pieChartRight_answer_count;
      TextView tvPieChartRightAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPieChartRightAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_pieChartRight_answer_rate;
      TextView tvPieChartRightAnswerRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPieChartRightAnswerRate == null) {
        break missingId;
      }

      id = R.id.tv_sound_recording_num;
      TextView tvSoundRecordingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundRecordingNum == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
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

      id = R.id.tv_title_outgoing_connected;
      TextView tvTitleOutgoingConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutgoingConnected == null) {
        break missingId;
      }

      id = R.id.tv_title_outgoing_missed;
      TextView tvTitleOutgoingMissed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutgoingMissed == null) {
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

      id = R.id.tv_total_calls;
      TextView tvTotalCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalls == null) {
        break missingId;
      }

      id = R.id.tv_total_missed_calls;
      TextView tvTotalMissedCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMissedCalls == null) {
        break missingId;
      }

      id = R.id.tv_total_missed_calls_z;
      TextView tvTotalMissedCallsZ = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMissedCallsZ == null) {
        break missingId;
      }

      id = R.id.tv_total_number_connections;
      TextView tvTotalNumberConnections = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberConnections == null) {
        break missingId;
      }

      id = R.id.tv_total_number_incoming_calls;
      TextView tvTotalNumberIncomingCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberIncomingCalls == null) {
        break missingId;
      }

      id = R.id.tv_total_number_recordings;
      TextView tvTotalNumberRecordings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberRecordings == null) {
        break missingId;
      }

      id = R.id.tv_total_outgoing_calls;
      TextView tvTotalOutgoingCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutgoingCalls == null) {
        break missingId;
      }

      id = R.id.tv_total_recording_size;
      TextView tvTotalRecordingSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRecordingSize == null) {
        break missingId;
      }

      id = R.id.view_call_comparison;
      View viewCallComparison = ViewBindings.findChildViewById(rootView, id);
      if (viewCallComparison == null) {
        break missingId;
      }

      id = R.id.view_call_statistics;
      View viewCallStatistics = ViewBindings.findChildViewById(rootView, id);
      if (viewCallStatistics == null) {
        break missingId;
      }

      id = R.id.view_data_analysis;
      View viewDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewDataAnalysis == null) {
        break missingId;
      }

      // The last required lookup. Only when this passes do all the locals used below hold non-null
      // views.
      id = R.id.view_data_overview;
      View viewDataOverview = ViewBindings.findChildViewById(rootView, id);
      if (viewDataOverview == null) {
        break missingId;
      }

      // Reached only when no break occurred, so every argument is non-null. The cast of rootView
      // runs after all the child lookups, and a root that is not a ConstraintLayout throws a
      // ClassCastException and not the missing-view error.
      return new ActivityDataCenterBinding((ConstraintLayout) rootView, barChart, callBack,
          clCallDuration, clCallHistory, clCallRecording, clIncomingCalls, clOutgoingCalls,
          clOutgoingConnected, clOutgoingMissed, clRecordingFileStatistics, clTotalCalls,
          cyCallComparison, cyCallStatistics, cyDataAnalysis, cyDataInnerOverview, cyDataOverview,
          cyLabel, cyMonthlyCallsStatistics, ivLoginBg, ivTopRight, line, monthlyCallStatistics,
          nestedScrollView, pieChart, pieChartLeft, pieChartRight, recordingFileStatistics,
          ryDataAnalysis, ryLeft, ryReturn, ryStatisticalDescription, ryTitle, ryTop, ryTotalCalls,
          ryTotalMissedCalls, ryTotalMissedCallsZ, ryTotalNumberConnections,
          ryTotalNumberIncomingCalls, ryTotalNumberRecordings, ryTotalOutgoingCalls,
          ryTotalRecordingSize, ryTotalRecordingSize2, stackedbarchart,
          textviewRecordingFileStatistics, totalCalls, totalMissedCalls, totalMissedCallsZ,
          totalNumberConnections, totalNumberIncomingCalls, totalNumberRecordings,
          totalOutgoingCalls, totalRecordingSize, totalRecordingSize2, tvAccount, tvCallComparison,
          tvCallDuration, tvCallStatistics, tvCallTotalNum, tvDataAnalysis, tvDataOverview,
          tvIncomingCallNum, tvMonthlyStatistics, tvNotAcceptedNum, tvNumberOfCalls,
          tvOutgoingConnectedNum, tvOutgoingMissedNum, tvPieChartLeftAnswerCount,
          tvPieChartLeftAnswerRate, tvPieChartLeftLabel, tvPieChartRightAnswerCount,
          tvPieChartRightAnswerRate, tvSoundRecordingNum, tvStopTime, tvTalkTotalTime,
          tvTitleDuration, tvTitleHistory, tvTitleIncoming, tvTitleOutgoing,
          tvTitleOutgoingConnected, tvTitleOutgoingMissed, tvTitleRecording, tvTitleTotal,
          tvTotalCalls, tvTotalMissedCalls, tvTotalMissedCallsZ, tvTotalNumberConnections,
          tvTotalNumberIncomingCalls, tvTotalNumberRecordings, tvTotalOutgoingCalls,
          tvTotalRecordingSize, viewCallComparison, viewCallStatistics, viewDataAnalysis,
          viewDataOverview);
    }
    // Reached only through a break. The id came from R.id, so getResourceName resolves it; the
    // name has the form package:type/entry, e.g. "com.midevio.phonemannager:id/barChart" when
    // barChart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix plus the resource name. For a missing cl_call_history
    // the message ends with "id/cl_call_history", which tells the maintainer which id to restore
    // in the layout or drop from this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
