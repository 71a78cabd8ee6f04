/*
 * Gson fills one page of characters: rows holds the page's entries and total the count the server
 * reports. Each row carries an id, an avatar, a name, plan and visibility flags, and a nested
 * StatisticsDTO of counters. Only the row list, the id and the avatar have setters, so those are
 * the parts the client can replace after parsing.
 */
package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

/**
 * One page of a user list answer, cached as JSON in the preferences.
 */
public class UserSiyaEntity extends BaseEntity {
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Boxed, so null when the answer omits it.
     */
    @SerializedName("total")
    private Integer total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public Integer getTotal() {
        return total;
    }

    public static class RowsDTO extends BaseEntity {
        private String virtualCharacterId;
        private String avatarUrl;

        public String getVirtualCharacterId() {
            return virtualCharacterId;
        }

        public void setVirtualCharacterId(String virtualCharacterId) {
            this.virtualCharacterId = virtualCharacterId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        @SerializedName("name")
        private String name;
        /** 是否已加入数升计划：1是 0否 */
        @SerializedName("isJoinSKolaPlan")
        private Integer isJoinSKolaPlan;
        /** 1 = private. */
        @SerializedName("visibility")
        private Integer visibility;
        /**
         * Boxed Boolean left null when the key is absent, so test it with Boolean.TRUE.equals
         * rather than unboxing.
         */
        @SerializedName("isKolCertification")
        private Boolean isKolCertification;
        /**
         * Null if the row has no "statistics" object; check it before reading any counter.
         */
        @SerializedName("statistics")
        private StatisticsDTO statistics;

        public String getName() {
            return name;
        }

        public Integer getIsJoinSKolaPlan() {
            return isJoinSKolaPlan;
        }

        public Integer getVisibility() {
            return visibility;
        }

        public Boolean getKolCertification() {
            return isKolCertification;
        }

        public StatisticsDTO getStatistics() {
            return statistics;
        }
    }

    public static class StatisticsDTO {
        @SerializedName("followCount")
        private Integer followCount;
        /**
         * Text, unlike the integer counters beside it; parse it before any arithmetic.
         */
        @SerializedName("popularity")
        private String popularity;
        /** 今日新增关注数 */
        @SerializedName("subsDailyGrowth")
        private Integer subsDailyGrowth;
        /** 今日新增被关注数 */
        @SerializedName("followDailyGrowth")
        private Integer followDailyGrowth;
        /** 今日点赞增速 */
        @SerializedName("likeDailyGrowth")
        private Integer likeDailyGrowth;

        public Integer getFollowCount() {
            return followCount;
        }

        public String getPopularity() {
            return popularity;
        }

        public Integer getSubsDailyGrowth() {
            return subsDailyGrowth;
        }

        public Integer getFollowDailyGrowth() {
            return followDailyGrowth;
        }

        public Integer getLikeDailyGrowth() {
            return likeDailyGrowth;
        }
    }
}
