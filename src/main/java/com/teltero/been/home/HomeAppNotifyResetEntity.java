/*
 * Wraps a response that carries the notification popup in data and the update details in
 * updateContent, alongside the status fields code, msg, innerMsg and needToast. Gson builds the
 * nested objects as HomeAppNotifyEntity and HomeAppUpdateEntity from the declared field types.
 */
package com.teltero.been.home;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * 检测更新以及提示通知之前的响应数据类
 */
public class HomeAppNotifyResetEntity extends BaseEntity {

    @SerializedName("data")
    private HomeAppNotifyEntity data;
    @SerializedName("updateContent")
    private HomeAppUpdateEntity updateContent;
    @SerializedName("innerMsg")
    private String innerMsg;
    @SerializedName("needToast")
    private Boolean needToast;
    @SerializedName("code")
    private String code;
    /**
     * The JSON key is msg, not message, so the annotation value must stay msg or this field
     * silently stays null.
     */
    @SerializedName("msg")
    private String message;

    public String getCode() {
        return code;
    }

    public HomeAppNotifyEntity getData() {
        return data;
    }

    public String getInnerMsg() {
        return innerMsg;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Boxed Boolean that returns null when needToast is absent, so comparing with
     * Boolean.TRUE.equals avoids an unboxing NullPointerException.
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

    public void setData(HomeAppNotifyEntity data) {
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
