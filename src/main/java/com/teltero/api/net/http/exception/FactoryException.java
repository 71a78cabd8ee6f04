/*
 * Maps any throwable from a request to an ApiException whose code names the kind of failure, and
 * logs it when logging is on. An ApiException passes through unchanged. HTTP, timeout,
 * refused-connection and unknown-host failures get the shared network error text from
 * AppHeaderUtil, while JSON and other failures keep the original exception message.
 */
package com.teltero.api.net.http.exception;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.teltero.api.BuildConfig;
import com.teltero.api.net.tools.AppHeaderUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns the exceptions of a request into ApiExceptions with an error code.
 */
public class FactoryException {
    public static final String HTTP_ERROR = "HTTP_ERROR";
    public static final String CONNECT_ERROR = "CONNECT_ERROR";
    public static final String TIMEOUT_ERROR = "TIMEOUT_ERROR";
    public static final String UNKNOWN_HOST_ERROR = "UNKNOWN_HOST_ERROR";
    public static final String JSON_ERROR = "JSON_ERROR";
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";

    /**
     * False until initLogConfig runs, so nothing is logged before then.
     */
    private static boolean logEnabled;

    /**
     * Logging of request failures is on only in debug builds.
     */
    public static void initLogConfig(Context context) {
        logEnabled = BuildConfig.ISDEBUG;
    }

    public static ApiException analysisException(Throwable e) {
        ApiException apiException;
        // Checks are instanceof tests in this order, so a subclass takes the first branch it
        // matches.
        if (e instanceof ApiException) {
            apiException = (ApiException) e;
        } else if (e instanceof HttpException) {
            // The HTTP status is appended to the code, so a 404 gives HTTP_ERROR404.
            apiException = new ApiException(HTTP_ERROR + ((HttpException) e).code(), AppHeaderUtil.getNetErr());
        } else if (e instanceof SocketTimeoutException) {
            apiException = new ApiException(TIMEOUT_ERROR, AppHeaderUtil.getNetErr());
        } else if (e instanceof ConnectException) {
            apiException = new ApiException(CONNECT_ERROR, AppHeaderUtil.getNetErr());
        } else if (e instanceof UnknownHostException) {
            apiException = new ApiException(UNKNOWN_HOST_ERROR, AppHeaderUtil.getNetErr());
        } else if (e instanceof JsonParseException) {
            // String.valueOf turns a null message into the text "null" instead of passing null on.
            apiException = new ApiException(JSON_ERROR, String.valueOf(e.getMessage()));
        } else {
            apiException = new ApiException(UNKNOWN_ERROR, String.valueOf(e.getMessage()));
        }
        if (logEnabled) {
            // The original throwable is logged with the mapped code as the message, so the full
            // stack trace is kept.
            Log.e("FactoryException", apiException.getCode(), e);
        }
        return apiException;
    }
}
