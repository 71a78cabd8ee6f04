/*
 * Holds the home-screen notification popup that Gson fills from the JSON keys named in each
 * @SerializedName annotation. Gson writes the fields directly, and the getters and setters only
 * pass values in and out, with no defaults or checks. Any key missing from the response leaves its
 * field null.
 */
package com.teltero.been.home;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class HomeAppNotifyEntity extends BaseEntity {

    // 通知弹窗标题
    @SerializedName("notifyTitle")
    private String notifyTitle;
    // 通知弹窗图片链接
    @SerializedName("notifyImageUrl")
    private String notifyImageUrl;
    // 通知弹窗对应链接
    @SerializedName("notifyUrl")
    private String notifyUrl;
    // 通知弹窗内容
    @SerializedName("notifyContent")
    private String notifyContent;
    // 是否有需要被弹窗提醒
    @SerializedName("notify")
    private Integer notify;

    public Integer getNotify() {
        return notify;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public String getNotifyImageUrl() {
        return notifyImageUrl;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotify(Integer notify) {
        this.notify = notify;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public void setNotifyImageUrl(String notifyImageUrl) {
        this.notifyImageUrl = notifyImageUrl;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
