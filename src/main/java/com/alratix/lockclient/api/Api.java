package com.alratix.lockclient.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService for a host type: Retrofit over OkHttp, Gson for the bodies and RxJava
 * Observables for the calls. One service is kept per server address.
 */
public class Api {
    private static final Map<String, ApiService> services = new HashMap<>();

    public static synchronized ApiService getDefault(int hostType) {
        String host = ApiConstants.getHost(hostType);
        ApiService service = services.get(host);
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(host, service);
        }
        return service;
    }
}
