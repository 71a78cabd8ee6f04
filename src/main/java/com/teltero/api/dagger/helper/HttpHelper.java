/*
 * Caches one Retrofit service proxy per interface class, built on first request from the Retrofit
 * that RestApi returns and reused on every later call.
 */
package com.teltero.api.dagger.helper;

import com.teltero.api.net.rx.RestApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands out the Retrofit services of the app, one instance per interface.
 */
@Singleton
public class HttpHelper {
    private final Map<Class<?>, Object> services = new HashMap<>();

    @Inject
    HttpHelper() {
    }

    /**
     * Synchronized because the cache is a plain HashMap, so two first calls for the same class
     * still share one proxy.
     */
    @SuppressWarnings("unchecked")
    public synchronized <S> S getService(Class<S> cls) {
        Object service = services.get(cls);
        if (service == null) {
            service = RestApi.getInstance().getRetrofit().create(cls);
            services.put(cls, service);
        }
        return (S) service;
    }
}
