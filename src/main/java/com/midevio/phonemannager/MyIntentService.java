package com.midevio.phonemannager;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.midevio.phonemannager.base.BaseObserver;
import com.midevio.phonemannager.dao.entity.BlackList;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.OperationLog;
import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.dao.entity.RecordingLog;
import com.midevio.phonemannager.data.BaseResponse;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.PhoneService;
import com.midevio.phonemannager.ui.main.placeholder.CallPlaceholderContent;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Background work that screens hand over: blacklisting a number, the operation log, and sending
 * call records to the server.
 */
public class MyIntentService {
    private static final String TAG = "MyIntentService";
    private static MyIntentService instance;

    /** Re-created by the login screen when the API line changes. */
    public static PhoneService phoneService;

    public static MyIntentService getInstance() {
        if (instance == null) {
            synchronized (MyIntentService.class) {
                if (instance == null) {
                    instance = new MyIntentService();
                }
            }
        }
        return instance;
    }

    static PhoneService service() {
        if (phoneService == null) {
            phoneService = NetWorkManager.getInstance().create(PhoneService.class);
        }
        return phoneService;
    }

    static Map<String, Object> userParams() {
        Context context = MyApplication.getInstance().getContext();
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(context);
        Map<String, Object> params = new HashMap<>();
        params.put("userid", loginRequest == null ? "" : loginRequest.getUserid());
        params.put("openid", SystemUtil.getIMEI(context));
        return params;
    }

    static RequestBody jsonBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Blacklists a number on the server and in the local black_list that dialing checks. */
    public void AddBlackData(String telphone) {
        Context context = MyApplication.getInstance().getContext();
        DbController db = DbController.getInstance(context);
        if (!db.BlackExsistTel(telphone)) {
            BlackList blackList = new BlackList();
            blackList.setTargetValue(telphone);
            blackList.setAddTime(now());
            db.insert(blackList);
        }
        Map<String, Object> params = userParams();
        params.put("telphone", telphone);
        send(service().AddBlackData(jsonBody(params)), "已加入黑名单");
    }

    /** Writes an operation to the local log and reports it to the server. */
    public void AddOpLogData(String module, String content) {
        Context context = MyApplication.getInstance().getContext();
        OperationLog log = new OperationLog(UUID.randomUUID().toString(), module, content, now());
        DbController.getInstance(context).insertLog(log);
        Map<String, Object> params = userParams();
        params.put("module", module);
        params.put("content", content);
        params.put("createDate", log.getCreateDate());
        send(service().addLog(jsonBody(params)), null);
    }

    /**
     * Sends one call record again to the login data's callLogPostUrl. The record's callCommit
     * becomes 2 (uploaded) or 1 (failed), and the result comes back as a MessageEvent with the
     * record and its row's position, which CallFragment.handMsg reads. The upload switch does not
     * apply: the user asked for it.
     */
    public static void sendCallRecord(int position, PhoneLog log, Context context) {
        String url = callLogPostUrl();
        if (log == null || TextUtils.isEmpty(url)) {
            ToastUtils.show("未配置通话记录上传地址");
            return;
        }
        service().uploadCallRecord(url, callRecordBody(log))
                .compose(RxJavaHelper.observableIO2Main(context))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        setCallCommit(log, 2);
                        EventBus.getDefault().post(new MessageEvent(log, position));
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "sendCallRecord: " + e.getMessage());
                        setCallCommit(log, 1);
                        EventBus.getDefault().post(new MessageEvent(log, position));
                    }
                });
    }

    /** The call-log and recording uploads run here, one after another, off the main thread. */
    private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "uploads");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Uploads up to limit call records not yet uploaded (callCommit 0, or 1 after a failed try:
     * those are tried again), newest first, then the recordings. Each record ends in state 2 or 1;
     * a record shown in the call list has its row updated through a MessageEvent. Nothing is sent
     * while the upload switch is off (UPLOAD_CALL_FLAG 1) or the login data has no
     * callLogPostUrl.
     */
    static void postCallRecords(int limit) {
        UPLOADS.execute(() -> {
            if (MyApplication.getInstance().getUploadCallFlag() == 1) {
                return;
            }
            String url = callLogPostUrl();
            if (!TextUtils.isEmpty(url)) {
                List<PhoneLog> logs = DbController.getInstance(MyApplication.getInstance()).searchUnSynPhoneLog(limit);
                if (logs != null) {
                    for (PhoneLog log : logs) {
                        boolean ok = succeeded(service().uploadCallRecord(url, callRecordBody(log)));
                        setCallCommit(log, ok ? 2 : 1);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            int position = CallPlaceholderContent.getInstance().indexOf(log.getUuid());
                            if (position != -1) {
                                EventBus.getDefault().post(new MessageEvent(log, position));
                            }
                        });
                    }
                }
            }
            uploadRecordings(limit);
        });
    }

    /** Scans the recording folder and uploads the recordings not yet sent, off the main thread. */
    static void postRecordings(int limit) {
        UPLOADS.execute(() -> {
            if (MyApplication.getInstance().getUploadCallFlag() != 1) {
                uploadRecordings(limit);
            }
        });
    }

    /**
     * The recordings, in two steps as RECORDING_LOG keeps them. First the records (recordingCommit)
     * go to the login data's recordLogPostUrl as JSON; without that URL they count as sent. Then
     * the files of sent records (phoneFileCommit) go to recordPostUrl, the least-tried first, each
     * with the call it belongs to (callid, matched by number or name and time); the fileUplocads*
     * keys tell FileUploadActivity which file is on its way. A failed file counts a try and stays
     * pending; a file no longer on the phone loses its row. Each changed recording is posted as a
     * MessageEvent for the recordings list.
     */
    private static void uploadRecordings(int limit) {
        MyApplication app = MyApplication.getInstance();
        DbController db = DbController.getInstance(app);
        app.queryRecording();
        LoginRequest login = app.getLoginRequest(app);
        if (login == null) {
            return;
        }
        String logUrl = login.getRecordLogPostUrl();
        List<RecordingLog> records = db.searchUnSynRecordingLog(limit);
        if (records != null) {
            for (RecordingLog recording : records) {
                boolean ok = TextUtils.isEmpty(logUrl)
                        || succeeded(service().uploadRecording(logUrl, jsonBody(recordingParams(recording, login))));
                recording.setRecordingCommit(ok ? 2 : 1);
                db.updateRECORDING_COMMIT(recording);
                postRecording(recording);
            }
        }
        String fileUrl = login.getRecordPostUrl();
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        Set<String> tried = new HashSet<>();
        for (int i = 0; i < limit; i++) {
            RecordingLog recording = db.searchUnFileCommitRecordingLog();
            if (recording == null || !tried.add(recording.getUuid())) {
                break;
            }
            File file = new File(recording.getPhoneFilePath() == null ? "" : recording.getPhoneFilePath());
            if (!file.isFile()) {
                db.delete(recording);
                continue;
            }
            SPUtils.put(app, "fileUplocadsStatus", 1);
            SPUtils.put(app, "fileUplocadsFileName", file.getName());
            SPUtils.put(app, "fileUplocadsFileSize", String.valueOf(file.length()));
            SPUtils.put(app, "fileUplocadsTime", now());
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            boolean ok = succeeded(service().uploadRecordingLogin(fileUrl, "uploadRecording",
                    SystemUtil.getIMEI(app), login.getUserid(), callIdOf(db, recording), recording.getUuid(),
                    recording.getPhoneFilePath(), null, null, part));
            if (ok) {
                recording.setPhoneFileCommit(2);
                recording.setPhoneFileDate(now());
                db.update(recording);
            } else {
                recording.setPhoneFileCommit(1);
                db.updatePHONE_FILE_COMMIT(recording);
                db.updateRecordingLogCommitCount(recording.getUuid());
            }
            postRecording(recording);
        }
        SPUtils.put(app, "fileUplocadsStatus", 0);
    }

    static String callLogPostUrl() {
        LoginRequest login = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance());
        return login == null ? null : login.getCallLogPostUrl();
    }

    /** The record as it is stored (the CallRecord JSON), sent as the request body. */
    private static RequestBody callRecordBody(PhoneLog log) {
        String json = log.getJsonContent();
        if (TextUtils.isEmpty(json)) {
            Map<String, Object> params = userParams();
            params.put("CallerID", log.getPhoneNumber());
            params.put("calllogid", log.getCalllogid());
            params.put("StartTime", log.getStartTime());
            params.put("EndTime", log.getEndTime());
            params.put("CallType", log.getCallType());
            params.put("callDuration", String.valueOf(log.getCallDuration()));
            json = new Gson().toJson(params);
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    private static Map<String, Object> recordingParams(RecordingLog recording, LoginRequest login) {
        Map<String, Object> params = userParams();
        params.put("UserId", login.getUserid());
        params.put("CompanyID", login.getCompanyID());
        params.put("uuid", recording.getUuid());
        params.put("callid", callIdOf(DbController.getInstance(MyApplication.getInstance()), recording));
        params.put("phoneFileName", recording.getPhoneFileName());
        params.put("phoneFilePath", recording.getPhoneFilePath());
        params.put("phoneFileSize", recording.getPhoneFileSize());
        params.put("phoneFileCreateDate", recording.getPhoneFileCreateDate());
        return params;
    }

    /** The system call-log id of the call the recording belongs to, "" when none matches. */
    private static String callIdOf(DbController db, RecordingLog recording) {
        Cursor cursor = null;
        try {
            cursor = db.executeRawQueryByUUID(recording.getUuid());
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "callIdOf: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    private static void setCallCommit(PhoneLog log, int state) {
        log.setCallCommit(state);
        log.setCallCommitDate(now());
        DbController.getInstance(MyApplication.getInstance()).update(log);
    }

    private static void postRecording(RecordingLog recording) {
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new MessageEvent(recording, -1)));
    }

    /** Sends the request on this thread; true when the server answered code 0 with data. */
    private static boolean succeeded(Observable<? extends BaseResponse<?>> call) {
        try {
            BaseResponse<?> response = call.blockingFirst();
            return response != null && response.code == 0 && response.data != null;
        } catch (RuntimeException e) {
            Log.e(TAG, "upload failed: " + e.getMessage());
            return false;
        }
    }

    private static void send(Observable<com.midevio.phonemannager.data.BaseResponse<String>> call, String okText) {
        call.compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (okText != null) {
                            ToastUtils.show(okText);
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "onFailure: " + e.getMessage());
                    }
                });
    }
}
