/*
 * Holds a page of point records decoded from JSON by Gson, with total, endDate and lastId beside a
 * list of RowsDTO entries. Getters return stored values and setters overwrite them. No method
 * orders the rows, compares total with their count, or fills lastId from them.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

/**
 * 点数扣费明细实体类
 */
public class SubscriptionDotPlanExpendInfoEntity  extends BaseEntity {

    @SerializedName("endDate")
    private String endDate;
    /**
     * lastId and endDate are kept as strings exactly as sent, and neither is parsed or validated
     * here. lastId has the same String type as RowsDTO.id.
     */
    @SerializedName("lastId")
    private String lastId;
    @SerializedName("total")
    private Integer total;
    @SerializedName("rows")
    private List<RowsDTO> rows;

    public String getEndDate() {
        return endDate;
    }

    public String getLastId() {
        return lastId;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RowsDTO {

        @SerializedName("createTime")
        private String createTime;
        /**
         * id is a String here, so compare identifiers with equals. points is an Integer beside
         * separate pointsStr text, and createTime stays unparsed text.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("points")
        private Integer points;
        @SerializedName("pointsStr")
        private String pointsStr;
        @SerializedName("title")
        private String title;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public Integer getPoints() {
            return points;
        }

        public String getPointsStr() {
            return pointsStr;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPoints(Integer points) {
            this.points = points;
        }

        public void setPointsStr(String pointsStr) {
            this.pointsStr = pointsStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
