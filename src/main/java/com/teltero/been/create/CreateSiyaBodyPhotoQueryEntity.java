/*
 * Gson-bound query result that holds two URL lists, a status given both as a string and as an
 * Integer, a ratio, and consumed points kept as two strings. The getters return the stored
 * references, lists included, so callers share those objects with the entity.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class CreateSiyaBodyPhotoQueryEntity extends BaseEntity {

    @SerializedName("viewFileUrlList")
    private List<String> viewFileUrlList;
    @SerializedName("status")
    private String status;
    /**
     * statusInt is a boxed Integer, so it is null when the key is missing. Unboxing it in that
     * case throws a NullPointerException.
     */
    @SerializedName("statusInt")
    private Integer statusInt;
    @SerializedName("ratio")
    private String ratio;
    @SerializedName("delFileUrlList")
    private List<String> delFileUrlList;
    /**
     * consumedPoints is a String rather than a number, so any arithmetic on it requires the caller
     * to parse it first.
     */
    @SerializedName("consumedPoints")
    private String consumedPoints;
    @SerializedName("consumedPointsStr")
    private String consumedPointsStr;

    public String getConsumedPoints() {
        return consumedPoints;
    }

    public String getConsumedPointsStr() {
        return consumedPointsStr;
    }

    public List<String> getDelFileUrlList() {
        return delFileUrlList;
    }

    public String getRatio() {
        return ratio;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStatusInt() {
        return statusInt;
    }

    public List<String> getViewFileUrlList() {
        return viewFileUrlList;
    }

    public void setConsumedPoints(String consumedPoints) {
        this.consumedPoints = consumedPoints;
    }

    public void setConsumedPointsStr(String consumedPointsStr) {
        this.consumedPointsStr = consumedPointsStr;
    }

    public void setDelFileUrlList(List<String> delFileUrlList) {
        this.delFileUrlList = delFileUrlList;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusInt(Integer statusInt) {
        this.statusInt = statusInt;
    }

    public void setViewFileUrlList(List<String> viewFileUrlList) {
        this.viewFileUrlList = viewFileUrlList;
    }
}
