/*
 * Process-wide Retrofit client whose OkHttp builder runs every request through CommonInterceptor
 * and then a logger, so each call gets the common headers, parameters and base URL.
 */
package com.teltero.api.net.rx;

import okhttp3.logging.HttpLoggingInterceptor;

import com.teltero.api.net.http.interceptor.CommonInterceptor;

import okhttp3.OkHttpClient;

public class RestApi extends RetrofitClient {

    private static class SingletonHolder {
        /**
         * Created when the holder class is first initialised, which happens on the first
         * getInstance call; the JVM runs that initialisation only once.
         */
        private static final RestApi INSTANCE = new RestApi();
        private SingletonHolder(){
            throw new UnsupportedOperationException("u can't instantiate SingletonHolder...");
        }
    }
    public static synchronized RestApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected void handlerBuilder(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor networkInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines.
        networkInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Added before the logger, so the logged request already carries the rewritten URL.
        builder.addInterceptor(new CommonInterceptor())
                .addInterceptor(networkInterceptor);
    }
}
