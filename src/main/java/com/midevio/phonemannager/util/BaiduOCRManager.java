/*
 * Runs text recognition on images through a remote OCR service and picks mobile numbers out of the
 * recognized text. Every network step runs on one single-thread executor. The constructor queues a
 * token fetch first, so recognition tasks queued later run after it, one at a time. Each task
 * makes sure a token exists, sends the image as base64 in a form field, parses the JSON reply and
 * reports to the caller's callback on that background thread. Call release when finished.
 */
package com.midevio.phonemannager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 百度OCR管理类
 */
public class BaiduOCRManager {
    private static final String TAG = "BaiduOCRManager";
    // Both URLs come from res/values/server.xml, so the app can be pointed at another OCR server.
    private final String TOKEN_URL;
    private final String OCR_URL;

    /**
     * Set only by a successful fetch and never cleared here. While it is null or empty, each
     * recognition first tries to fetch it.
     */
    private String accessToken;
    private final OkHttpClient client;
    private final ExecutorService executorService;
    /**
     * Blocks a nested fetch while one is running. It is reset in the finally block, so a failed
     * fetch does not block later attempts.
     */
    private boolean isInitializingToken = false;

    /**
     * Both methods are called on the executor thread, not the main thread, so an implementation
     * that touches views must post to the UI thread itself.
     */
    public interface OCRCallback {
        void onSuccess(String result);
        void onError(String error);
    }

    public BaiduOCRManager(Context context) {
        this.TOKEN_URL = context.getString(R.string.ocr_token_url);
        this.OCR_URL = context.getString(R.string.ocr_api_url);
        this.client = new OkHttpClient();
        this.executorService = Executors.newSingleThreadExecutor();
        initTokenAsync();
    }

    /**
     * 异步初始化Token
     */
    private void initTokenAsync() {
        executorService.execute(this::getAccessTokenInternal);
    }

    /**
     * 获取访问令牌（内部方法）
     */
    private synchronized void getAccessTokenInternal() {
        if (isInitializingToken) return;
        isInitializingToken = true;

        try {
            String param = "grant_type=client_credentials" +
                    "&client_id=" + MyApplication.ocrApiKey +
                    "&client_secret=" + MyApplication.ocrSecretKey;

            String response = HttpUtil.postGeneralUrl(TOKEN_URL, "application/x-www-form-urlencoded", param, "UTF-8");

            // Failures here are only logged and the token stays unset. ensureTokenAvailable
            // decides later whether to give up.
            if (response != null && !response.isEmpty()) {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("access_token")) {
                    accessToken = jsonObject.getString("access_token");
                    Log.d(TAG, "OCR Token获取成功");
                } else if (jsonObject.has("error")) {
                    String error = jsonObject.getString("error");
                    String desc = jsonObject.optString("error_description", "");
                    Log.e(TAG, "Token获取失败: " + error + " - " + desc);
                }
            } else {
                Log.e(TAG, "获取Token失败: 响应为空");
            }
        } catch (Exception e) {
            Log.e(TAG, "获取Token异常: " + e.getMessage());
        } finally {
            isInitializingToken = false;
        }
    }

    /**
     * 识别图片中的文字（Bitmap）
     *
     * @param bitmap   要识别的图片
     * @param callback 回调
     */
    public void recognizeText(Bitmap bitmap, OCRCallback callback) {
        executorService.execute(() -> {
            try {
                // 确保Token可用
                ensureTokenAvailable();

                // 将Bitmap转换为base64
                byte[] bitmapData = bitmapToByteArrayPNG(bitmap);
                // NO_WRAP keeps the base64 on one line. URL encoding is still needed because
                // base64 can contain '+', '/' and '=', which have meaning in a form body.
                String imgBase64 = Base64.encodeToString(bitmapData, Base64.NO_WRAP);
                String param = "image=" + URLEncoder.encode(imgBase64, "UTF-8");

                // 调用OCR API
                String response = HttpUtil.post(OCR_URL, accessToken, param);
                // A service error or a reply that is not JSON throws here and goes to onError. An
                // empty result still goes to onSuccess.
                String result = parseOCRResult(response);

                if (callback != null) {
                    callback.onSuccess(result);
                }
            } catch (Exception e) {
                Log.e(TAG, "识别失败: " + e.getMessage());
                if (callback != null) {
                    callback.onError("识别失败: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 识别图片中的文字（文件路径）
     *
     * @param imagePath 图片文件路径
     * @param callback  回调
     */
    public void recognizeTextFromFile(String imagePath, OCRCallback callback) {
        executorService.execute(() -> {
            try {
                ensureTokenAvailable();

                // 读取文件并转换为base64
                byte[] imgData = FileUtils.readFileByBytes(imagePath);
                // The file bytes are sent as they are, without the PNG re-encoding used on the
                // Bitmap path.
                String imgBase64 = Base64.encodeToString(imgData, Base64.NO_WRAP);
                String param = "image=" + URLEncoder.encode(imgBase64, "UTF-8");

                String response = HttpUtil.post(OCR_URL, accessToken, param);
                String result = parseOCRResult(response);

                if (callback != null) {
                    callback.onSuccess(result);
                }
            } catch (Exception e) {
                Log.e(TAG, "识别失败: " + e.getMessage());
                if (callback != null) {
                    callback.onError("识别失败: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 确保Token可用
     */
    private synchronized void ensureTokenAvailable() throws Exception {
        // Holds this object's lock for the whole wait. With no token it makes up to three fetch
        // attempts, each followed by a one-second pause before the next check. If all three fail,
        // the task's callback gets onError with 识别失败: OCR服务初始化失败 after about three seconds plus
        // request time.
        if (accessToken == null || accessToken.isEmpty()) {
            // Token不可用，尝试重新获取
            int retryCount = 0;
            while ((accessToken == null || accessToken.isEmpty()) && retryCount < 3) {
                if (!isInitializingToken) {
                    getAccessTokenInternal();
                }
                try {
                    Thread.sleep(1000); // 等待1秒
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                retryCount++;
            }

            if (accessToken == null || accessToken.isEmpty()) {
                throw new Exception("OCR服务初始化失败");
            }
        }
    }

    /**
     * 解析OCR结果
     */
    private String parseOCRResult(String jsonResult) throws Exception {
        try {
            Log.d(TAG,"识别结果： " + jsonResult);
            JSONObject json = new JSONObject(jsonResult);

            // 检查是否有错误
            if (json.has("error_msg")) {
                String error = json.getString("error_msg");
                int errorCode = json.optInt("error_code", 0);
                // The catch at the end of this method wraps this exception again, so onError
                // receives 识别失败: 解析识别结果失败: OCR识别错误 (N): followed by the service message.
                throw new Exception("OCR识别错误 (" + errorCode + "): " + error);
            }

            // Phone numbers take priority: when at least one is found, only the numbers are
            // returned, one per line, and the rest of the text is dropped.
            StringBuilder phoneNumbers = new StringBuilder();
            StringBuilder allText = new StringBuilder(); // 存储全部文本

            if (json.has("words_result")) {
                JSONArray words = json.getJSONArray("words_result");
                Log.d(TAG, "识别到 " + words.length() + " 个文本块");

                for (int i = 0; i < words.length(); i++) {
                    JSONObject item = words.getJSONObject(i);
                    String text = item.getString("words");
                    allText.append(text).append("\n");

                    // 提取手机号（11位数字）
                    if (text.matches(".*\\d.*")) { // 包含数字
                        // A leading 86 and hyphens or spaces inside a number are allowed and removed
                        // from each match. For example, "+86 138-1234-5678" becomes "13812345678".
                        // 匹配11位手机号
                        Pattern pattern = Pattern.compile("(?<!\\d)(?:86)?(1[3-9]\\d(?:[- ]?\\d{4}){2})(?!\\d)");
                        // The lookarounds stop a match inside a longer run of digits, so a run of
                        // 12 digits gives nothing. The second digit must be 3 to 9, so 12345678901
                        // is rejected. A number that appears twice is listed twice.
                        Matcher matcher = pattern.matcher(text);
                        while (matcher.find()) {
                            String phone = matcher.group(1).replaceAll("[^0-9]", "");
                            phoneNumbers.append(phone).append("\n");
                            Log.d(TAG, "匹配到的手机号: " + phone);
                        }
                    }
                }
            }

            String result = phoneNumbers.toString().trim();
            // 如果没有提取到手机号，返回全部文本
            if (result.isEmpty()) {
                // If the reply had no words_result, this is an empty string.
                result = allText.toString().trim();
                Log.d(TAG, "未检测到电话号码，返回全部文本");
            }

            return result;

        } catch (Exception e) {
            Log.e(TAG, "解析OCR结果异常: " + e.getMessage());
            throw new Exception("解析识别结果失败: " + e.getMessage());
        }
    }

    /**
     * 将Bitmap转换为字节数组
     */
    public static byte[] bitmapToByteArrayPNG(Bitmap bitmap) {
        // 实例化字节数组输出流
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // 压缩位图
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // 创建字节数组
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // The bytes come from re-encoding the bitmap as PNG. PNG is lossless, so the quality of
        // 100 passed to compress has no effect.
        try {
            // 关闭流
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 返回字节数组
        return bytes;
    }

    public void release() {
        // Tasks already queued still finish. A later recognize call throws
        // RejectedExecutionException on the caller's thread and does not reach its callback.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }
}
