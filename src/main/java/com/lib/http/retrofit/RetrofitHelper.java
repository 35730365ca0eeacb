package com.lib.http.retrofit;

import com.lib.http.manager.HttpManager;
import com.lib.http.okhttp.interceptor.ConvertInterceptor;
import com.lib.http.okhttp.interceptor.MockInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, built on first use from HttpManager's base URL: JSON through
 * Gson, calls as RxJava2 Observables, OkHttp with the project's interceptors.
 */
public class RetrofitHelper {

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new ConvertInterceptor());
            if (HttpManager.isMockData()) {
                // Added after ConvertInterceptor, so the mocked body is converted like a real one.
                builder.addInterceptor(new MockInterceptor());
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(HttpManager.getBaseUrl())
                    .client(builder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
