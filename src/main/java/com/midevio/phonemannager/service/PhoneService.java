/*
 * Declares the Retrofit endpoints the app calls on its backend: version checks, blacklist, account
 * settings, SMS records, call tasks and follow-ups, payments, file and recording uploads, logs and
 * a knowledge base. Each method returns an RxJava Observable wrapping BaseResponse, whose payload
 * is a String, JsonObject or JsonArray depending on what the server returns. Retrofit sends the
 * HTTP request when the Observable is subscribed. Most endpoints take a RequestBody that the
 * caller builds and that is posted unchanged, so the caller decides the JSON shape. The upload
 * methods use multipart parts and query parameters instead.
 */
package com.midevio.phonemannager.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.phonemannager.data.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 封装API Service, 按模块分类
 */
public interface PhoneService {

    /**
     * Both version checks are GETs with no parameters that differ only in path, and each yields a
     * String payload.
     */
    @GET("api/versions/checking")
    Observable<BaseResponse<String>> getVersion();

    @GET("api/versions/testchecking")
    Observable<BaseResponse<String>> getTestVersion();

    @POST("api/black_list/AddData")
    Observable<BaseResponse<String>> AddBlackData(@Body RequestBody requestBody);


    @POST("api/user/changPassWord")
    Observable<BaseResponse<String>> ChangPassWord(@Body RequestBody requestBody);

    @POST("api/user/BindPhoneNum")
    Observable<BaseResponse<String>> BindPhoneNum(@Body RequestBody requestBody);

    @POST("api/user/ValueAddedService")
    Observable<BaseResponse<String>> SubmitValueAddedService(@Body RequestBody requestBody);


    @POST("api/user/BindEnterprise")
    Observable<BaseResponse<String>> bindEnterprise(@Body RequestBody requestBody);

    @POST("api/user/Cancel")
    Observable<BaseResponse<String>> uploadCanccel(@Body RequestBody requestBody);

    @POST("api/task/adviseAdd")
    Observable<BaseResponse<String>> adviseAdd(@Body RequestBody requestBody);



    /**
     * A leading slash resolves the path against the host root of the base URL and drops any path
     * segment the base URL has, unlike the relative paths above.
     */
    @POST("/api/msm/SendSuccessToRecord")
    Observable<BaseResponse<String>> SendSuccessToRecord(@Body RequestBody requestBody);


    @POST("/api/msm/GetDataAll")
    Observable<BaseResponse<JsonArray>> GetDataAll(@Body RequestBody requestBody);

    @POST("/api/msm/GetSmsTaskPageData")
    Observable<BaseResponse<JsonObject>> GetSmsTaskPageData(@Body RequestBody requestBody);

    @POST("/api/msm/SynSmsInfo")
    Observable<BaseResponse<String>> SynSmsInfo(@Body RequestBody requestBody);


    @POST("api/black_list/GetPageData")
    Observable<BaseResponse<JsonObject>> GetBlackPageData(@Body RequestBody requestBody);

    @POST("api/payPackage/getAmout")
    Observable<BaseResponse<String>> upLoadPayAmount(@Body RequestBody requestBody);

    @POST("api/taskTemporary/GetList")
    Observable<BaseResponse<JsonArray>> GetTaskList(@Body RequestBody requestBody);

    @POST("api/taskTemporary/delAll")
    Observable<BaseResponse<String>> delTaskData(@Body RequestBody requestBody);


    @POST("api/task/UpdateCallTimes")
    Observable<BaseResponse<String>> updateCallTimes(@Body RequestBody requestBody);

    @POST("api/task/GetPageData")
    Observable<BaseResponse<JsonObject>> getTaskList(@Body RequestBody requestBody);


    /**
     * This is a multipart form: userid and type are sent as named text parts, and the
     * MultipartBody.Part must carry its own form name and filename.
     */
    @POST("api/task/AppBatchImportByFile")
    @Multipart()
    Observable<BaseResponse<String>> appBatchImportByFile(@Part("userid") RequestBody userid,@Part("type") RequestBody type,
                                                        @Part MultipartBody.Part ip);


    @POST("api/task/del")
    Observable<BaseResponse<String>> del(@Body RequestBody requestBody);

    @POST("api/task/delAll")
    Observable<BaseResponse<String>> delAll(@Body RequestBody requestBody);

    @POST("api/task/AddData")
    Observable<BaseResponse<String>> addData(@Body RequestBody requestBody);

    @POST("api/task/Update")
    Observable<BaseResponse<String>> Update(@Body RequestBody requestBody);

    @POST("api/task/follow")
    Observable<BaseResponse<String>> follow(@Body RequestBody requestBody);


    @POST("api/task/AddDataList")
    Observable<BaseResponse<String>> addDataList(@Body RequestBody requestBody);


    /**
     * Posts to the same path as follow, so the two methods send identical requests.
     */
    @POST("api/task/follow")
    Observable<BaseResponse<String>> followTask(@Body RequestBody requestBody);

    @POST("api/company/getModel")
    Observable<BaseResponse<JsonObject>> getCompanyModel(@Body RequestBody requestBody);

    @POST("api/task/GetFollowPageData")
    Observable<BaseResponse<JsonObject>> getFollowList(@Body RequestBody requestBody);

    @POST("api/task/GetCallPageData")
    Observable<BaseResponse<JsonObject>> getCallList(@Body RequestBody requestBody);


    @POST("api/common/SynRecPath")
    Observable<BaseResponse<String>> synRecPath(@Body RequestBody requestBody);

    @POST
    Observable<BaseResponse<String>> uploadRecording(@Url String recPath, @Body RequestBody requestBody);

    @POST
    Observable<BaseResponse<String>> uploadCallRecord(@Url String url, @Body RequestBody requestBody);

    @POST("api/task/Detail")
    Observable<BaseResponse<JsonObject>> getTaskDetail(@Body RequestBody requestBody);

    @POST("api/call/dialout")
    Observable<BaseResponse<String>> APIDialout(@Body RequestBody requestBody);


    @POST("api/pay/preCreate")
    Observable<BaseResponse<String>> uploadPreCreate(@Body RequestBody requestBody);




    @POST("api/user/getSetting")
    Observable<BaseResponse<JsonObject>> uploadSetting(@Body RequestBody requestBody);


    /**
     * userid goes in the query string and the file goes in the multipart body, and the server
     * answers with a JsonArray.
     */
    @Multipart()
    @POST("api/common/UploadFile")
    Observable<BaseResponse<JsonArray>> uploadFile(@Query("userid") String userId, @Part MultipartBody.Part ip);


    /**
     * Posts to UploadDB with openid and userid in the query string and a single file part in the
     * body.
     */
    @Multipart()
    @POST("api/common/UploadDB")
    Observable<BaseResponse<String>> uploadDBFile(@Query("openid") String uuid,@Query("userid") String userId,@Part MultipartBody.Part ip);



    @POST("api/filePath/getFilePath")
    Observable<BaseResponse<String>> uploadFilePath(@Body RequestBody requestBody);

    @POST("api/appLog/save")
    Observable<BaseResponse<String>> uploadSaveLog(@Body RequestBody requestBody);

    @POST("/api/operationLog/AddData")
    Observable<BaseResponse<String>> addLog(@Body RequestBody requestBody);

    @POST("api/common/getRecSynTag")
    Observable<BaseResponse<String>> getRecSynTag(@Body RequestBody requestBody);

    /**
     * Uses the same endpoint as uploadFile but sends every part in the list within one request.
     */
    @Multipart()
    @POST("api/common/UploadFile")
    Observable<BaseResponse<JsonArray>> uploadFileList(@Query("userid") String userId, @Part List<MultipartBody.Part> files);


    /**
     * The caller supplies the target URL, and every identifying value goes in the query string.
     * Retrofit leaves out any query parameter whose value is null.
     */
    @Multipart()
    @POST
    Observable<BaseResponse<JsonArray>> uploadRecordingLogin(@Url String url,  @Query("action") String action,
                                                             @Query("openid") String openid,
                                                             @Query("userid") String userID,
                                                             @Query("callid") String callid,
                                                             @Query("uuid") String uuid,
                                                             @Query("recPath") String recPath,
                                                             @Query("storageTarget") String storageTarget,
                                                             @Query("qiNiuAccessKey") String qiNiuAccessKey,
                                                             @Part MultipartBody.Part ip);






    @POST("api/knowledgeBase/getKnowledgeBasePage")
    Observable<BaseResponse<JsonObject>> getKnowledgeBasePage(@Body RequestBody requestBody);

    /**
     * id is converted to text and substituted into {id}. The two setters below also carry the id
     * only in the path and post no body.
     */
    @GET("api/knowledgeBase/getKnowledgeBaseById/{id}")
    Observable<BaseResponse<JsonObject>> getKnowledgeBaseById(@Path("id")int id);

    @POST("api/knowledgeBase/SetInvalid/{id}")
    Observable<BaseResponse<String>> setKnowledgeBaseInvalid(@Path("id")int id);

    @POST("api/knowledgeBase/SetValid/{id}")
    Observable<BaseResponse<String>> setKnowledgeBaseValid(@Path("id")int id);

}
