/*
 * Hands out Retrofit service proxies from one shared instance, building one Retrofit and OkHttp
 * client per base URL and keeping it in a map for reuse. The create without a URL picks the API
 * address from the app's current line setting on each call, so a line change affects later create
 * calls but not proxies already made. A cookie jar only applies if it is set before the first
 * client for a URL is built.
 */
package com.midevio.phonemannager.network;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.config.server.ServerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {

    private Map<String, Retrofit> retrofits = new HashMap<>();

    private static NetWorkManager mInstance;

    private NetWorkManager() {

    }

    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    private CookieJar cookieJar;

    private Retrofit buildRetrofit() {
        String url = ServerManager.getInstance().getServer().getServerAPIUrl();
        // A value of 1 selects getServerAPIUrl1, 2 selects getServerAPIUrl2, and any other value,
        // such as 0, keeps the default API URL.
        int apiLineWay = MyApplication.getInstance().getApiLineWay();
        if (apiLineWay == 1) {
            url = ServerManager.getInstance().getServer().getServerAPIUrl1();
        } else if (apiLineWay == 2) {
            url = ServerManager.getInstance().getServer().getServerAPIUrl2();
        }
        return buildRetrofit(url);
    }

    /**
     * Synchronized so two threads asking for the same new URL build only one client. Retrofit
     * rejects a base URL whose path does not end in '/', and then nothing is cached.
     */
    private synchronized Retrofit buildRetrofit(String BaseUrl) {
        Retrofit retrofit;
        if (retrofits.containsKey(BaseUrl)) {
            retrofit = retrofits.get(BaseUrl);
        } else {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.level(HttpLoggingInterceptor.Level.BASIC);
            // Read only here, so a jar set after this URL's client exists is never attached to it.
            if (cookieJar != null) {
                okHttpClientBuilder.cookieJar(cookieJar);
            }
            OkHttpClient okHttpClient = okHttpClientBuilder
                    .addInterceptor(interceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(600, TimeUnit.SECONDS)
                    .writeTimeout(600, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(BaseUrl)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(BaseUrl, retrofit);
        }
        return retrofit;
    }

    public void setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    public <T> T create(Class<T> service) {
        if (service != null) {
            // Locking on the service class only serialises calls for the same interface; the map
            // is guarded by the synchronized builder. A null service returns null rather than
            // failing.
            synchronized (service) {
                return buildRetrofit().create(service);
            }
        }
        return null;
    }

    public <T> T create(String baseUrl, Class<T> service) {
        if (service != null) {
            synchronized (service) {
                return buildRetrofit(baseUrl).create(service);
            }
        }
        return null;
    }

}
