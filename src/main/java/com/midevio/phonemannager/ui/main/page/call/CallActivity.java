/*
 * Shows call-log entries in a ListView and keeps a ringing flag that call-state and call-log
 * changes both touch. On creation it reads and logs the last 30 days of the call log, sets up the
 * list and its click toast, then on API 23 and above asks for READ_CALL_LOG and READ_PHONE_STATE.
 * When both are already granted, or the request returns, a ContentObserver is registered on the
 * call log; onDestroy removes it. Observer changes and an idle-after-ringing state both post
 * message 1 to a shared Handler, whose callback clears isRinging one second later. getDataList and
 * getCursorStr turn cursor rows into string maps that setDataList hands to the adapter.
 */
package com.midevio.phonemannager.ui.main.page.call;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midevio.phonemannager.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallActivity extends AppCompatActivity {
    private static final String TAG = "CPL";
    private MainAdapter mainAdapter;
    /**
     * Rows shown by mainAdapter; only setDataList assigns it, and the click listener indexes it by
     * list position, so it has to stay the same list the adapter holds.
     */
    private List<Map<String, String>> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned list is not kept; this call only reads and logs records, before any view
        // exists.
        getPhoneList(this);

        setContentView(R.layout.activity_call);

        ListView listView = findViewById(R.id.listView);
        mainAdapter = new MainAdapter(this);
        listView.setAdapter(mainAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position is the ListView row, which matches dataList because setDataList passes
                // the same list to the adapter.
                String num = dataList.get(position).get("number");
                String type = dataList.get(position).get("name");
                Toast.makeText(CallActivity.this, "number:" + num + ", name:" + type, Toast.LENGTH_SHORT).show();
            }
        });

        getPersimmionInfo();
    }

    /**
     * On API 23 and above, requests both permissions if either is missing and otherwise registers
     * the call-log observer at once; below API 23 it does nothing, so no observer is registered.
     */
    private void getPersimmionInfo() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_PHONE_STATE
            };

            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            ) {
                // Request code 200 is matched in onRequestPermissionsResult, which registers the
                // observer once the user answers.
                ActivityCompat.requestPermissions(this, mPermissionList, 200);
            } else {
                registerContentObserver();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Matches the code used in getPersimmionInfo; grantResults is not read before registering.
        if (requestCode == 200) {
            registerContentObserver();
        }
    }

    /**
     * Set by the ringing state and cleared by handler message 1; read when the phone goes idle to
     * decide whether to queue that message.
     */
    private boolean isRinging = false;//标记首次来电状态

    /**
     * Handler(Callback) binds to the Looper of the thread constructing the activity, the main
     * thread, so message 1 and the observer's onChange both run there. Message 1 clears isRinging;
     * any other message returns false and falls through to the Handler's own handleMessage.
     */
    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what){
                case 1:
                    isRinging = false;
                    return true;
            }
            return false;
        }
    }).get());


    /**
     * Holds the most recently registered observer; it stays null when registration never happened,
     * which onDestroy checks.
     */
    private MissedCallContentObserver mMCOberserver;
    private void registerContentObserver(){
        // Passing the handler makes onChange run on that handler's thread and gives the observer
        // the handler it posts to.
        mMCOberserver = new MissedCallContentObserver(handler);
        getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI,false,mMCOberserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer is only registered once the permissions are available
        if (mMCOberserver != null) {
            getContentResolver().unregisterContentObserver(mMCOberserver);
        }
    }

    /**
     * Static nested class, so it holds no implicit activity reference of its own; its only link to
     * isRinging is the message it posts.
     */
    private static class MissedCallContentObserver extends ContentObserver {
        private final Handler mHandler;

        public MissedCallContentObserver(Handler handler) {
            super(handler);
            mHandler = handler;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Log.i(TAG, "DataBase State Changed");
            // Each change queues its own message 1, so a burst of changes clears isRinging several
            // times, each about one second after its change.
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Each call registers a new listener object with LISTEN_CALL_STATE, so calling it twice gives
     * two listeners that both post message 1.
     */
    private void phoneStateListener(){
        //获取电话通讯服务
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        //创建一个监听对象，监听电话状态改变事件

        tm.listen(new PhoneStateListener(){

            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        Log.e(TAG, "挂断或空闲");
                        // Example: RINGING sets the flag, IDLE then queues message 1 and the flag
                        // is cleared one second later; IDLE while the flag is false queues
                        // nothing.
                        if (isRinging){
                            handler.sendEmptyMessageDelayed(1,1000);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        isRinging = true; //首次响铃，设置状态为 true
                        Log.d(TAG, "有来电... ..."+incomingNumber);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Log.i(TAG, "接听（摘机）");
                        break;
                }

            }

        },PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * callType 1 looks only at the newest row and keeps it only when it is a missed call, so it
     * yields zero or one map; any other callType keeps every row. Without READ_CALL_LOG it shows a
     * toast and returns the empty local dataList, which shadows the field.
     */
    private List<Map<String, String>> getDataList(int callType){
        List<Map<String, String>> dataList = new ArrayList<Map<String, String>>();
        Uri uri = CallLog.Calls.CONTENT_URI;
        String[] projection = { CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NUMBER,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.TYPE};

        ContentResolver resolver = getContentResolver();
        // 获取所有通话记录
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(CallActivity.this, "没有获取通话记录权限！", Toast.LENGTH_SHORT).show();
            return dataList;
        }
        // DEFAULT_SORT_ORDER sorts by date descending, so moveToFirst below lands on the newest
        // call.
        Cursor cursor = resolver.query(uri, projection, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);

        List<Map<String, String>> mapList = new ArrayList<Map<String, String>>();
        // Example: if the newest row is an outgoing call, callType 1 returns an empty list even
        // when older rows are missed calls.
        if (callType == 1) {
            if (cursor.moveToFirst()) {
                getCursorStr(cursor, mapList, callType);
            }
        } else {
            while (cursor.moveToNext()) {
                getCursorStr(cursor, mapList, callType);
            }
        }
        return mapList;
    }

    /**
     * Reads the row at the cursor's current position and appends its map to mapList, filtered by
     * callType as in getDataList. Map keys are name, number, duration, type, date and time, all
     * strings.
     */
    private void getCursorStr(Cursor cursor, List<Map<String, String>> mapList, int callType){
        String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        long dateLong = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
        // Formatted in the device's default time zone; date may be swapped for a today or
        // yesterday label below.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(dateLong));
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date(dateLong));
        int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
        int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));

        // Full dates of now, of yesterday and of the record, in the device time zone. Used below
        // to replace the date with today or yesterday.
        String sysDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls month and year, so on the 1st of a month yesterday is the last day of
        // the previous month.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String yesDay = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        String timDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date(dateLong));

        // Types other than outgoing, incoming and missed leave typeStr empty, so callType 1 drops
        // them.
        String typeStr = "";
        switch (type) {
            case CallLog.Calls.OUTGOING_TYPE:
                typeStr = "打出";
                break;
            case CallLog.Calls.INCOMING_TYPE:
                typeStr = "打入";
                break;
            case CallLog.Calls.MISSED_TYPE:
                typeStr = "未接";
                break;
        }

        // Compared as whole yyyy-MM-dd strings, so a call at 23:59 yesterday gets the yesterday
        // label and one at 00:00 two days ago keeps its date.
        if (sysDay.equals(timDay)) {
            date = "今天";
        } else if (yesDay.equals(timDay)){
            date = "昨天";
        }

        // CACHED_NAME can be null; such rows get a fixed placeholder label instead.
        if (name == null) {
            name = "未备注联系人";
        }

        // Seconds split into minutes and remainder: 125 gives 2 minutes and 5 seconds, 0 gives 0
        // and 0.
        String duration2 = duration / 60 + "分钟" + duration % 60 + "秒";

        Log.d(TAG, "--------------------------");
        Log.i(TAG, "name: " + name);
        Log.i(TAG, "number: " + number);
        Log.i(TAG, "duratins: " + duration2);
        Log.i(TAG, "typeString: " + typeStr);
        Log.i(TAG, "date: " + date + "\t" + time);
        Log.d(TAG, "--------------------------");

        Map<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        map.put("number", number);
        map.put("duration", duration2);
        map.put("type", typeStr);
        map.put("date", date);
        map.put("time", time);
        // The type label is compared, so only missed calls pass under callType 1.
        if (callType == 1) {
            if (typeStr.equals("未接")) {
                mapList.add(map);
            }
        } else {
            mapList.add(map);
        }
    }

    /**
     * Re-queries, swaps the field and refreshes the adapter; notifyDataSetChanged has to run on
     * the UI thread.
     */
    private void setDataList(int callType){
        dataList = getDataList(callType);
        mainAdapter.setList(dataList);
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * Returns records from the last 30 days, newest first. Returns null when the query gives no
     * cursor, READ_CALL_LOG is not granted or a date is not numeric.
     */
    public List<CallRecordsEntity> getPhoneList(Context context) {
        Log.i("CallActivity", "public List<CallRecordsEntity> getPhoneList");
        Cursor cursor = null;
                try {
            ContentResolver cr = context.getContentResolver();
            String[] params = new String[]{
                    CallLog.Calls._ID,
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.DATE,
                    CallLog.Calls.DURATION,
                    CallLog.Calls.TYPE
            };

            String whereCause = null;
            // A null selection returns every row; the 30-day cutoff is applied while iterating
            // instead.
            cursor = cr.query(CallLog.Calls.CONTENT_URI, params, whereCause, null, CallLog.Calls.DEFAULT_SORT_ORDER );
            if (cursor == null) {
                return null;
            }
            List<CallRecordsEntity> callRecordsEntities = new ArrayList<>();
            Log.i("CallActivity", "before moveToNext");
            while (cursor.moveToNext()) {
                Log.i("CallActivity", "moveToNext");

                int type = cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE));
                String phoneNo = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER));

                long currentTime = System.currentTimeMillis()  ;
                int day = 30 ;
                // Milliseconds per day, which fits in an int; dividing an age by it truncates to
                // whole days.
                int dayMilSec = 24 * 60 * 60 * 1000 ;
                String stateTime = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE));
                Long Sub_time = Long.parseLong(stateTime);
                // Example: a call 30.9 days old gives 30 and is kept, one 31.2 days old gives 31
                // and ends the loop; a timestamp in the future gives zero or less and is kept.
                Long select_time = (currentTime - Sub_time) / dayMilSec ;
                // Records are sorted newest first, so stop at the first one older than 30 days
                if(select_time > day){
                    break;
                }
                String CallId = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls._ID));
                String Number = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER));
                // Kept as the raw millisecond value in string form, not formatted.
                String StateTime =  "" + Sub_time;

                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION));


                CallRecordsEntity callRecordsEntity = new CallRecordsEntity();
                callRecordsEntity.setCallId(CallId);
                callRecordsEntity.setNumber(Number);
                callRecordsEntity.setStateTime(StateTime);
                // Duration in seconds and the numeric CallLog type code, both stored as strings.
                callRecordsEntity.setDuration("" + duration);
                callRecordsEntity.setType("" + type);
                callRecordsEntities.add(callRecordsEntity);

                Log.d(TAG, "CallId=: " + CallId + "  Number=" + Number + " stateTime=" + StateTime + "duration=" + duration + " type= " + type);
            }

            return callRecordsEntities;
        } catch (NumberFormatException | SecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit, including the early break, the returns and caught exceptions, so
            // an opened cursor is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
