/*
 * Wraps one server response as Gson maps it: a status code, a message and an inner message, a
 * payload of type T, a toast flag and an optional update popup entity. The accessors only read and
 * write the fields. toString prints code, message, innerMsg and data, and leaves out needToast and
 * updateContent.
 */
package com.teltero.been.base;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.home.HomeAppUpdateEntity;

public class HttpResponseBean<T> {

    //更新弹窗内容
    @SerializedName(value = "updateContent")
    private HomeAppUpdateEntity updateContent;


    /**
     * The status code is a String, so callers compare it as text with equals, not as a number.
     */
    @SerializedName("code")
    private String code;
    /**
     * 错误信息
     */
    @SerializedName("msg")
    private String message;
    /**
     * 内部错误信息
     */
    @SerializedName("innerMsg")
    private String innerMsg;
    /**
     * Gson can only build data as the real T when the caller gives it the full parameterized type;
     * with the raw class, a JSON object here comes back as Gson's generic map.
     */
    @SerializedName("data")
    private T data;
    /**
     * 是否需要提示错误信息
     */
    @SerializedName("needToast")
    private Boolean needToast;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getInnerMsg() {
        return innerMsg;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A Boolean that is null when the key is absent, so unboxing it directly in a condition throws
     * NullPointerException.
     */
    public Boolean getNeedToast() {
        return needToast;
    }

    public HomeAppUpdateEntity getUpdateContent() {
        return updateContent;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNeedToast(Boolean needToast) {
        this.needToast = needToast;
    }

    public void setUpdateContent(HomeAppUpdateEntity updateContent) {
        this.updateContent = updateContent;
    }

    @Override
    public String toString() {
        return "HttpResponseBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", innerMsg='" + innerMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
