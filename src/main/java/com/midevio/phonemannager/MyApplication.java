package com.midevio.phonemannager;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.CallLog;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.dao.entity.RecordingLog;
import com.midevio.phonemannager.mwebsocket.WsListener;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.mwebsocket.response.LoginAPPResponse;
import com.midevio.phonemannager.mwebsocket.response.LoginResponse;
import com.midevio.phonemannager.network.CallRecord;
import com.midevio.phonemannager.ui.main.model.CardTypeBean;
import com.midevio.phonemannager.ui.main.model.PayBean;
import com.midevio.phonemannager.util.ContextUtil;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The application: process-wide settings of the signed-in account (login data, API line, SIM and
 * dial mode, call-log scope and upload switches), the websocket to the telephony server and the
 * local database.
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    private static MyApplication instance;
    private static SharedPreferences sp;

    /** Follow-up tags and call results from the server settings (api/user/getSetting). */
    public static List<String> followTagList;
    public static List<String> callTagList;
    /** Morning and afternoon call windows from the server settings, e.g. "09:00-12:00". */
    public static String taskAmTime;
    public static String taskPmTime;
    public static String ocrApiKey;
    public static String ocrSecretKey;
    /** Id of the call in progress, sent with the websocket call events. */
    public static String UUID;

    public WebSocket ws;
    public boolean checkVersion = true;

    private String socketUrl;
    private LoginRequest loginRequest;
    private int apiLineWay;
    private int callGetType = -1;
    private int callFlag;
    private int uploadCallFlag;
    private final List<PayBean> payBeanList = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    public static SharedPreferences getSp() {
        return sp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sp = getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        ContextUtil.init(this);
        ToastUtils.init(this);
        apiLineWay = (int) SPUtils.get(this, "API_LINE_WAY", 0);
        callGetType = (int) SPUtils.get(this, "call_get_type", -1);
        callFlag = (int) SPUtils.get(this, "CALL_FLAG", 0);
        uploadCallFlag = (int) SPUtils.get(this, "UPLOAD_CALL_FLAG", 0);
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public DbController getDbController() {
        return DbController.getInstance(this);
    }

    public LoginRequest getLoginRequest(Context context) {
        if (loginRequest == null) {
            String json = sp.getString("login_request", "");
            if (!TextUtils.isEmpty(json)) {
                loginRequest = new Gson().fromJson(json, LoginRequest.class);
            }
        }
        return loginRequest;
    }

    public void setLoginRequest(LoginRequest loginRequest, Context context) {
        this.loginRequest = loginRequest;
        sp.edit().putString("login_request", loginRequest == null ? "" : new Gson().toJson(loginRequest)).commit();
    }

    public LoginAPPResponse getLoginAPPResponse(Context context) {
        return new Gson().fromJson(sp.getString("login_app_response", ""), LoginAPPResponse.class);
    }

    public LoginResponse getLoginResponse(Context context) {
        return new Gson().fromJson(sp.getString("login_response", ""), LoginResponse.class);
    }

    /**
     * Keeps the telephony server's answer to the app login, which carries both the LoginResponse
     * (infotype, result) and the LoginAPPResponse (UserId...) that the logout message needs. Only a
     * successful appLogin answer is kept; null forgets the stored one.
     */
    public void saveWsLoginAnswer(String text) {
        if (text == null) {
            sp.edit().remove("login_response").remove("login_app_response").commit();
            return;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                return;
            }
            JsonObject answer = element.getAsJsonObject();
            if (answer.has("infotype") && "appLogin".equals(answer.get("infotype").getAsString())
                    && answer.has("result") && "success".equals(answer.get("result").getAsString())) {
                sp.edit().putString("login_response", text).putString("login_app_response", text).commit();
            }
        } catch (RuntimeException notJson) {
            // other messages are not the login answer
        }
    }

    public String getUserH5Url(Context context) {
        return sp.getString("user_h5_url", "");
    }

    public void setUserH5Url(String url, Context context) {
        sp.edit().putString("user_h5_url", url).commit();
    }

    public int getApiLineWay() {
        return apiLineWay;
    }

    public void setApiLineWay(int apiLineWay) {
        this.apiLineWay = apiLineWay;
    }

    public int getCallGetType() {
        return callGetType;
    }

    public void setCallGetType(int callGetType) {
        this.callGetType = callGetType;
    }

    public int getCallFlag() {
        return callFlag;
    }

    public void setCallFlag(int callFlag) {
        this.callFlag = callFlag;
    }

    public int getUploadCallFlag() {
        return uploadCallFlag;
    }

    public void setUploadCallFlag(int uploadCallFlag) {
        this.uploadCallFlag = uploadCallFlag;
    }

    /** The SIM slot used for dialing: 0 for card 1, 1 for card 2. */
    public int getSIM_NUMBER() {
        return sp.getInt("sim_number", 0);
    }

    public void setSIM_NUMBER(int simNumber) {
        sp.edit().putInt("sim_number", simNumber).commit();
    }

    public boolean isSIMPoll() {
        return sp.getBoolean("sim_poll", false);
    }

    public void setSIMPoll(boolean simPoll) {
        sp.edit().putBoolean("sim_poll", simPoll).commit();
    }

    public boolean isAPIDialout() {
        return sp.getBoolean("api_dialout", false);
    }

    public void setAPIDialout(boolean apiDialout) {
        sp.edit().putBoolean("api_dialout", apiDialout).commit();
    }

    /** The dial modes in SwitchDialog's order: card 1, card 2, round robin, API dial-out. */
    public List<CardTypeBean> getCardTypeBeanList() {
        String[] names = {"卡1", "卡2", "轮询", "API外呼"};
        List<CardTypeBean> list = new ArrayList<>();
        for (String name : names) {
            CardTypeBean bean = new CardTypeBean();
            bean.setName(name);
            bean.setDrawable(getDrawable(R.mipmap.icon_member_uncheck));
            bean.setChooseDrawable(getDrawable(R.mipmap.icon_member_check));
            list.add(bean);
        }
        return list;
    }

    /**
     * The renewal packages the app holds. Nothing fills it, so the renewal screen fetches the
     * server's amounts (PaymentViewModel.loadAllAmounts) and builds the packages from them.
     */
    public List<PayBean> getPayBeanList() {
        return payBeanList;
    }

    public void setSocketURL(Context context, String wsUrl) {
        this.socketUrl = wsUrl;
    }

    /** Opens the websocket to the telephony server; WsListener reports its state. */
    public void initWebSocket() {
        if (TextUtils.isEmpty(socketUrl)) {
            return;
        }
        try {
            if (ws != null) {
                ws.disconnect();
            }
            ws = new WebSocketFactory().setConnectionTimeout(10000).createSocket(socketUrl)
                    .setPingInterval(30 * 1000)
                    .addListener(new WsListener())
                    .addListener(new WebSocketAdapter() {
                        @Override
                        public void onTextMessage(WebSocket websocket, String text) {
                            saveWsLoginAnswer(text);
                        }
                    });
            ws.connectAsynchronously();
        } catch (IOException e) {
            Log.e(TAG, "initWebSocket: " + e.getMessage());
        }
    }

    /** SP key of the folder the phone's own call recorder writes to (shown on the home screen). */
    public static final String RECORDING_PATH_KEY = "音频路径";

    /** Call-recording folders of the common phone brands, under the shared storage. */
    private static final String[] RECORDING_DIRS = {
            "MIUI/sound_recorder/call_rec", "Sounds/CallRecord", "Recordings/Call", "Record/Call",
            "Music/Recordings/Call Recordings", "Recordings/Call Recordings", "Recorder/call", "CallRecordings"};
    private static final String[] AUDIO_EXTENSIONS = {".m4a", ".mp3", ".amr", ".aac", ".wav", ".3gp", ".ogg", ".opus"};
    /** Time stamps in a recording's file name: 20250911100543 or 20250911_100543, and 250911_100543. */
    private static final Pattern[] NAME_TIMES = {
            Pattern.compile("(?<!\\d)(\\d{8})[_-]?(\\d{6})(?!\\d)"),
            Pattern.compile("(?<!\\d)(\\d{6})[_-](\\d{6})(?!\\d)")};

    /**
     * Reads the phone's call log into the local PHONE_LOG table: the calls after startTime (epoch
     * milliseconds, 0 for all), newest first, at most limit of them (-1 for no limit), within the
     * call scope (getCallGetType: 0 card 1, 1 card 2, 2 only calls dialed in the app, else all).
     * A call is new when PHONE_LOG holds no record of the same number at the same moment. Calls
     * from before the app's first installation are kept in state 3: neither listed nor uploaded.
     * Nothing is read while call collection is off (CALL_FLAG 1) or READ_CALL_LOG is not granted.
     *
     * @return how many calls were added
     */
    public int queryCallRecord(int limit, long startTime) {
        if (callFlag == 1) {
            return 0;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "queryCallRecord: READ_CALL_LOG not granted");
            return 0;
        }
        DbController db = getDbController();
        long installedAt = (Long) SPUtils.get(this, "first_installation", -1L);
        Set<String> simAccounts = simAccounts(callGetType);
        LoginRequest login = getLoginRequest(this);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String[] projection = {CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.CACHED_NAME,
                CallLog.Calls.GEOCODED_LOCATION, CallLog.Calls.PHONE_ACCOUNT_ID};
        int added = 0;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, projection,
                    CallLog.Calls.DATE + " > ?", new String[]{String.valueOf(startTime)},
                    CallLog.Calls.DATE + " DESC");
            if (cursor == null) {
                return 0;
            }
            int read = 0;
            while (cursor.moveToNext() && (limit < 0 || read < limit)) {
                read++;
                String number = text(cursor, CallLog.Calls.NUMBER);
                long date = number(cursor, CallLog.Calls.DATE);
                if (TextUtils.isEmpty(number) || date <= startTime) {
                    continue;
                }
                List<PhoneLog> same = db.searchNumberByTime(number, date, date);
                if (same != null && !same.isEmpty()) {
                    continue;
                }
                if (simAccounts != null && !simAccounts.contains(text(cursor, CallLog.Calls.PHONE_ACCOUNT_ID))) {
                    continue;
                }
                String start = format.format(new Date(date));
                // The dial record holds the number without the call prefix that dialout put before it.
                String prefix = sp.getString("prefix", "").trim();
                String dialed = !prefix.isEmpty() && number.startsWith(prefix) && number.length() > prefix.length()
                        ? number.substring(prefix.length()) : number;
                DataDialoutRecord dialout = db.searchDialoutRecord(dialed, start);
                if (callGetType == 2 && dialout == null) {
                    continue;
                }
                int duration = (int) number(cursor, CallLog.Calls.DURATION);
                String end = format.format(new Date(date + duration * 1000L));
                String callType = callType((int) number(cursor, CallLog.Calls.TYPE));
                String name = text(cursor, CallLog.Calls.CACHED_NAME);
                String calllogid = text(cursor, CallLog.Calls._ID);

                CallRecord record = new CallRecord();
                record.setCalllogid(calllogid);
                record.setCallerID(number);
                record.setCallName(name);
                record.setStartTime(start);
                record.setCallTime(start);
                record.setEndTime(end);
                record.setCallType(callType);
                record.setCallDuration(String.valueOf(duration));
                record.setCallSec(String.valueOf(duration));
                record.setCallerLoc(text(cursor, CallLog.Calls.GEOCODED_LOCATION));
                record.setOpenid(SystemUtil.getIMEI(this));
                if (login != null) {
                    record.setUserId(login.getUserid());
                    record.setCompanyID(login.getCompanyID());
                    record.setCompanyName(login.getCompanyName());
                }
                if (dialout != null) {
                    record.setCusGUID(dialout.getCusmemo());
                    record.setDescription(dialout.getDatasource());
                }
                int state = installedAt > 0 && date < installedAt ? 3 : 0;
                PhoneLog phoneLog = new PhoneLog(java.util.UUID.randomUUID().toString(), new Gson().toJson(record),
                        "", date, number, 0, state, null, format.format(new Date()), calllogid, duration,
                        name, start, end, callType);
                if (db.insert(phoneLog) != -1) {
                    added++;
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "queryCallRecord: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return added;
    }

    /** Uploads the call-log rows not yet sent, then the recordings (in the background). */
    public void postCallRecord(int limit) {
        MyIntentService.postCallRecords(limit);
    }

    /**
     * The folder the phone's call recorder writes to: the one stored under 音频路径, else the
     * first of the brands' usual folders that exists (then stored); "" when none is found.
     */
    public String getRecordingPath() {
        String path = (String) SPUtils.get(this, RECORDING_PATH_KEY, "");
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        File root = Environment.getExternalStorageDirectory();
        for (String candidate : RECORDING_DIRS) {
            File dir = new File(root, candidate);
            if (dir.isDirectory()) {
                SPUtils.put(this, RECORDING_PATH_KEY, dir.getAbsolutePath());
                return dir.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * Adds the recorder's audio files that RECORDING_LOG does not hold yet (by file name). A
     * recording made before the app's first installation is kept in state 3, like its call.
     *
     * @return how many recordings were added
     */
    public int queryRecording() {
        String path = getRecordingPath();
        File[] files = TextUtils.isEmpty(path) ? null : new File(path).listFiles();
        if (files == null) {
            return 0;
        }
        DbController db = getDbController();
        long installedAt = (Long) SPUtils.get(this, "first_installation", -1L);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        int added = 0;
        for (File file : files) {
            if (!file.isFile() || !isAudio(file.getName()) || db.searchBywWhere(file.getName()) != null) {
                continue;
            }
            long created = timeOfName(file.getName());
            if (created <= 0) {
                created = file.lastModified();
            }
            int state = installedAt > 0 && created < installedAt ? 3 : 0;
            RecordingLog recording = new RecordingLog(java.util.UUID.randomUUID().toString(), file.getAbsolutePath(),
                    file.getName(), String.valueOf(file.length()), format.format(new Date(created)),
                    file.lastModified(), state, null, state, 0, null, 0);
            if (db.insert(recording) != -1) {
                added++;
            }
        }
        return added;
    }

    /** Scans the recording folder and uploads the recordings not yet sent (in the background). */
    public void postRecording(int limit) {
        MyIntentService.postRecordings(limit);
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : AUDIO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /** The time stamp in a recording's name in epoch milliseconds, or 0 when it has none. */
    private static long timeOfName(String name) {
        for (Pattern pattern : NAME_TIMES) {
            Matcher matcher = pattern.matcher(name);
            while (matcher.find()) {
                String day = matcher.group(1);
                SimpleDateFormat format = new SimpleDateFormat(
                        (day.length() == 8 ? "yyyyMMdd" : "yyMMdd") + "HHmmss", Locale.getDefault());
                format.setLenient(false);
                try {
                    return format.parse(day + matcher.group(2)).getTime();
                } catch (ParseException e) {
                    // digits that are no date (a phone number): look further
                }
            }
        }
        return 0;
    }

    /** CallLog.Calls.TYPE as the record's call type. */
    private static String callType(int type) {
        switch (type) {
            case CallLog.Calls.OUTGOING_TYPE:
                return "呼出";
            case CallLog.Calls.INCOMING_TYPE:
            case CallLog.Calls.VOICEMAIL_TYPE:
            case CallLog.Calls.ANSWERED_EXTERNALLY_TYPE:
                return "呼入";
            default:
                return "未接";
        }
    }

    /**
     * The phone-account ids of the SIM the call scope names (0 card 1, 1 card 2): its subscription
     * id and ICCID, none when the slot holds no SIM. Null, for every call, for the other scopes
     * or when the SIMs can't be read.
     */
    private Set<String> simAccounts(int type) {
        if ((type != 0 && type != 1) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return null;
        }
        try {
            SubscriptionInfo info = SubscriptionManager.from(this).getActiveSubscriptionInfoForSimSlotIndex(type);
            Set<String> ids = new HashSet<>();
            if (info != null) {
                ids.add(String.valueOf(info.getSubscriptionId()));
                if (!TextUtils.isEmpty(info.getIccId())) {
                    ids.add(info.getIccId());
                }
            }
            return ids;
        } catch (RuntimeException e) {
            Log.e(TAG, "simAccounts: " + e.getMessage());
            return null;
        }
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }
}
