/*
 * OkHttp interceptor that rewrites every outgoing request before it is sent. intercept adds a
 * close-connection header and two encrypted headers, merges the existing query parameters with
 * those returned by RequestUtils.getQueryParams, then rebuilds the URL on RetrofitClient.baseUrl()
 * while keeping the original path segments. getCommonParams feeds the merge and replaceUrl writes
 * the final URL into the request builder, so the query must be settled before replaceUrl runs.
 */
package com.teltero.api.net.http.interceptor;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.encrypt.util.APICryptoUtils;
import com.teltero.api.net.tools.AppHeaderUtil;
import com.teltero.api.net.rx.RetrofitClient;
import com.teltero.api.net.tools.RequestUtils;
import com.teltero.api.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Notice:公共Header拦截器
 *  1.请求提交前拦截
 *  2.可做域名替换,Header添加，请求内容统一处理 公共参数等
 */
public class CommonInterceptor implements Interceptor {

    @SuppressLint("NewApi")
    private Map<String, Object> getCommonParams(Request request) {
        HttpUrl httpUrl = request.url();
        // Path without its leading slash, so "/user/info" is passed to RequestUtils as
        // "user/info".
        String url = httpUrl.uri().getPath();
        if (url.startsWith("/")) {
            url = url.substring(1);
        }
        Map<String, Object> oldParams = new HashMap<>();
        Set<String> parameterNames = httpUrl.queryParameterNames();
        if (!parameterNames.isEmpty()) {  // 更新原有请求参数
            for (String itemKey : parameterNames) {
                String itemValue = httpUrl.queryParameter(itemKey);
                // A query key present without a value, as in "?flag", yields null here and throws
                // NullPointerException.
                Objects.requireNonNull(itemValue);
                oldParams.put(itemKey, itemValue);
            }
        }
        return RequestUtils.getQueryParams(url, oldParams);
    }

    /**
     * 动态替换url
     *
     */
    private void replaceUrl(Request oldReq, Request.Builder builder, HttpUrl httpUrl) {
        HttpUrl newBaseUrl = HttpUrl.parse(RetrofitClient.baseUrl());
        for (int i = 0; i <= httpUrl.pathSegments().size() - 1; i++) {
            if (newBaseUrl != null) {
                newBaseUrl = newBaseUrl.newBuilder().addPathSegment(httpUrl.pathSegments().get(i)).build();
            }
        }
        // If the base URL fails to parse, the builder keeps the original request URL, so the
        // merged query parameters are not applied.
        if (newBaseUrl != null) {
            newBaseUrl = newBaseUrl.newBuilder().encodedQuery(httpUrl.encodedQuery()).build();
            builder.method(oldReq.method(), oldReq.body()).url(newBaseUrl);
        }
    }

    /**
     * 最终处理
     */
    @SuppressLint("ObsoleteSdkInt")
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        //get old request
        Request oldReq = chain.request();
        //构建新的url
        HttpUrl.Builder urlBuilder = oldReq.url().newBuilder()
                .scheme(oldReq.url().scheme())
                .host(oldReq.url().host());

        //建新的url请求
        Request.Builder newBuilder = oldReq.newBuilder();

        // Asks the server to close the connection after each response instead of keeping it alive.
        if (Build.VERSION.SDK != null
                && Build.VERSION.SDK_INT > 13) {
            newBuilder.addHeader("Connection", "close");
        }

        //用户信息添加到请求头部
        newBuilder.addHeader("Siya-Header2", APICryptoUtils.encryptHttpHeader(SPHelper.getAccessToken(), APICryptoUtils.getRsaPublicKey()));

        // 渠道标识
        newBuilder.addHeader("Siya-Header1", APICryptoUtils.encryptHttpHeader(AppHeaderUtil.getXExchangeInfo(ApiApplication.getApp()), APICryptoUtils.getRsaPublicKey()));
        Map<String, Object> commonParamsMap = getCommonParams(oldReq);
        //请求参数的添加和替换
        for (Map.Entry<String, Object> entry : commonParamsMap.entrySet()) {
            // Keys already in the request are overwritten with setQueryParameter, which replaces
            // every value for that key, while new keys are appended; a null value throws on
            // toString.
            if (!oldReq.url().queryParameterNames().contains(entry.getKey())) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue().toString());
            } else {
                urlBuilder.setQueryParameter(entry.getKey(), entry.getValue().toString());
            }
        }
        // 使用固定域名
        replaceUrl(oldReq, newBuilder, urlBuilder.build());
        return chain.proceed(newBuilder.build());
    }
}
