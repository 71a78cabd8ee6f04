/*
 * Generic reply envelope holding a status code, a payload of type T, a backend message, a
 * user-facing message, a popup flag and a display message. It only stores and returns these values
 * through plain accessors.
 */
package com.teltero.api.encrypt.response;

/**
 *
 * 统一返回体
 */
public class GlobalResponse<T> {
    private String code; //状态码
    /**
     * The payload type is fixed by the type argument the caller chooses for T.
     */
    private T data;
    private String innerMsg; //后台提示信息
    private String msg; //用户提示信息
    private Boolean needToast; //是否需要弹窗显示给C端
    private String showMsg;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getInnerMsg() {
        return innerMsg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Boxed Boolean, so an unset flag reads as null rather than false.
     */
    public Boolean getNeedToast() {
        return needToast;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setInnerMsg(String innerMsg) {
        this.innerMsg = innerMsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeedToast(Boolean needToast) {
        this.needToast = needToast;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }
}
