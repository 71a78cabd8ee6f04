/*
 * Unchecked exception for errors reported by the server, carrying the server's error code, a flag
 * telling callers whether to show a toast, and optional extra text that can be attached after
 * construction.
 */
package com.teltero.api.net.http.exception;

/**
 * 功能：服务器返回的错误定义
 */
public class ServerException extends RuntimeException {

    private final String code;
    /**
     * Only mutable field; it stays null until setExtra is called.
     */
    private String extra;
    private final Boolean needToast;

    public ServerException(String code, String resultMsg, Boolean needToast) {
        super(resultMsg);
        this.code = code;
        this.needToast = needToast;
    }

    public ServerException(String code, Throwable throwable, Boolean needToast) {
        super(throwable);
        this.code = code;
        this.needToast = needToast;
    }

    public String getCode() {
        return code;
    }

    public String getExtra() {
        return extra;
    }

    public Boolean getNeedToast() {
        return needToast;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
