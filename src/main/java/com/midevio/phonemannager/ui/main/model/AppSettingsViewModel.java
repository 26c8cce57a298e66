package com.midevio.phonemannager.ui.main.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseObserver;
import com.midevio.phonemannager.config.server.ServerManager;
import com.midevio.phonemannager.entity.CallListBean;
import com.midevio.phonemannager.entity.FollowListBean;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.mwebsocket.MessageSendUtils;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.PhoneService;
import com.midevio.phonemannager.ui.login.LoginActivity;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;
import com.midevio.phonemannager.util.event.FollowSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Settings, customers (tasks), follow-ups, knowledge base, feedback and account actions of the
 * business screens. Every action posts its reply to a LiveData; where the screens check for null,
 * a failed request posts null, otherwise a failure only shows a toast.
 * Requests carry the signed-in user as "userid" (from the stored login request) and the device as
 * "openid".
 */
public class AppSettingsViewModel extends ViewModel {
    private final String TAG = "AppSettingsViewModel";

    /**
     * Page size of the customer list. CustomerActivity's "create task for all" counts pages of 200.
     */
    private static final String TASK_PAGE_ROWS = "200";

    private final MutableLiveData<AppSetting> settingResult = new MutableLiveData<>();
    private final MutableLiveData<JsonObject> versionsResult = new MutableLiveData<>();
    private final MutableLiveData<JsonObject> testVersionsResult = new MutableLiveData<>();
    private final MutableLiveData<TaskListBean> taskListResult = new MutableLiveData<>();
    private final MutableLiveData<TaskListBean.TaskItemBean> taskAddResult = new MutableLiveData<>();
    private final MutableLiveData<TaskListBean.TaskItemBean> taskItemResult = new MutableLiveData<>();
    private final MutableLiveData<Integer> taskDelResult = new MutableLiveData<>();
    private final MutableLiveData<CallListBean> callListResult = new MutableLiveData<>();
    private final MutableLiveData<FollowListBean> followListResult = new MutableLiveData<>();
    private final MutableLiveData<JsonObject> knowledgeBaseResult = new MutableLiveData<>();
    private final MutableLiveData<String> uploadResult = new MutableLiveData<>();
    private final MutableLiveData<List<String>> uploadResultList = new MutableLiveData<>();
    private final MutableLiveData<String> valueAddedServiceResult = new MutableLiveData<>();
    private final MutableLiveData<String> changPassWordResult = new MutableLiveData<>();
    private final MutableLiveData<String> bindPhoneNumResult = new MutableLiveData<>();
    private final MutableLiveData<String> feedbackResult = new MutableLiveData<>();
    private final MutableLiveData<String> followCustomerResult = new MutableLiveData<>();
    private final MutableLiveData<String> updateCustomerResult = new MutableLiveData<>();
    private final MutableLiveData<String> addDataListResult = new MutableLiveData<>();

    private final PhoneService phoneService;

    public AppSettingsViewModel() {
        phoneService = NetWorkManager.getInstance().create(PhoneService.class);
    }

    public LiveData<AppSetting> getSettingResult() {
        return settingResult;
    }

    public LiveData<JsonObject> getVersionsResult() {
        return versionsResult;
    }

    /**
     * The newest test build, {"versions","apkUrl"}, as updateTestVersion found it.
     */
    public LiveData<JsonObject> getTestVersionsResult() {
        return testVersionsResult;
    }

    /**
     * A null value means the list request failed.
     */
    public LiveData<TaskListBean> getTaskListResult() {
        return taskListResult;
    }

    public LiveData<TaskListBean.TaskItemBean> taskAddResult() {
        return taskAddResult;
    }

    public LiveData<TaskListBean.TaskItemBean> TaskItemResult() {
        return taskItemResult;
    }

    /**
     * The position handed to del(); -10 after deleting the whole list.
     */
    public LiveData<Integer> taskDelResult() {
        return taskDelResult;
    }

    public LiveData<CallListBean> getCallListResult() {
        return callListResult;
    }

    public LiveData<FollowListBean> getFollowListResult() {
        return followListResult;
    }

    /**
     * A knowledge-base page ({"total","rows"}) or one article, depending on the last request.
     */
    public LiveData<JsonObject> getKnowledgeBaseResult() {
        return knowledgeBaseResult;
    }

    public LiveData<String> uploadResult() {
        return uploadResult;
    }

    public LiveData<List<String>> uploadResultList() {
        return uploadResultList;
    }

    public LiveData<String> ValueAddedServiceResult() {
        return valueAddedServiceResult;
    }

    public LiveData<String> ChangPassWordResult() {
        return changPassWordResult;
    }

    public LiveData<String> BindPhoneNumResult() {
        return bindPhoneNumResult;
    }

    public LiveData<String> feedbackResult() {
        return feedbackResult;
    }

    public LiveData<String> getFollowCustomerResult() {
        return followCustomerResult;
    }

    /**
     * The server's summary of an addDataList import; null when the request failed.
     */
    public LiveData<String> addDataListResult() {
        return addDataListResult;
    }

    public LiveData<String> getUpdateCustomerResult() {
        return updateCustomerResult;
    }

    // ---------------------------------------------------------------- settings / account

    /**
     * Loads the app settings and copies the tag lists, the automatic-call windows and the OCR keys
     * into MyApplication before posting them.
     */
    public void getSetting() {
        Map<String, Object> paramsMap = userParams();
        phoneService.uploadSetting(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        AppSetting appSetting;
                        try {
                            appSetting = new Gson().fromJson(jsonObject, AppSetting.class);
                        } catch (Exception e) {
                            Log.e(TAG, "getSetting parse: " + e.getMessage());
                            settingResult.setValue(null);
                            return;
                        }
                        if (appSetting != null) {
                            if (appSetting.getFollowTags() != null) {
                                MyApplication.followTagList = new ArrayList<>(appSetting.getFollowTags());
                            }
                            if (appSetting.getCallResult() != null) {
                                MyApplication.callTagList = new ArrayList<>(appSetting.getCallResult());
                            }
                            if (!TextUtils.isEmpty(appSetting.getTaskamTime())) {
                                MyApplication.taskAmTime = appSetting.getTaskamTime();
                            }
                            if (!TextUtils.isEmpty(appSetting.getTaskpmTime())) {
                                MyApplication.taskPmTime = appSetting.getTaskpmTime();
                            }
                            if (!TextUtils.isEmpty(appSetting.getOcrApiKey())) {
                                MyApplication.ocrApiKey = appSetting.getOcrApiKey();
                            }
                            if (!TextUtils.isEmpty(appSetting.getOcrSecretKey())) {
                                MyApplication.ocrSecretKey = appSetting.getOcrSecretKey();
                            }
                        }
                        settingResult.setValue(appSetting);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "getSetting onFailure: " + e.getMessage());
                        settingResult.setValue(null);
                    }
                });
    }

    /**
     * Asks for the newest app version. The reply is posted only when it carries "versions"; a
     * missing "apkUrl" falls back to the configured update URL. Nothing is posted on failure,
     * because LoginActivity reads both keys without a null check. Once the user has declined an
     * update (checkVersion false) the check is not repeated.
     */
    public void updateVersion() {
        if (!MyApplication.getInstance().checkVersion) {
            return;
        }
        phoneService.getVersion()
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JsonElement element = JsonParser.parseString(s);
                            if (!element.isJsonObject()) {
                                return;
                            }
                            JsonObject jsonObject = element.getAsJsonObject();
                            if (!jsonObject.has("versions") || jsonObject.get("versions").isJsonNull()) {
                                return;
                            }
                            JsonObject versionInfo = new JsonObject();
                            versionInfo.addProperty("versions", jsonObject.get("versions").getAsString());
                            String apkUrl = null;
                            if (jsonObject.has("apkUrl") && !jsonObject.get("apkUrl").isJsonNull()) {
                                apkUrl = jsonObject.get("apkUrl").getAsString();
                            }
                            if (TextUtils.isEmpty(apkUrl)) {
                                apkUrl = ServerManager.getInstance().getServer().getUpdateURL();
                            }
                            versionInfo.addProperty("apkUrl", apkUrl == null ? "" : apkUrl);
                            versionsResult.setValue(versionInfo);
                        } catch (Exception e) {
                            Log.e(TAG, "updateVersion parse: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "updateVersion onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * Asks for the newest test build (api/versions/testchecking), asked for by hand, so it is not
     * gated by checkVersion. The reply is read like updateVersion's; nothing is posted on failure
     * or when it carries no "versions".
     */
    public void updateTestVersion() {
        phoneService.getTestVersion()
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JsonElement element = JsonParser.parseString(s);
                            if (!element.isJsonObject()) {
                                return;
                            }
                            JsonObject jsonObject = element.getAsJsonObject();
                            if (!jsonObject.has("versions") || jsonObject.get("versions").isJsonNull()) {
                                return;
                            }
                            JsonObject versionInfo = new JsonObject();
                            versionInfo.addProperty("versions", jsonObject.get("versions").getAsString());
                            String apkUrl = null;
                            if (jsonObject.has("apkUrl") && !jsonObject.get("apkUrl").isJsonNull()) {
                                apkUrl = jsonObject.get("apkUrl").getAsString();
                            }
                            versionInfo.addProperty("apkUrl", apkUrl == null ? "" : apkUrl);
                            testVersionsResult.setValue(versionInfo);
                        } catch (Exception e) {
                            Log.e(TAG, "updateTestVersion parse: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "updateTestVersion onFailure: " + e.getMessage());
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Tells the telephony server over the websocket that this app signs out. Nothing is sent
     * without a stored login or an open socket.
     */
    public void appLogout() {
        Context context = context();
        MessageSendUtils.logoutRequest(MyApplication.getInstance().getLoginRequest(context),
                MyApplication.getInstance().getLoginAPPResponse(context),
                MyApplication.getInstance().getLoginResponse(context));
    }

    /**
     * Signs out locally: closes the websocket, forgets the stored login (SharedPreferences
     * "login_info", the login request, the websocket login and its answer) and opens the login
     * screen as a new task, so the screens behind it are closed.
     */
    public void logout() {
        Context context = context();
        if (MyApplication.getInstance().ws != null) {
            try {
                MyApplication.getInstance().ws.sendClose();
            } catch (Exception e) {
                Log.e(TAG, "logout sendClose: " + e.getMessage());
            }
        }
        MyApplication.getInstance().ws = null;

        SharedPreferences loginInfo = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        loginInfo.edit().clear().commit();
        MyApplication.getInstance().setLoginRequest(null, context);
        MyApplication.getInstance().saveWsLoginAnswer(null);
        SPUtils.put(context, "loginAppRequest", "");

        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Deletes the account on the server. The screens sign out at once without waiting for it.
     */
    public void getCanccel() {
        Map<String, Object> paramsMap = userParams();
        phoneService.uploadCanccel(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e(TAG, "getCanccel onSuccess: " + s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "getCanccel onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * Binds the account to a company. On success the stored login request takes the new company
     * id, so the home tile shows it as bound.
     */
    public void bindEnterprise(String companyId) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("comID", companyId);
        phoneService.bindEnterprise(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Context context = context();
                        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(context);
                        if (loginRequest != null) {
                            loginRequest.setCompanyID(companyId);
                            MyApplication.getInstance().setLoginRequest(loginRequest, context);
                        }
                        ToastUtils.show("绑定成功");
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    public void changPassWord(String oldPassword, String newPassword) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("oldPassword", oldPassword);
        paramsMap.put("newPassword", newPassword);
        phoneService.ChangPassWord(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        changPassWordResult.setValue(s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    public void BindPhoneNum(String phone) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("PhoneNumber", phone);
        phoneService.BindPhoneNum(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        bindPhoneNumResult.setValue(s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    public void SubmitValueAddedService(String type, String content) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("type", type);
        paramsMap.put("content", content);
        phoneService.SubmitValueAddedService(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        valueAddedServiceResult.setValue(s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    // ---------------------------------------------------------------- feedback / uploads

    /**
     * images is a comma-joined list of uploaded image URLs, or "".
     */
    public void adviseAdd(String type, String contactInformation, String content, String images) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("type", type);
        paramsMap.put("contactInformation", contactInformation);
        paramsMap.put("content", content);
        paramsMap.put("images", images == null ? "" : images);
        phoneService.adviseAdd(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        feedbackResult.setValue(s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Uploads one file and posts the URL the server gives back.
     */
    public void uploadFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.show("未找到文件");
            return;
        }
        phoneService.uploadFile(userid(), filePart("file", file))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<JsonArray>() {
                    @Override
                    public void onSuccess(JsonArray jsonArray) {
                        List<String> urls = urlsOf(jsonArray);
                        if (!urls.isEmpty()) {
                            uploadResult.setValue(urls.get(0));
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Uploads the picked images in one request and posts the URLs in upload order. Paths that no
     * longer exist are skipped; nothing is posted on failure.
     */
    public void uploadFileList(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                if (file.exists()) {
                    parts.add(filePart("file", file));
                }
            }
        }
        if (parts.isEmpty()) {
            ToastUtils.show("未找到图片文件");
            return;
        }
        phoneService.uploadFileList(userid(), parts)
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<JsonArray>() {
                    @Override
                    public void onSuccess(JsonArray jsonArray) {
                        uploadResultList.setValue(urlsOf(jsonArray));
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    // ---------------------------------------------------------------- customers (tasks)

    /**
     * One page of the customer list. Ranges are "start至end" (either side may be empty); followUp
     * is "已跟进", "未跟进" or "" for all.
     */
    public void getNewTaskList(int page, String order, String orderField, String keyword, String tagName,
                               String callResult, String followUp, String addTimeRange,
                               String followTimeRange, String callCountRange) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", TASK_PAGE_ROWS);
        paramsMap.put("order", nonNull(order));
        paramsMap.put("orderField", nonNull(orderField));
        paramsMap.put("keyword", nonNull(keyword));
        paramsMap.put("tagName", nonNull(tagName));
        paramsMap.put("callResult", nonNull(callResult));
        paramsMap.put("followUp", nonNull(followUp));
        paramsMap.put("addTimeRange", nonNull(addTimeRange));
        paramsMap.put("followTimeRange", nonNull(followTimeRange));
        paramsMap.put("callCountRange", nonNull(callCountRange));
        requestTaskList(paramsMap);
    }

    /**
     * The task list screen's variant: searches by number and lists the newest customers first.
     */
    public void getTaskList(int page, String telphone, String tagName, String callResult,
                            String followStatus, String addTimeRange, String followTimeRange) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", TASK_PAGE_ROWS);
        paramsMap.put("order", "desc");
        paramsMap.put("orderField", "addTime");
        paramsMap.put("telphone", nonNull(telphone));
        paramsMap.put("tagName", nonNull(tagName));
        paramsMap.put("callResult", nonNull(callResult));
        paramsMap.put("followUp", nonNull(followStatus));
        paramsMap.put("addTimeRange", nonNull(addTimeRange));
        paramsMap.put("followTimeRange", nonNull(followTimeRange));
        requestTaskList(paramsMap);
    }

    private void requestTaskList(Map<String, Object> paramsMap) {
        phoneService.getTaskList(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        try {
                            TaskListBean taskListBean = new Gson().fromJson(jsonObject, TaskListBean.class);
                            if (taskListBean.getRows() == null) {
                                taskListBean.setRows(new ArrayList<>());
                            }
                            taskListResult.setValue(taskListBean);
                        } catch (Exception e) {
                            Log.e(TAG, "getTaskList parse: " + e.getMessage());
                            taskListResult.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "getTaskList onFailure: " + e.getMessage());
                        taskListResult.setValue(null);
                    }
                });
    }

    public void getCustomerDetail(String id) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("id", id);
        phoneService.getTaskDetail(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        try {
                            taskItemResult.setValue(new Gson().fromJson(jsonObject, TaskListBean.TaskItemBean.class));
                        } catch (Exception e) {
                            Log.e(TAG, "getCustomerDetail parse: " + e.getMessage());
                            taskItemResult.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "getCustomerDetail onFailure: " + e.getMessage());
                        taskItemResult.setValue(null);
                    }
                });
    }

    /**
     * Saves the edited name, number and remark of a customer.
     */
    public void Update(String id, String name, String telPhone, String remark) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("id", id);
        paramsMap.put("name", nonNull(name));
        paramsMap.put("telphone", nonNull(telPhone));
        paramsMap.put("description", nonNull(remark));
        phoneService.Update(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        updateCustomerResult.setValue(s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Adds one customer and posts it for the top of the list. The server answers with the stored
     * customer as JSON text; a reply that is not a customer is replaced by one built from the
     * input.
     */
    public void addData(String phone, String name) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("telphone", nonNull(phone).trim());
        paramsMap.put("name", nonNull(name).trim());
        phoneService.addData(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        TaskListBean.TaskItemBean itemBean = null;
                        try {
                            JsonElement element = JsonParser.parseString(s);
                            if (element.isJsonObject()) {
                                itemBean = new Gson().fromJson(element, TaskListBean.TaskItemBean.class);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "addData parse: " + e.getMessage());
                        }
                        if (itemBean == null || TextUtils.isEmpty(itemBean.getTelphone())) {
                            itemBean = new TaskListBean.TaskItemBean();
                            itemBean.setId(s != null && s.trim().matches("\\d+") ? s.trim() : "0");
                            itemBean.setUserid(userid());
                            itemBean.setTelphone(nonNull(phone).trim());
                            itemBean.setName(nonNull(name).trim());
                            itemBean.setCallCount("0");
                            itemBean.setFollowCount("0");
                        }
                        ToastUtils.show("添加成功");
                        taskAddResult.setValue(itemBean);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Deletes customers by id; position comes back through taskDelResult so the screen can drop
     * the same row (-10 for the whole list).
     */
    public void del(List<String> ids, int position) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("ids", ids == null ? new ArrayList<String>() : new ArrayList<>(ids));
        phoneService.del(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("删除成功");
                        taskDelResult.setValue(position);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Deletes every customer of the user; posts -10 to taskDelResult.
     */
    public void delAll() {
        Map<String, Object> paramsMap = userParams();
        phoneService.delAll(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("删除成功");
                        taskDelResult.setValue(-10);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Acknowledges pulled temporary tasks so the server stops handing them out.
     */
    public void delTask(List<String> ids) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("ids", ids == null ? new ArrayList<String>() : new ArrayList<>(ids));
        phoneService.delTaskData(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e(TAG, "delTask onSuccess: " + s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "delTask onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * Counts one more call to the customer. The server answers with the new count, which is
     * written into the same item and posted as MessageEvent.taskItemBean so the lists holding that
     * item update its row.
     */
    public void updateCallTimes(TaskListBean.TaskItemBean itemBean) {
        if (itemBean == null || TextUtils.isEmpty(itemBean.getId())) {
            return;
        }
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("id", itemBean.getId());
        phoneService.updateCallTimes(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        String count = s == null ? "" : s.trim();
                        if (!count.matches("\\d+")) {
                            count = String.valueOf(parseInt(itemBean.getCallCount()) + 1);
                        }
                        itemBean.setCallCount(count);
                        MessageEvent event = new MessageEvent(itemBean);
                        // HomeFragment shows any event's text as the connection state while the
                        // socket is down, so the event carries the offline state text.
                        event.message = context().getString(R.string.now_logining);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "updateCallTimes onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * Imports the numbers of a text or spreadsheet file into the customer list.
     */
    public void appBatchImportByFile(File file) {
        if (file == null || !file.exists()) {
            ToastUtils.show("未找到文件");
            return;
        }
        String name = file.getName().toLowerCase();
        String type;
        if (name.endsWith("txt")) {
            type = "txt";
        } else if (name.endsWith("png") || name.endsWith("jpg")) {
            type = "image";
        } else {
            type = "excel";
        }
        RequestBody useridBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), userid());
        RequestBody typeBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), type);
        phoneService.appBatchImportByFile(useridBody, typeBody, filePart("file", file))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show(TextUtils.isEmpty(s) ? "导入成功" : s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Adds many numbers to the customer list at once (api/task/AddDataList, body "list" of
     * {telphone, dataSource}); the server skips the numbers it already has.
     */
    public void addDataList(List<String> phones, String dataSource) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String phone : phones) {
            Map<String, String> row = new HashMap<>();
            row.put("telphone", nonNull(phone).trim());
            row.put("dataSource", nonNull(dataSource));
            rows.add(row);
        }
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("list", rows);
        phoneService.addDataList(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        addDataListResult.setValue(TextUtils.isEmpty(s) ? "导入成功" : s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                        addDataListResult.setValue(null);
                    }
                });
    }

    // ---------------------------------------------------------------- calls and follow-ups

    /**
     * Call history of one number. A null value means the request failed.
     */
    public void getCallList(String telphone, int page, String order, String orderField, String rows) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("telphone", nonNull(telphone));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", nonNull(rows));
        paramsMap.put("order", nonNull(order));
        paramsMap.put("orderField", nonNull(orderField));
        phoneService.getCallList(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        try {
                            CallListBean callListBean = new Gson().fromJson(jsonObject, CallListBean.class);
                            if (callListBean.getRows() == null) {
                                callListBean.setRows(new ArrayList<>());
                            }
                            callListResult.setValue(callListBean);
                        } catch (Exception e) {
                            Log.e(TAG, "getCallList parse: " + e.getMessage());
                            callListResult.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "getCallList onFailure: " + e.getMessage());
                        callListResult.setValue(null);
                    }
                });
    }

    /**
     * Follow-up history of one number. A null value means the request failed.
     */
    public void getFollowList(String telphone, int page, String order, String orderField, String rows) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("telphone", nonNull(telphone));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", nonNull(rows));
        paramsMap.put("order", nonNull(order));
        paramsMap.put("orderField", nonNull(orderField));
        phoneService.getFollowList(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        try {
                            FollowListBean followListBean = new Gson().fromJson(jsonObject, FollowListBean.class);
                            if (followListBean.getRows() == null) {
                                followListBean.setRows(new ArrayList<>());
                            }
                            followListResult.setValue(followListBean);
                        } catch (Exception e) {
                            Log.e(TAG, "getFollowList parse: " + e.getMessage());
                            followListResult.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "getFollowList onFailure: " + e.getMessage());
                        followListResult.setValue(null);
                    }
                });
    }

    /**
     * Records a follow-up of a customer from the task and automatic-call screens. On success the
     * customer lists are told to reload through FollowSuccessEvent.
     */
    public void followTask(String id, String telphone, String tagName, String callResult, String followContent) {
        Map<String, Object> paramsMap = followParams(id, telphone, null, tagName, callResult, followContent);
        phoneService.followTask(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("跟进成功");
                        EventBus.getDefault().post(new FollowSuccessEvent());
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Records a follow-up from the follow-record detail screen; bean's id is the customer id.
     */
    public void followCustomer(FollowListBean.FollowItemBean bean, String tagName, String callResult, String followContent) {
        if (bean == null) {
            ToastUtils.show("客户信息不存在");
            return;
        }
        Map<String, Object> paramsMap = followParams(bean.getId(), bean.getTelphone(), bean.getName(),
                tagName, callResult, followContent);
        phoneService.follow(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        followCustomerResult.setValue(s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    private Map<String, Object> followParams(String id, String telphone, String name, String tagName,
                                             String callResult, String followContent) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("id", nonNull(id));
        paramsMap.put("telphone", nonNull(telphone));
        if (name != null) {
            paramsMap.put("name", name);
        }
        paramsMap.put("tagName", nonNull(tagName));
        paramsMap.put("callResult", nonNull(callResult));
        paramsMap.put("followContent", nonNull(followContent));
        return paramsMap;
    }

    // ---------------------------------------------------------------- knowledge base

    /**
     * One page of articles whose title contains title ("" for all). A null value means failure.
     */
    public void getKnowledgeBasePage(int page, int rows, String title) {
        Map<String, Object> paramsMap = userParams();
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(rows));
        paramsMap.put("title", nonNull(title));
        phoneService.getKnowledgeBasePage(jsonBody(paramsMap))
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        if (!jsonObject.has("total")) {
                            jsonObject.addProperty("total", 0);
                        }
                        if (!jsonObject.has("rows") || !jsonObject.get("rows").isJsonArray()) {
                            jsonObject.add("rows", new JsonArray());
                        }
                        knowledgeBaseResult.setValue(jsonObject);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "getKnowledgeBasePage onFailure: " + e.getMessage());
                        knowledgeBaseResult.setValue(null);
                    }
                });
    }

    public void getKnowledgeBaseById(int id) {
        phoneService.getKnowledgeBaseById(id)
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        knowledgeBaseResult.setValue(jsonObject);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "getKnowledgeBaseById onFailure: " + e.getMessage());
                        knowledgeBaseResult.setValue(null);
                    }
                });
    }

    /**
     * Marks an article as helpful. The screen has already thanked the user, so the reply is only
     * logged.
     */
    public void setKnowledgeBaseValid(int id) {
        phoneService.setKnowledgeBaseValid(id)
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e(TAG, "setKnowledgeBaseValid onSuccess: " + s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "setKnowledgeBaseValid onFailure: " + e.getMessage());
                    }
                });
    }

    public void setKnowledgeBaseInvalid(int id) {
        phoneService.setKnowledgeBaseInvalid(id)
                .compose(RxJavaHelper.observableIO2Main(context()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e(TAG, "setKnowledgeBaseInvalid onSuccess: " + s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "setKnowledgeBaseInvalid onFailure: " + e.getMessage());
                    }
                });
    }

    // ---------------------------------------------------------------- helpers

    private static Context context() {
        return MyApplication.getInstance().getContext();
    }

    /**
     * The signed-in user's id, or "" when no login is stored.
     */
    private static String userid() {
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(context());
        if (loginRequest == null || loginRequest.getUserid() == null) {
            return "";
        }
        return loginRequest.getUserid();
    }

    /**
     * A new body map holding the user ("userid") and the device ("openid").
     */
    private static Map<String, Object> userParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userid", userid());
        paramsMap.put("openid", SystemUtil.getIMEI(context()));
        return paramsMap;
    }

    private static RequestBody jsonBody(Map<String, Object> paramsMap) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(paramsMap));
    }

    private static MultipartBody.Part filePart(String partName, File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), fileBody);
    }

    /**
     * The URLs of an upload reply: plain strings, or objects carrying "url".
     */
    private static List<String> urlsOf(JsonArray jsonArray) {
        List<String> urls = new ArrayList<>();
        if (jsonArray == null) {
            return urls;
        }
        for (JsonElement element : jsonArray) {
            if (element == null || element.isJsonNull()) {
                continue;
            }
            if (element.isJsonPrimitive()) {
                urls.add(element.getAsString());
            } else if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("url") && !object.get("url").isJsonNull()) {
                    urls.add(object.get("url").getAsString());
                }
            }
        }
        return urls;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
