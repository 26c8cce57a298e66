package com.midevio.phonemannager;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.midevio.phonemannager.dao.entity.DataDialoutRecordDao;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.mwebsocket.MessageSendUtils;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.ui.main.page.home.AutomaticTaskActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Follows the phone's call state (PHONE_STATE: RINGING, OFFHOOK, IDLE) and turns it into what the
 * app keeps and reports:
 * <ul>
 *     <li>an incoming call: Ringing and CALLIN to the websocket, then ANSWERED when taken,
 *     Ringcancel when missed, hangup (Internal) when it ends;</li>
 *     <li>an outgoing call: Dialing to the websocket and MessageEvent(3, "startCallTask"); when it
 *     ends, hangup (Outbound), MessageEvent(3, "endCallTask") and, once the system has written
 *     its call log, the dial record's answer time (if the call log shows it was talked) and
 *     hang-up time;</li>
 *     <li>after every call, the call log is read into the app and uploaded when the settings
 *     allow it (CALL_FLAG / UPLOAD_CALL_FLAG 0).</li>
 * </ul>
 * Screen off and unlock (only heard while AutomaticTaskActivity has it registered) stop or resume
 * the automatic task when no call is in progress.
 * <p>
 * The state is kept per process, so the manifest's receiver and the one AutomaticTaskActivity
 * registers handle each change once: a repeated state is not a change.
 */
public class CallStateReceiver extends BroadcastReceiver {
    private static final String TAG = "CallStateReceiver";

    public static final String START_CALL_TASK = "startCallTask";
    public static final String END_CALL_TASK = "endCallTask";
    /** The system writes the call log shortly after the hang-up; it is read this much later. */
    public static final long CALL_LOG_DELAY_MILLIS = 1500;
    /** A dial record older than this is not taken for the call that just went off hook. */
    private static final long DIAL_RECORD_MAX_AGE_MILLIS = 2 * 60 * 1000;

    private static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    private static boolean incoming;
    private static boolean callInSent;
    /** The other party of the call in progress; for an outgoing call as its dial record has it. */
    private static String number = "";
    /** When the call in progress began ringing or went off hook. */
    private static long callStart;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Context app = context.getApplicationContext();
        switch (intent.getAction()) {
            case TelephonyManager.ACTION_PHONE_STATE_CHANGED:
                onCallState(app, intent.getStringExtra(TelephonyManager.EXTRA_STATE),
                        intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
                break;
            case Intent.ACTION_SCREEN_OFF:
                screenChanged(false);
                break;
            case Intent.ACTION_USER_PRESENT:
                screenChanged(true);
                break;
            default:
                break;
        }
    }

    /** True while a call rings or is off hook. */
    public static synchronized boolean isInCall() {
        return !TelephonyManager.EXTRA_STATE_IDLE.equals(lastState);
    }

    private static synchronized void onCallState(Context context, String state, String extraNumber) {
        if (state == null) {
            return;
        }
        String given = cleanNumber(extraNumber);
        if (state.equals(lastState)) {
            // The same state again (Android sends it once with and once without the number, and
            // two receivers may hear it): only a number that was missing is taken.
            if (TextUtils.isEmpty(number) && !TextUtils.isEmpty(given)) {
                number = incoming ? given : outgoingNumber(context, given);
                if (incoming && TelephonyManager.EXTRA_STATE_RINGING.equals(state) && !callInSent) {
                    callInSent = true;
                    MessageSendUtils.callIn(login(context), number);
                }
            }
            return;
        }
        Log.e(TAG, lastState + " -> " + state + " " + given);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            if (!TelephonyManager.EXTRA_STATE_IDLE.equals(lastState)) {
                // A second call knocking during a call: the call in progress stays the one followed.
                return;
            }
            lastState = state;
            ringing(context, given);
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            boolean answered = TelephonyManager.EXTRA_STATE_RINGING.equals(lastState);
            lastState = state;
            if (answered) {
                answered(context, given);
            } else {
                dialing(context, given);
            }
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            String before = lastState;
            lastState = state;
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(before)) {
                missed(context);
            } else {
                hungUp(context);
            }
        }
    }

    private static void ringing(Context context, String given) {
        incoming = true;
        number = given;
        callStart = System.currentTimeMillis();
        MyApplication.UUID = UUID.randomUUID().toString();
        LoginRequest login = login(context);
        MessageSendUtils.extStatus(login, "Ringing");
        MessageSendUtils.ringingRequest(login);
        callInSent = !TextUtils.isEmpty(number);
        if (callInSent) {
            MessageSendUtils.callIn(login, number);
        }
    }

    private static void answered(Context context, String given) {
        if (TextUtils.isEmpty(number)) {
            number = given;
        }
        callStart = System.currentTimeMillis();
        MessageSendUtils.answered(login(context));
    }

    /** Off hook without ringing first: a call this phone places. */
    private static void dialing(Context context, String given) {
        incoming = false;
        callInSent = false;
        number = outgoingNumber(context, given);
        callStart = System.currentTimeMillis();
        if (TextUtils.isEmpty(MyApplication.UUID)) {
            // Dialed from outside the app: the call still gets its own id.
            MyApplication.UUID = UUID.randomUUID().toString();
        }
        MessageSendUtils.dailing(login(context), number);
        EventBus.getDefault().post(new MessageEvent(3, START_CALL_TASK));
    }

    private static void missed(Context context) {
        MessageSendUtils.RingCancel(login(context));
        callEnded(context, false);
    }

    private static void hungUp(Context context) {
        MessageSendUtils.hangup(login(context), incoming);
        if (!incoming) {
            EventBus.getDefault().post(new MessageEvent(3, END_CALL_TASK));
        }
        callEnded(context, !incoming);
    }

    /** Work left once the system has written the call to its call log. */
    private static void callEnded(Context context, boolean outgoing) {
        final String telphone = number;
        final long start = callStart;
        number = "";
        callInSent = false;
        MyApplication.UUID = null;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (outgoing && !TextUtils.isEmpty(telphone)) {
                DbController db = DbController.getInstance(context);
                // The answer time needs the record still open, so it goes before the hang-up.
                if (wasTalked(context, telphone, start)) {
                    db.updateDialoutRecordAnserTime(telphone);
                }
                db.updateDialoutRecordHangupTime(telphone);
            }
            collectCallLog(start);
        }, CALL_LOG_DELAY_MILLIS);
    }

    /** Reads the new call-log rows into the app and uploads them, as the settings allow. */
    private static void collectCallLog(long start) {
        MyApplication app = MyApplication.getInstance();
        if (app == null) {
            return;
        }
        try {
            if (app.getCallFlag() == 0) {
                app.queryCallRecord(-1, Math.max(0, start - 60 * 1000));
            }
            if (app.getUploadCallFlag() == 0) {
                app.postCallRecord(10);
            }
        } catch (Exception e) {
            Log.e(TAG, "collectCallLog: " + e.getMessage());
        }
    }

    /**
     * Whether the system call log holds this outgoing call with a talk time. An outgoing call goes
     * off hook when dialed, so only the call log tells whether the other side answered. Without
     * READ_CALL_LOG, or when the call is not there, it counts as not answered.
     */
    static boolean wasTalked(Context context, String telphone, long start) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String[] projection = {CallLog.Calls.NUMBER, CallLog.Calls.DURATION, CallLog.Calls.TYPE};
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection,
                CallLog.Calls.DATE + " >= ?", new String[]{String.valueOf(start - 10 * 1000)},
                CallLog.Calls.DATE + " DESC")) {
            if (cursor == null) {
                return false;
            }
            int numberColumn = cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER);
            int durationColumn = cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION);
            int typeColumn = cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE);
            while (cursor.moveToNext()) {
                if (cursor.getInt(typeColumn) == CallLog.Calls.OUTGOING_TYPE
                        && sameNumber(cursor.getString(numberColumn), telphone)) {
                    return cursor.getLong(durationColumn) > 0;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "wasTalked: " + e.getMessage());
        }
        return false;
    }

    /**
     * The number of the call going out, as its dial record holds it (without the call prefix):
     * the app's latest open dial record when it is that number or when the system gave none,
     * otherwise the system's number without the prefix.
     */
    private static String outgoingNumber(Context context, String given) {
        String dialed = latestOpenDialRecord(context);
        if (TextUtils.isEmpty(given)) {
            return dialed == null ? "" : dialed;
        }
        if (dialed != null && sameNumber(given, dialed)) {
            return dialed;
        }
        String prefix = MyApplication.getSp() == null ? "" : MyApplication.getSp().getString("prefix", "");
        prefix = prefix == null ? "" : prefix.trim();
        if (!prefix.isEmpty() && given.startsWith(prefix) && given.length() > prefix.length()) {
            return given.substring(prefix.length());
        }
        return given;
    }

    /** The number of the newest dial record not yet hung up, added in the last two minutes. */
    private static String latestOpenDialRecord(Context context) {
        File file = context.getDatabasePath("person.db");
        if (!file.exists()) {
            return null;
        }
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - DIAL_RECORD_MAX_AGE_MILLIS));
        String sql = "SELECT telphone FROM " + DataDialoutRecordDao.TABLENAME
                + " WHERE (hungupTime IS NULL OR hungupTime = '') AND addTime >= ? ORDER BY id DESC LIMIT 1";
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, new String[]{since})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            Log.e(TAG, "latestOpenDialRecord: " + e.getMessage());
            return null;
        }
    }

    /** Same number when the digits of one end with the other's (a prefix or +86 before it). */
    static boolean sameNumber(String a, String b) {
        String x = digits(a);
        String y = digits(b);
        if (x.isEmpty() || y.isEmpty()) {
            return false;
        }
        return x.endsWith(y) || y.endsWith(x);
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static String cleanNumber(String s) {
        return s == null ? "" : s.replaceAll("[^0-9+*#]", "");
    }

    private static LoginRequest login(Context context) {
        MyApplication app = MyApplication.getInstance();
        return app == null ? null : app.getLoginRequest(context);
    }

    /**
     * The screen went off (the page is no longer seen: the automatic task stops) or the user
     * unlocked it (a running task dials at once). Ignored during a call, when the screen goes off
     * by the ear.
     */
    private static void screenChanged(boolean shown) {
        if (isInCall()) {
            return;
        }
        AutomaticTaskActivity activity = AutomaticTaskActivity.getInstance();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.activityIsShow(shown);
    }
}
