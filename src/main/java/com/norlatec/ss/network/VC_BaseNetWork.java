package com.norlatec.ss.network;

import com.norlatec.ss.geturl.VC_UrlValueUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services on the address that VC_UrlValueUtils holds when first asked.
 */
public class VC_BaseNetWork {
    private static final VC_BaseNetWork INSTANCE = new VC_BaseNetWork();
    private Retrofit retrofit;

    public static VC_BaseNetWork getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(VC_UrlValueUtils.getApiUrl())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * Drops the services, so the next one is built on the current address.
     */
    public synchronized void destroyApi() {
        retrofit = null;
    }
}
