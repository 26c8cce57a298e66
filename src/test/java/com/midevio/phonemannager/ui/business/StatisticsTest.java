package com.midevio.phonemannager.ui.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.PieData;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.TestSupport;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.dao.entity.RecordingLog;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.DateUtils;

import org.eazegraph.lib.models.StackedBarModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Today's calls by type, the data centre, and the expiry gate both rest on. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private static final String PHONE = "13800000019";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private void log(long dateMill, String type, int duration) {
        PhoneLog log = new PhoneLog();
        log.setUuid(dateMill + type);
        log.setDateMill(dateMill);
        log.setPhoneNumber("1390000" + (dateMill % 10000));
        log.setCallType(type);
        log.setCallDuration(duration);
        log.setJsonContent("{\"CallType\":\"" + type + "\",\"callDuration\":\"" + duration + "\"}");
        DbController.getInstance(app).insert(log);
    }

    /** Four calls today (two out, one answered; one in; one missed), one in the previous month. */
    private MainActivity mainWithCalls(boolean paid) {
        TestSupport.signIn(PHONE, "123456", paid);
        long today = DateUtils.getCurrentDayStartTime() + 1000;
        log(today, "呼出", 30);
        log(today + 1, "呼出", 0);
        log(today + 2, "呼入", 45);
        log(today + 3, "未接", 0);
        int[] last = DateUtils.getYearMonthBefore(1);
        log(DateUtils.getSpecifiedMonthStartTime(last[0], last[1]) + 1000, "呼出", 20);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends android.app.Activity> T open(MainActivity main, int tile, Class<T> type) {
        main.findViewById(tile).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeCardListsTodaysCallsOfItsType() {
        MainActivity main = mainWithCalls(true);

        CustomCallJlActivity answered = open(main, R.id.cl_call_history, CustomCallJlActivity.class);
        assertEquals("呼出接通", text(answered, R.id.tv_title));
        assertEquals("呼出接通数: 1条", text(answered, R.id.tv_num));
        RecyclerView rows = answered.findViewById(R.id.mRecyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());

        // the total card counts only today's rows, not last month's
        CustomCallJlActivity total = open(main, R.id.cl_total_calls, CustomCallJlActivity.class);
        assertEquals("通话记录: 4条", text(total, R.id.tv_num));
    }

    @Test
    public void dataCentreCountsCallsByTypeAndMonth() {
        MainActivity main = mainWithCalls(true);

        DataCenterActivity centre = open(main, R.id.cy_data_center, DataCenterActivity.class);

        // today
        assertEquals("4", text(centre, R.id.tv_number_of_calls));
        assertEquals("2", text(centre, R.id.tv_call_total_num));
        assertEquals("1", text(centre, R.id.tv_outgoing_connected_num));
        assertEquals("1", text(centre, R.id.tv_not_accepted_num));
        assertEquals("1", text(centre, R.id.tv_incoming_call_num));
        // all time, by type
        assertEquals("5", text(centre, R.id.tv_total_calls));
        assertEquals("3", text(centre, R.id.tv_total_outgoing_calls));
        PieData byType = ((PieChart) centre.findViewById(R.id.pieChart)).getData();
        assertEquals(1f, byType.getDataSet().getEntryForIndex(0).getValue(), 0f);
        assertEquals(3f, byType.getDataSet().getEntryForIndex(1).getValue(), 0f);
        assertEquals(1f, byType.getDataSet().getEntryForIndex(2).getValue(), 0f);
        // by month: last month one call, this month four
        BarData byMonth = ((BarChart) centre.findViewById(R.id.barChart)).getData();
        assertEquals(1f, byMonth.getDataSet().getEntryForIndex(0).getY(), 0f);
        assertEquals(4f, byMonth.getDataSet().getEntryForIndex(1).getY(), 0f);
        // this month's outgoing ring: two outgoing calls
        assertEquals("2", ((PieChart) centre.findViewById(R.id.pieChartLeft)).getCenterText().toString());
        // recordings by month: five months of stacked bars
        List<StackedBarModel> months = ((com.midevio.phonemannager.util.view.MyStackedBarChart)
                centre.findViewById(R.id.stackedbarchart)).getData();
        assertEquals(5, months.size());
    }

    @Test
    public void unpaidAccountSeesNoFigures() {
        MainActivity main = mainWithCalls(false);

        CustomCallJlActivity list = open(main, R.id.cl_total_calls, CustomCallJlActivity.class);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ly_empty_state).getVisibility());

        DataCenterActivity centre = open(main, R.id.cy_data_center, DataCenterActivity.class);
        assertEquals("", text(centre, R.id.tv_number_of_calls));
        assertNull(((PieChart) centre.findViewById(R.id.pieChart)).getData());
        assertNull(((BarChart) centre.findViewById(R.id.barChart)).getData());
    }

    @Test
    public void recordingSizeReadsInMegabytes() {
        MainActivity main = mainWithCalls(true);
        RecordingLog recording = new RecordingLog();
        recording.setPhoneFileName("13900000001_call.m4a");
        recording.setPhoneFileSize(String.valueOf(3 * 1024 * 1024));
        DbController.getInstance(app).insert(recording);

        DataCenterActivity centre = open(main, R.id.cy_data_center, DataCenterActivity.class);
        assertEquals("3.00MB", text(centre, R.id.tv_total_recording_size));
    }
}
