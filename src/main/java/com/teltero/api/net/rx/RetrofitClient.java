/*
 * Lazily builds one Retrofit per client instance, with 30-second connect, read and write timeouts,
 * Gson conversion and RxJava2 call adapters. The subclass configures the OkHttp builder before it
 * is built. Because create goes through getRetrofit, the first service creation triggers the
 * build.
 */
package com.teltero.api.net.rx;

import com.teltero.api.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit once; subclasses add their interceptors in handlerBuilder.
 * The base URL is read from the system property {@value #BASE_URL_PROPERTY}, else BuildConfig.BASE_URL.
 */
public abstract class RetrofitClient {
    public static final String BASE_URL_PROPERTY = "teltero.api.base.url";

    private Retrofit retrofit;

    protected abstract void handlerBuilder(OkHttpClient.Builder builder);

    /**
     * When the system property is set, it wins over the build-time value.
     */
    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL);
    }

    public <S> S create(Class<S> service) {
        return getRetrofit().create(service);
    }

    /**
     * Synchronized so that concurrent first calls build only one Retrofit; the base URL is fixed
     * at that first build.
     */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            // Runs after the defaults, so a subclass can override the timeouts or add
            // interceptors; it is called once, on the first build.
            handlerBuilder(builder);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
