/*
 * Shows a dashboard of call and recording statistics read from the local database through
 * DbController. onCreate binds every view from the generated binding, shows the logged-in user id
 * and a stored time, and then fills the charts and counters only when MainActivity reports
 * isOverdue() as true. When that check passes, it gets the DbController singleton and passes it to
 * seven init methods in a fixed order: overview totals, today's figures, two monthly donuts, the
 * five-month stacked recording chart, the call-type pie and the two-month comparison bars. Each of
 * those methods returns at once on a null controller and otherwise only writes to the view fields
 * set up in onCreate, so the views must be bound before any of them runs.
 */
package com.midevio.phonemannager.ui.business;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.Gson;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.dao.entity.RecordingLog;
import com.midevio.phonemannager.databinding.ActivityDataCenterBinding;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.network.CallRecord;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.DateUtils;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.view.MyStackedBarChart;

import java.util.ArrayList;
import java.util.List;

import org.eazegraph.lib.models.BarModel;
import org.eazegraph.lib.models.StackedBarModel;

/**
 * Holds no data of its own beyond the view references and the controller; every figure is queried
 * once in onCreate and is not refreshed by the later lifecycle callbacks.
 */
public class DataCenterActivity extends BaseActivity {
    private final String TAG = "DataCenterActivity";
    /**
     * Generated view binding inflated in onCreate; every view field below is read from it, so none
     * of them may be used before inflation.
     */
    private ActivityDataCenterBinding binding;
    private RelativeLayout ry_return;
    private TextView tv_account;
    private TextView tv_stop_time;

    /**
     * Custom stacked bar chart fed with eazegraph StackedBarModel objects, one stack per month,
     * built in initRecordingFileStatistics.
     */
    private MyStackedBarChart mStackedBarChart;
    /**
     * The left and right donuts show current-month counts, pieChart is the call-type pie, and
     * barChart compares the previous and current month; all are MPAndroidChart views configured in
     * code.
     */
    private PieChart pieChartLeft;
    private PieChart pieChartRight;
    private PieChart pieChart;
    private BarChart barChart;
    private TextView tv_number_of_calls;    // 今日通话次数
    private TextView tv_talk_total_time;    // 通话总时长
    private TextView tv_call_total_num;     // 去电总计
    private TextView tv_not_accepted_num;   // 未接来电
    private TextView tv_incoming_call_num;  // 接入电话
    private TextView tv_sound_recording_num;    // 录音数量
    private TextView tv_outgoing_connected_num;     // 去电接通
    private TextView tv_outgoing_missed_num;        // 去电未接通
    private TextView tv_total_calls;    // 总通话
    private TextView tv_total_outgoing_calls;    // 总去电
    private TextView tv_total_number_incoming_calls;    // 呼入总数
    private TextView tv_total_missed_calls;     // 呼入未接
    private TextView tv_total_number_connections;   // 总呼出接通
    private TextView tv_total_missed_calls_z;     // 呼出未接
    private TextView tv_total_number_recordings;    // 录音总数量
    private TextView tv_total_recording_size;       // 录音总大小
    private TextView tv_call_duration;               // 通话时长

    private TextView tv_pieChartLeft_answer_rate;   // 接通率
    private TextView tv_pieChartLeft_answer_count;  // 接通数量
    private TextView tv_pieChartRight_answer_rate;  // 接通率
    private TextView tv_pieChartRight_answer_count; // 接通数量

    private TextView tv_old_call_history;   // 旧记录：通话记录
    private TextView tv_old_number_of_calls;    // 旧记录：通话次数
    private TextView tv_old_duration;   // 旧记录：通话时长
    private TextView tv_old_recording;  // 旧记录：录音数量
    private TextView tv_old_outgoing;   // 旧记录：外出次数
    private TextView tv_old_incoming_calls; // 旧记录：来电次数

    /**
     * Stays null unless onCreate passes the isOverdue gate; the init methods check for null, so
     * calling them with it unset leaves the views untouched.
     */
    private DbController dbController=null;

    // 定义 Y 轴的固定刻度
    private float[] mGridLevels = {0, 50, 100, 150, 200};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root must become the content view before the field lookups, so that the
        // referenced views are the ones shown on screen.
        binding = ActivityDataCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ry_return = binding.ryReturn;
        tv_account = binding.tvAccount;
        tv_stop_time = binding.tvStopTime;
        mStackedBarChart = binding.stackedbarchart;
        pieChartLeft = binding.pieChartLeft;
        pieChartRight = binding.pieChartRight;
        pieChart = binding.pieChart;
        barChart = binding.barChart;
        tv_number_of_calls = binding.tvNumberOfCalls;
        tv_talk_total_time = binding.tvTalkTotalTime;
        tv_call_total_num = binding.tvCallTotalNum;
        tv_not_accepted_num = binding.tvNotAcceptedNum;
        tv_incoming_call_num = binding.tvIncomingCallNum;
        tv_sound_recording_num = binding.tvSoundRecordingNum;
        tv_outgoing_connected_num = binding.tvOutgoingConnectedNum;
        tv_outgoing_missed_num = binding.tvOutgoingMissedNum;
        tv_total_calls = binding.tvTotalCalls;
        tv_total_outgoing_calls = binding.tvTotalOutgoingCalls;
        tv_total_number_incoming_calls = binding.tvTotalNumberIncomingCalls;
        tv_total_missed_calls = binding.tvTotalMissedCalls;
        tv_total_number_connections = binding.tvTotalNumberConnections;
        tv_total_missed_calls_z = binding.tvTotalMissedCallsZ;
        tv_total_number_recordings = binding.tvTotalNumberRecordings;
        tv_total_recording_size = binding.tvTotalRecordingSize;
        tv_call_duration = binding.tvCallDuration;
        tv_pieChartLeft_answer_count = binding.tvPieChartLeftAnswerCount;
        tv_pieChartLeft_answer_rate = binding.tvPieChartLeftAnswerRate;
        tv_pieChartRight_answer_count = binding.tvPieChartRightAnswerCount;
        tv_pieChartRight_answer_rate = binding.tvPieChartRightAnswerRate;

        // The return area closes this activity and goes back to the previous screen.
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The login request may be null, for example before a login exists; username then stays an
        // empty string and the account label is blank.
        LoginRequest mLoginRequest = MyApplication.getInstance().getLoginRequest(this);
        String username = "";
        if (mLoginRequest != null) {
            username = mLoginRequest.getUserid();
        }
        Log.e(TAG, "onCreateView: api登录用户：" + username);
        //api中登录账号
        tv_account.setText(username);

        // 停止时间 == 当前系统时间
        String currentDateTime = SPUtils.getCurrentDateTime();
        // The stop time is written only when the stored value is non-empty; otherwise the label
        // keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(currentDateTime)){
            tv_stop_time.setText(currentDateTime);
        }

        // 仅当 isOverdue() 返回 true 时才初始化数据
        boolean isOverdue = MainActivity.getInstance().isOverdue();
        // When isOverdue is false, onCreate ends here: dbController stays null and every chart and
        // counter keeps its layout defaults, while the account, stop time and return button are
        // already set.
        if (!isOverdue){
            return;
        }

        // Singleton controller shared by all init methods below; the calls run in sequence on the
        // main thread as part of onCreate.
        dbController = DbController.getInstance(this);

        // 初始化概览数据
        initOverViewData(dbController);

        // 初始化今日数据
        initTodayData(dbController);

        // 初始化月度通话统计(左图)
        initMonthlyCallsStatisticsLeft(dbController);

        // 初始化月度通话统计(右图)
        initMonthlyCallsStatisticsRight(dbController);

        // 初始化录音文件统计(左侧柱状图)
        initRecordingFileStatistics(dbController);

        // 数据分析区(中间饼状图)
        initDataAnalysis(dbController);

        // 态势对比(右侧柱状图)
        initCallComparison(dbController);
    }

    // 初始化月度通话统计(左图)
    private void initMonthlyCallsStatisticsLeft(DbController dbController) {
        // Styling is applied to the same chart before the data is set and invalidated, so the
        // first draw already uses the hole and text settings.
        setupPieChartLeft();
        loadDonutDataLeft(dbController);
    }

    // 初始化月度通话统计(右图)
    private void initMonthlyCallsStatisticsRight(DbController dbController) {
        setupPieChartRight();
        loadDonutDataRight(dbController);
    }

    // 初始化录音文件统计(左侧柱状图)
    private void initRecordingFileStatistics(DbController dbController) {
        // A null controller skips the chart entirely, including the grid and bar-width setup
        // below.
        if (dbController == null){
            return;
        }

        // 设置 Y 轴固定刻度
        mStackedBarChart.setGridLevels(mGridLevels);
        // 设置是否显示数据
        mStackedBarChart.setShowValues(true);
        // 设置数据文本颜色
        mStackedBarChart.setValueTextColor(getResources().getColor(R.color.white));
        // 设置柱子宽度
        mStackedBarChart.setCustomBarWidth(20);

        // Index 0 of the label list is paired with month offset 0 (the current month) and index 4
        // with offset 4, so labels and queries stay aligned only if the list is ordered newest
        // first. get(4) needs at least five entries, which the size check alone does not ensure.
        List<String> recentFiveMonths = SPUtils.getRecentFiveMonths();
        if (recentFiveMonths != null && recentFiveMonths.size() > 0){

            // 4个月前
            StackedBarModel s1 = new StackedBarModel(recentFiveMonths.get(4));
            // getYearMonthBefore returns {year, month} for the given offset; the start and end
            // times derived from it bound the query for that whole month.
            int[] yearMonthBefore = DateUtils.getYearMonthBefore(4);
            long specifiedMonthStartTime = DateUtils.getSpecifiedMonthStartTime(yearMonthBefore[0], yearMonthBefore[1]);
            long specifiedMonthEndTime = DateUtils.getSpecifiedMonthEndTime(yearMonthBefore[0], yearMonthBefore[1]);

            // Each monthly stack gets two segments, first the count for recording type 2 in the
            // darker blue and then type 1 in the lighter blue; the other four months repeat this
            // same pattern.
            BarModel record_a1 = new BarModel(
                    dbController.getRecordingCountByDate(specifiedMonthStartTime, specifiedMonthEndTime,2),
                    android.graphics.Color.rgb(0x24, 0x6E, 0xFF));
            s1.addBar(record_a1);

            BarModel record_b1 = new BarModel(
                    dbController.getRecordingCountByDate(specifiedMonthStartTime, specifiedMonthEndTime,1),
                    android.graphics.Color.rgb(0x00, 0xB2, 0xFF));
            s1.addBar(record_b1);

            // 3个月前
            StackedBarModel s2 = new StackedBarModel(recentFiveMonths.get(3));
            int[] yearMonthBefore2 = DateUtils.getYearMonthBefore(3);
            long specifiedMonthStartTime2 = DateUtils.getSpecifiedMonthStartTime(yearMonthBefore2[0], yearMonthBefore2[1]);
            long specifiedMonthEndTime2 = DateUtils.getSpecifiedMonthEndTime(yearMonthBefore2[0], yearMonthBefore2[1]);

            BarModel record_a2 = new BarModel(
                    dbController.getRecordingCountByDate(specifiedMonthStartTime2, specifiedMonthEndTime2,2),
                    android.graphics.Color.rgb(0x24, 0x6E, 0xFF));
            s2.addBar(record_a2);

            BarModel record_b2 = new BarModel(
                    dbController.getRecordingCountByDate(specifiedMonthStartTime2, specifiedMonthEndTime2,1),
                    android.graphics.Color.rgb(0x00, 0xB2, 0xFF));
            s2.addBar(record_b2);

            // 2个月前
            StackedBarModel s3 = new StackedBarModel(recentFiveMonths.get(2));
            int[] yearMonthBefore3 = DateUtils.getYearMonthBefore(2);
            long specifiedMonthStartTime3 = DateUtils.getSpecifiedMonthStartTime(yearMonthBefore3[0], yearMonthBefore3[1]);
            long specifiedMonthEndTime3 = DateUtils.getSpecifiedMonthEndTime(yearMonthBefore3[0], yearMonthBefore3[1]);

            BarModel record_a3 = new BarModel(
                    dbController.getRecordingCountByDate(specifiedMonthStartTime3, specifiedMonthEndTime3,2),
                    android.graphics.Color.rgb(0x24, 0x6E, 0xFF));
            s3.addBar(record_a3);

            BarModel record_b3 = new BarModel(
                    dbController.getRecordingCountByDate(specifiedMonthStartTime3, specifiedMonthEndTime3,1),
                    android.graphics.Color.rgb(0x00, 0xB2, 0xFF));
            s3.addBar(record_b3);

            // 1个月前
            StackedBarModel s4 = new StackedBarModel(recentFiveMonths.get(1));
            int[] yearMonthBefore4 = DateUtils.getYearMonthBefore(1);
            long specifiedMonthStartTime4 = DateUtils.getSpecifiedMonthStartTime(yearMonthBefore4[0], yearMonthBefore4[1]);
            long specifiedMonthEndTime4 = DateUtils.getSpecifiedMonthEndTime(yearMonthBefore4[0], yearMonthBefore4[1]);

            BarModel record_a4 = new BarModel(
                    dbController.getRecordingCountByDate(specifiedMonthStartTime4, specifiedMonthEndTime4,2),
                    android.graphics.Color.rgb(0x24, 0x6E, 0xFF));
            s4.addBar(record_a4);

            BarModel record_b4 = new BarModel(
                    dbController.getRecordingCountByDate(specifiedMonthStartTime4, specifiedMonthEndTime4,1),
                    android.graphics.Color.rgb(0x00, 0xB2, 0xFF));
            s4.addBar(record_b4);

            // 本月
            StackedBarModel s5 = new StackedBarModel(recentFiveMonths.get(0));
            int[] yearMonthBefore5 = DateUtils.getYearMonthBefore(0);
            long specifiedMonthStartTime5 = DateUtils.getSpecifiedMonthStartTime(yearMonthBefore5[0], yearMonthBefore5[1]);
            long specifiedMonthEndTime5 = DateUtils.getSpecifiedMonthEndTime(yearMonthBefore5[0], yearMonthBefore5[1]);

            BarModel record_a5 = new BarModel(
                    dbController.getRecordingCountByDate(specifiedMonthStartTime5, specifiedMonthEndTime5,2),
                    android.graphics.Color.rgb(0x24, 0x6E, 0xFF));
            s5.addBar(record_a5);

            BarModel record_b5 = new BarModel(
                    dbController.getRecordingCountByDate(specifiedMonthStartTime5, specifiedMonthEndTime5,1),
                    android.graphics.Color.rgb(0x00, 0xB2, 0xFF));
            s5.addBar(record_b5);

            // Stacks are added oldest first, so the chart reads left to right from four months
            // back to the current month.
            mStackedBarChart.addBar(s1);
            mStackedBarChart.addBar(s2);
            mStackedBarChart.addBar(s3);
            mStackedBarChart.addBar(s4);
            mStackedBarChart.addBar(s5);

            // Animation starts only after all five stacks are added, so every bar grows in
            // together.
            mStackedBarChart.startAnimation();
        }
    }

    // 设置数据分析区(中间饼状图)
    private void initDataAnalysis(DbController dbController) {
        if (dbController == null){
            return;
        }

        // One slice per call-type string; each count is cast to int before becoming the float
        // entry value, so the pie shows whole numbers.
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry((int)dbController.getPhonLogCountByType("呼入"), "呼入"));
        entries.add(new PieEntry((int)dbController.getPhonLogCountByType("呼出"), "呼出"));
        entries.add(new PieEntry((int)dbController.getPhonLogCountByType("未接"), "未接"));

        PieDataSet dataSet = new PieDataSet(entries, "");

        // 设置颜色
        dataSet.setColors(Color.parseColor("#E86C60"), Color.parseColor("#EFD358"), Color.parseColor("#8680D8"));

        // 设置文字
        dataSet.setValueTextSize(12f);
        // Values are drawn in white on the coloured slices, since entry labels are hidden below
        // and only numbers appear.
        dataSet.setValueTextColor(Color.parseColor("#FFFFFFFF"));

        // 饼块间空隙
        dataSet.setSliceSpace(6f);

        // With setUsePercentValues(false) further down, each slice shows its raw count rather than
        // a share, e.g. counts 12, 30 and 5 appear as 12, 30 and 5.
        PieData pieData = new PieData(dataSet);
        pieChart.setData(pieData);

        // 取消中心空心
        pieChart.setDrawHoleEnabled(false);

        // 取消百分比，固定为人数
        pieChart.setUsePercentValues(false);

        // 隐藏饼状图上的标签文字（只显示数值）
        pieChart.setDrawEntryLabels(false);

        // 禁用旋转功能（类似于静态）
        pieChart.setRotationEnabled(false);

        // 取消描述信息和图例
        pieChart.setDescription(null);
        pieChart.getLegend().setEnabled(false);

        // The pie grows in vertically over one second; invalidate forces the redraw with the new
        // data.
        pieChart.animateY(1000);  // 动画
        pieChart.invalidate();
    }

    // 态势对比(右侧柱状图)
    private void initCallComparison(DbController dbController){
        if (dbController == null){
            return;
        }

        // 创建数据条目集合
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        // The previous month becomes x = 0 and the current month x = 1; IndexAxisValueFormatter
        // then shows labels[0] and labels[1] under them, so the label array must list the previous
        // month first.
        int[] yearMonthBefore = DateUtils.getYearMonthBefore(1);
        long specifiedMonthStartTime = DateUtils.getSpecifiedMonthStartTime(yearMonthBefore[0], yearMonthBefore[1]);
        long specifiedMonthEndTime = DateUtils.getSpecifiedMonthEndTime(yearMonthBefore[0], yearMonthBefore[1]);
        barEntries.add(new BarEntry(0f, dbController.getPhonLogCountByDate(specifiedMonthStartTime,specifiedMonthEndTime)));

        int[] yearMonthBefore2 = DateUtils.getYearMonthBefore(0);
        long specifiedMonthStartTime2 = DateUtils.getSpecifiedMonthStartTime(yearMonthBefore2[0], yearMonthBefore2[1]);
        long specifiedMonthEndTime2 = DateUtils.getSpecifiedMonthEndTime(yearMonthBefore2[0], yearMonthBefore2[1]);
        barEntries.add(new BarEntry(1f, dbController.getPhonLogCountByDate(specifiedMonthStartTime2,specifiedMonthEndTime2)));

        BarDataSet barDataSet = new BarDataSet(barEntries, "月份数据");
        barDataSet.setColor(Color.parseColor("#8680D8"));  // 设置柱子颜色
        barDataSet.setValueTextSize(14f);

        // 创建数据集
        BarData barData = new BarData(barDataSet);
        // Bar width is in X units; 0.4 with one unit between entries leaves a 0.6 gap between the
        // two bars.
        barData.setBarWidth(0.4f);

        // 获取 Chart 对象并配置数据集
        barChart.setData(barData);
        // X 轴配置
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 设置 X 轴标签
        String[] currentAndPreviousMonthLabels = SPUtils.getCurrentAndPreviousMonthLabels();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(currentAndPreviousMonthLabels));

        // Granularity 1 keeps the axis to whole indices, so each bar gets exactly one label and no
        // in-between values are formatted.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(14f);

        // 左侧 Y 轴配置
        barChart.getAxisLeft().setAxisMinimum(0f);
        // The left axis is fixed at 0 to 150 and does not follow the data, so both bars share one
        // scale.
        barChart.getAxisLeft().setAxisMaximum(150f);
        barChart.getAxisLeft().setDrawGridLines(true);  // 绘制 Y 轴网格线

        barChart.getAxisRight().setEnabled(false);  // 禁用右侧轴

        // 隐藏描述
        barChart.getDescription().setEnabled(false);

        // 柱状图上面的文字
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawBarShadow(false);

        // 禁用交互功能
        barChart.setPinchZoom(false);
        // Touch, pinch zoom and tap highlighting are all off, making the chart display-only; the
        // legend is hidden as well.
        barChart.setTouchEnabled(false);
        barChart.setHighlightPerTapEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.setExtraOffsets(0,0,0,30);

        // 动画效果
        barChart.animateY(1000);

        // 刷新图表
        barChart.invalidate();
    }

    // 初次设置左甜甜圈
    private void setupPieChartLeft() {
        // 图表配置
        pieChartLeft.getDescription().setEnabled(false);
        // Both donuts use the same settings: no entry labels or rotation, a large hole whose
        // center text carries the main count, and no translucent ring around the hole.
        pieChartLeft.setDrawEntryLabels(false);
        pieChartLeft.setRotationEnabled(false);
        pieChartLeft.setDrawHoleEnabled(true);
        pieChartLeft.setHoleRadius(78f);  // 设置空心半径
        // A zero radius removes the translucent circle that MPAndroidChart draws around the hole
        // by default.
        pieChartLeft.setTransparentCircleRadius(0f);
        pieChartLeft.setCenterTextSize(18f);
        pieChartLeft.setCenterTextColor(Color.BLACK);
        pieChartLeft.setDrawCenterText(true);  // 开启中心文字
        // Slices end at the hole edge, so the center text sits on a clear background.
        pieChartLeft.setDrawSlicesUnderHole(false);
        pieChartLeft.getLegend().setEnabled(false);

    }

    // 设置左甜甜圈数据(本月呼出统计)
    private void loadDonutDataLeft(DbController dbController) {
        // A null controller leaves the left donut and its two labels without data.
        if (dbController == null){
            return;
        }

        long currentMonthStartTime = DateUtils.getCurrentMonthStartTime();
        long currentMonthEndTime = DateUtils.getCurrentMonthEndTime();

        ArrayList<PieEntry> entries = new ArrayList<>();
        // All three counts use the same current-month window; type 2 gives the blue slice and
        // center number, type 1 the denominator and type 3 the answered count.
        float outgoingTotalCount = dbController.getPhonLogCountByDate(currentMonthStartTime,currentMonthEndTime,2);
        float inTotalCount = dbController.getPhonLogCountByDate(currentMonthStartTime,currentMonthEndTime,1);
        // 避免除以 0
        if (inTotalCount == 0){
            // The zero case is replaced by 1 before both the rate and the background slice use
            // this value, so the division below never divides by zero.
            inTotalCount = 1;
        }
        long answerCount = dbController.getPhonLogCountByDate(currentMonthStartTime,currentMonthEndTime,3);     // 统计接通数量
        // The rate rounds answered × 100 ÷ inTotalCount to the nearest whole percent; e.g. 30
        // answered and 120 in gives 3000 ÷ 120 = 25.0, shown as "25%". Math.round on a double
        // returns a long, hence the int cast.
        int answerRate = (int)Math.round((answerCount * 100d) / inTotalCount);                             // 统计接通率

        tv_pieChartLeft_answer_count.setText(String.valueOf(answerCount));
        tv_pieChartLeft_answer_rate.setText(answerRate + "%");

        // 主要数据
        entries.add(new PieEntry(outgoingTotalCount, "呼出总数"));
        // 背景扇区
        entries.add(new PieEntry(inTotalCount - outgoingTotalCount, ""));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(
                Color.parseColor("#2196F3"),   // 主要数据扇区
                getResources().getColor(R.color.color_E5E8EF)  // 背景扇区
        );
        // Slice values are hidden; the only number on the donut is the center text set below.
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(0f);

        PieData pieData = new PieData(dataSet);
        pieChartLeft.setData(pieData);

        // 中心文字
        pieChartLeft.setCenterText(String.valueOf((int)outgoingTotalCount));
        pieChartLeft.invalidate();  // 刷新图表
    }

    // 初次设置右甜甜圈
    private void setupPieChartRight() {
        // 图表配置
        pieChartRight.getDescription().setEnabled(false);
        // Mirrors setupPieChartLeft setting for setting, so the two donuts look alike.
        pieChartRight.setDrawEntryLabels(false);
        pieChartRight.setRotationEnabled(false);
        pieChartRight.setDrawHoleEnabled(true);
        pieChartRight.setHoleRadius(78f);  // 设置空心半径
        pieChartRight.setTransparentCircleRadius(0f);
        pieChartRight.setCenterTextSize(18f);
        pieChartRight.setCenterTextColor(Color.BLACK);
        pieChartRight.setDrawCenterText(true);  // 开启中心文字
        pieChartRight.setDrawSlicesUnderHole(false);
        pieChartRight.getLegend().setEnabled(false);
    }

    // 设置右甜甜圈数据(本月销售统计)
    private void loadDonutDataRight(DbController dbController) {
        // A null controller leaves the right donut and its two labels without data.
        if (dbController == null){
            return;
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        long currentMonthStartTime = DateUtils.getCurrentMonthStartTime();
        long currentMonthEndTime = DateUtils.getCurrentMonthEndTime();
        // Same current-month window as the left donut; type 4 gives the green slice and center
        // number, type 1 the denominator and type 5 the answered count.
        float saleTotalCount = dbController.getPhonLogCountByDate(currentMonthStartTime,currentMonthEndTime,4);
        float inTotalCount = dbController.getPhonLogCountByDate(currentMonthStartTime,currentMonthEndTime,1);
        // 避免除以 0
        if (inTotalCount == 0){
            // Same zero-to-1 substitution as the left donut, shared by the rate and the background
            // slice.
            inTotalCount = 1;
        }
        long saleAnswerCount = dbController.getPhonLogCountByDate(currentMonthStartTime,currentMonthEndTime,5);
        // E.g. 18 answered with 72 in gives 1800 ÷ 72 = 25.0, shown as "25%".
        int answerRate = (int)Math.round((saleAnswerCount * 100d) / inTotalCount);                             // 统计接通率

        tv_pieChartRight_answer_count.setText(String.valueOf(saleAnswerCount));
        tv_pieChartRight_answer_rate.setText(answerRate + "%");

        // 主要数据
        entries.add(new PieEntry(saleTotalCount, "销量"));
        // 背景扇区
        entries.add(new PieEntry(inTotalCount - saleTotalCount, ""));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(
                Color.parseColor("#68E46F"),   // 主要数据扇区
                getResources().getColor(R.color.color_E5E8EF)  // 背景扇区
        );
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(0f);

        PieData pieData = new PieData(dataSet);
        pieChartRight.setData(pieData);

        // 中心文字
        pieChartRight.setCenterText(String.valueOf((int)saleTotalCount));
        pieChartRight.invalidate();  // 刷新图表
    }

    // 初始化概览数据
    private void initOverViewData(DbController dbController) {
        if (dbController == null){
            return;
        }

        // Keys 1 to 7 of getPhonLogDataCenter are shown unchanged in the seven total labels; keys
        // 8 and 9 are formatted below.
        tv_total_calls.setText(String.valueOf(dbController.getPhonLogDataCenter(1)));
        tv_total_outgoing_calls.setText(String.valueOf(dbController.getPhonLogDataCenter(2)));
        tv_total_number_incoming_calls.setText(String.valueOf(dbController.getPhonLogDataCenter(3)));
        tv_total_missed_calls.setText(String.valueOf(dbController.getPhonLogDataCenter(4)));
        tv_total_number_connections.setText(String.valueOf(dbController.getPhonLogDataCenter(5)));
        tv_total_missed_calls_z.setText(String.valueOf(dbController.getPhonLogDataCenter(6)));
        tv_total_number_recordings.setText(String.valueOf(dbController.getPhonLogDataCenter(7)));

        long totalFileSize = dbController.getPhonLogDataCenter(8);
        // The value is treated as bytes and divided by 1024², e.g. 5,242,880 gives 5.00;
        // String.format uses the default locale, so the decimal separator can be a comma.
        double myRes = totalFileSize / (1024.0 * 1024.0);
        String gb = String.format("%.2f", myRes);
        tv_total_recording_size.setText(gb + "MB");

        long callDuration = dbController.getPhonLogDataCenter(9);
        // The duration is shown as a raw number of seconds with the seconds suffix and no
        // conversion to minutes or hours.
        tv_call_duration.setText(callDuration + "秒");
    }

    // 初始化今日数据
    private void initTodayData(DbController dbController) {
        if (dbController == null){
            return;
        }

        // Today's start and end times bound both the call-log query and the recording query below.
        long currentDayStartTime = DateUtils.getCurrentDayStartTime();
        long currentDayEndTime = DateUtils.getCurrentDayEndTime();

        // 通话记录
        List<PhoneLog> phoneLogs = dbController.searchAllByDate(currentDayStartTime,currentDayEndTime);
        // All counters start at zero, so a null or empty log list shows 0 in every field and a
        // zero-second duration.
        int allCount = 0;
        int allDurationSecond = 0;
        int callInCount = 0;
        int callOutCount = 0;
        int callMissedCount = 0;
        int callInOutConCount = 0;
        int callInOutMisCount = 0;
        if (phoneLogs != null && !phoneLogs.isEmpty()){
            // allCount counts every log of the day, including ones with empty JSON that the loop
            // skips, so it can be larger than incoming + outgoing + missed.
            allCount = phoneLogs.size();
            for (PhoneLog phoneLog : phoneLogs){
                if (!TextUtils.isEmpty(phoneLog.getJsonContent())){
                    // A new Gson instance parses each log's JSON into a CallRecord; the call type
                    // and duration come from that JSON.
                    CallRecord callRecord = new Gson().fromJson(phoneLog.getJsonContent(), CallRecord.class);
                    // Only the two exact type strings are checked; any other type, including an
                    // empty one, is counted as missed.
                    if (callRecord.getCallType().equals("呼入")){
                        callInCount ++;
                    }else if (callRecord.getCallType().equals("呼出")){
                        callOutCount++;
                        // Whether an outgoing call connected is judged by the PhoneLog's own
                        // duration field, not the JSON one; a duration of 0 counts as not
                        // connected.
                        if (phoneLog.getCallDuration() > 0){
                            callInOutConCount ++;
                        }else{
                            callInOutMisCount ++;
                        }
                    }else{
                        callMissedCount ++;
                    }

                    if (!TextUtils.isEmpty(callRecord.getCallDuration())){
                        // The JSON duration is a string parsed as whole seconds and added to the
                        // total; a non-numeric value makes Integer.parseInt throw
                        // NumberFormatException.
                        allDurationSecond += Integer.parseInt(callRecord.getCallDuration());
                    }
                }

            }
        }
        tv_number_of_calls.setText(String.valueOf(allCount));       // 今日通话次数
        // The second total is turned into text with units by DateUtils.formatSecondsWithTimeUnit.
        tv_talk_total_time.setText(DateUtils.formatSecondsWithTimeUnit(allDurationSecond));    // 通话总时长
        tv_call_total_num.setText(String.valueOf(callOutCount));    // 去电总计
        tv_not_accepted_num.setText(String.valueOf(callMissedCount));   // 未接来电
        tv_incoming_call_num.setText(String.valueOf(callInCount));  // 接入电话
        tv_outgoing_connected_num.setText(String.valueOf(callInOutConCount));   // 去电接通
        tv_outgoing_missed_num.setText(String.valueOf(callInOutMisCount));  // 去电未接通


        // 录音数量
        List<RecordingLog> recordingLogs = dbController.getRecordingAllByDate(currentDayStartTime,currentDayEndTime);
        // The recording count is the size of today's recording list; a null or empty result shows
        // "0".
        if (recordingLogs != null && !recordingLogs.isEmpty()){
            tv_sound_recording_num.setText(String.valueOf(recordingLogs.size()));
        }else{
            tv_sound_recording_num.setText("0");
        }

    }

    /**
     * The lifecycle overrides below only call super and add no behaviour; data is loaded once in
     * onCreate and is not reloaded on restart or resume.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
