package com.android.base.net;

import com.android.base.application.BaseApp;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the API services on Retrofit, against the "host_api" setting.
 */
public class ApiServiceManager {
    private static final ApiServiceManager INSTANCE = new ApiServiceManager();
    private Retrofit retrofit;

    public static ApiServiceManager instance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads never replace retrofit at the same time.
     */
    public synchronized <T> T getApiService(Class<T> service) {
        String host = BaseApp.instance().setting("host_api");
        // Rebuilt only when "host_api" no longer matches the base URL. A new host applies to
        // services created afterwards; services already made keep the old one.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(host)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
