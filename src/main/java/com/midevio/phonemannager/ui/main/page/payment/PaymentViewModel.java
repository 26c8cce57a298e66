/*
 * Talks to PhoneService for package prices and payment orders and exposes the replies as LiveData.
 * getAmount fetches one package price and keeps the last requested type and the last received
 * amount. preCreate later sends those with the current order type to create an order; its parsed
 * reply, or null on failure, goes to the order LiveData. generateOrder sends the same kind of
 * order with values from the caller instead. loadAllAmounts fires all three package requests at
 * once and emits one combined list after every one has finished.
 */
package com.midevio.phonemannager.ui.main.page.payment;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.base.BaseObserver;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.service.PhoneService;
import com.midevio.phonemannager.ui.main.model.PayBean;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PaymentViewModel extends ViewModel {
    private final String TAG = "PaymentViewModel";
    /**
     * Public mutable fields, also exposed read-only through the getters below, which the fragment
     * observes.
     */
    public MutableLiveData<PayMountResult> payMountResult = new MutableLiveData<>();
    private PhoneService mPhoneService;
    public MutableLiveData<PayMountQRCodeResult> payMountQRCodeResult = new MutableLiveData<>();
    /**
     * Package type from the latest getAmount call, set as soon as the request is sent, before its
     * reply arrives.
     */
    private String mPayType;
    /**
     * Order type sent by preCreate; changed only through setOrderType.
     */
    private String mOrderType = "ALIPAY";

    public LiveData<PayMountResult> getPayMountResultLiveData() {
        return payMountResult;
    }

    public LiveData<PayMountQRCodeResult> getPayMountQRCodeResult() {
        return payMountQRCodeResult;
    }

    public PaymentViewModel(PhoneService phoneService) {
        this.mPhoneService = phoneService;
    }

    /**
     * Receives one combined list per loadAllAmounts call.
     */
    private final MutableLiveData<List<PayBean>> allPayAmountsLiveData = new MutableLiveData<>();

    public LiveData<List<PayBean>> getAllPayAmountsLiveData() {
        return allPayAmountsLiveData;
    }

    /**
     * Latest package price in hundredths, set only by a successful getAmount reply; it stays 0
     * until one arrives, and preCreate sends whatever it holds.
     */
    private int payAmount = 0;

    /**
     * Builds the order from shared state, so it relies on getAmount having been called and
     * answered for the chosen package.
     */
    public void preCreate() {
        Map<String, String> fuiou21 = buildFuiou21();
        Gson gson = new Gson();
        String strEntity = gson.toJson(fuiou21);
        // FormBody.create resolves to the static RequestBody.create, so the body is the raw JSON
        // text with a JSON media type, not form fields.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mPhoneService.uploadPreCreate(body)
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        Log.e(TAG, "下单请求成功");
                        // A reply that parses to null posts nothing, while a failure posts null,
                        // which the fragment reads as a failed order.
                        PayMountQRCodeResult payMountQRCodeResultInfo = new Gson().fromJson(json.toString(), PayMountQRCodeResult.class);
                        if (payMountQRCodeResultInfo != null) {
                            payMountQRCodeResult.setValue(payMountQRCodeResultInfo);
                            Log.e(TAG, "二维码地址" + payMountQRCodeResultInfo.getQr_code());
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "下单请求失败");
                        payMountQRCodeResult.setValue(null);
                    }
                });
    }

    /**
     * Same request and reply handling as preCreate, but the type, amount and order type are passed
     * in and the stored state is not used; the amount string is sent as given.
     */
    public void generateOrder(String payType, String orderAmount, String orderType) {
        Map<String, String> fuiou21 = buildPayJson(payType, orderAmount, orderType);
        Gson gson = new Gson();
        String strEntity = gson.toJson(fuiou21);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mPhoneService.uploadPreCreate(body)
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        Log.e(TAG, "下单请求成功");
                        PayMountQRCodeResult payMountQRCodeResultInfo = new Gson().fromJson(json.toString(), PayMountQRCodeResult.class);
                        if (payMountQRCodeResultInfo != null) {
                            payMountQRCodeResult.setValue(payMountQRCodeResultInfo);
                            Log.e(TAG, "二维码地址" + payMountQRCodeResultInfo.getQr_code());
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "下单请求失败");
                        payMountQRCodeResult.setValue(null);
                    }
                });
    }

    /**
     * Requests one package price; a successful reply updates payAmount first and then the amount
     * LiveData.
     */
    public void getAmount(String payType) {
        Map<String, String> stringMap = new HashMap<>();
        mPayType = payType;
        stringMap.put("payType", payType);
        Gson gson = new Gson();
        String strEntity = gson.toJson(stringMap);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mPhoneService.upLoadPayAmount(body)
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        PayMountResult payMountResultInfo = new Gson().fromJson(json.toString(), PayMountResult.class);
                        // Converts the amount text to hundredths by truncating: "12.5" becomes
                        // 1250 and "9.999" becomes 999.
                        payAmount = (int) (Double.valueOf(payMountResultInfo.getAmout()) * 100);
                        payMountResult.setValue(payMountResultInfo);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "套餐请求失败");
                    }
                });
    }

    /**
     * Collects the order fields from the stored login request, SystemUtil.getIMEI, the app version
     * and this view model's state; the map keys are the field names the order endpoint receives.
     */
    private Map<String, String> buildFuiou21() {
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext());
        Map<String, String> fuiou21 = new HashMap<>();
        fuiou21.put("openid", SystemUtil.getIMEI(MyApplication.getInstance().getContext()));
        fuiou21.put("userid", loginRequest.getUserid());
        fuiou21.put("yhhAppVersion", SystemUtil.getAppVersionName(MyApplication.getInstance().getContext()));
        fuiou21.put("pay_type", mPayType);
        // Sent as a decimal string of hundredths, e.g. 1250 becomes "1250".
        fuiou21.put("order_amt", String.valueOf(payAmount));
        fuiou21.put("order_type", mOrderType);
        return fuiou21;
    }

    /**
     * Same fields as buildFuiou21, with the last three taken from the arguments.
     */
    private Map<String, String> buildPayJson(String payType, String orderAmount, String orderType) {
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext());
        Map<String, String> fuiou21 = new HashMap<>();
        fuiou21.put("openid", SystemUtil.getIMEI(MyApplication.getInstance().getContext()));
        fuiou21.put("userid", loginRequest.getUserid());
        fuiou21.put("yhhAppVersion", SystemUtil.getAppVersionName(MyApplication.getInstance().getContext()));
        fuiou21.put("pay_type", payType);
        fuiou21.put("order_amt", orderAmount);
        fuiou21.put("order_type", orderType);
        return fuiou21;
    }

    public void setOrderType(String mOrderType) {
        this.mOrderType = mOrderType;
    }

    /**
     * Fires the three price requests without waiting for one another. Each reply writes to its own
     * slot, so the final list keeps month, quarter, year order whichever reply lands first.
     */
    public void loadAllAmounts() {
        PayBean[] payBeansArray = new PayBean[3]; // Index 0:月, 1:季, 2:年
        // A one-element array, so the anonymous observers can decrement a shared count; the list
        // is emitted when the count reaches 0.
        int[] completedCountRef = {3}; // 初始为3个请求

        // 开始并行请求
        performGetAmount("month", 0, payBeansArray, completedCountRef);
        performGetAmount("quarter", 1, payBeansArray, completedCountRef);
        performGetAmount("year", 2, payBeansArray, completedCountRef);
    }

    /**
     * Fetches one package price into PayBeanArray[resultIndex] and counts down completedRef;
     * whichever request finishes last builds and emits the list.
     */
    private void performGetAmount(String payType, int resultIndex, PayBean[] PayBeanArray, int[] completedRef) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("payType", payType);
        Gson gson = new Gson();
        String strEntity = gson.toJson(stringMap);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        mPhoneService.upLoadPayAmount(body)
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // Reuses the Gson instance created for the request body.
                            PayMountResult result = gson.fromJson(json, PayMountResult.class);

                            // A missing reply or amount leaves this slot null, and the merge below
                            // drops it.
                            if (result != null && result.getAmout() != null) {
                                PayBean PayBean = new PayBean();

                                PayBean.setType(payType);
                                PayBean.setCurrentAmount(result.getAmout());

                                PayBeanArray[resultIndex] = PayBean;
                                Log.d(TAG, "Amount for " + payType + " fetched and set at index " + resultIndex + ": " + result.getAmout());
                            } else {
                                Log.w(TAG, "Null amount for " + payType + " at index " + resultIndex);
                            }
                        } catch (JsonSyntaxException | NumberFormatException e) {
                            Log.e(TAG, "Parse error for " + payType + " at index " + resultIndex, e);
                        } finally {
                            // Placed in finally so that a null amount or a parse error still
                            // counts as finished; otherwise the count would never reach 0 and no
                            // list would be emitted.
                            completedRef[0]--;
                            if (completedRef[0] == 0) {
                                // 所有请求完成，合并并发射数据
                                List<PayBean> allAmounts = new ArrayList<>();
                                for (PayBean amount : PayBeanArray) {
                                    if (amount != null) allAmounts.add(amount); // 过滤潜在null
                                }
                                allPayAmountsLiveData.setValue(allAmounts);
                                Log.d(TAG, "All amounts loaded: " + allAmounts.size() + " items");
                            }
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        Log.e(TAG, "Amount request failure for " + payType + " at index " + resultIndex, e);
                        // Failures count down too, so the list is still emitted once the other
                        // requests finish, holding only the successful slots.
                        completedRef[0]--;
                        if (completedRef[0] == 0) {
                            // 即使部分失败，也合并成功的数据发射
                            List<PayBean> allAmounts = new ArrayList<>();
                            for (PayBean amount : PayBeanArray) {
                                if (amount != null) allAmounts.add(amount);
                            }
                            allPayAmountsLiveData.setValue(allAmounts);
                            Log.d(TAG, "Partial load: " + allAmounts.size() + " items (some failed)");
                        }
                    }
                });
    }
}
