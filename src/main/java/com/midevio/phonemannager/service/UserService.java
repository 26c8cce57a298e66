/*
 * Declares the Retrofit account endpoints: login, silent login, SMS sending, registration,
 * password reset and user lookup by code or by scan. Every method posts a RequestBody built by the
 * caller and returns an RxJava Observable of BaseResponse. The payload is a JsonObject, except for
 * leadLogin and sendSms, which return a String.
 */
package com.midevio.phonemannager.service;

import com.google.gson.JsonObject;
import com.midevio.phonemannager.data.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *用户后台接口操作
 */
public interface UserService {

    @POST("api/user/Login")
    Observable<BaseResponse<JsonObject>> login(@Body RequestBody requestBody);


    /**
     * The leading slash resolves against the host root of the base URL rather than its path.
     */
    @POST("/api/JingXianSuo/login")
    Observable<BaseResponse<String>> leadLogin(@Body RequestBody requestBody);


    @POST("api/user/SilentLogin")
    Observable<BaseResponse<JsonObject>> silentlogin(@Body RequestBody requestBody);


    /**
     * 发送短信
     *
     * @param requestBody body
     * @return Sms
     */
    @POST("api/msm/SendSms")
    Observable<BaseResponse<String>> sendSms(@Body RequestBody requestBody);


    @POST("api/user/userRegister")
    Observable<BaseResponse<JsonObject>> register(@Body RequestBody requestBody);


    @POST("api/user/ForgetPassword")
    Observable<BaseResponse<JsonObject>> changePassword(@Body RequestBody requestBody);


    @POST("api/corpauth/GetUserInfoByCode")
    Observable<BaseResponse<JsonObject>> GetUserInfoByCode(@Body RequestBody requestBody);

    @POST("api/corpauth/GetUserInfoByScan")
    Observable<BaseResponse<JsonObject>> GetUserInfoByScan(@Body RequestBody requestBody);

}
