/*
 * Gson tree of the expense answer: the top level holds three balance strings, a total and a list
 * of RowsDTO. Each row holds a date string, a day total string and a list of ServiceVoListDTO, and
 * each of those holds a service name and a points string. Only getters exist, so every value comes
 * from deserialisation.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

/**
 * The dot expense records, one row a day with the services the dots went to, and the balances for
 * the plan header.
 */
public class SubscriptionDotOutPlanEntity extends BaseEntity {
    @SerializedName("balanceStr")
    private String balanceStr;
    @SerializedName("balanceVipStr")
    private String balanceVipStr;
    @SerializedName("balanceAdditionalStr")
    private String balanceAdditionalStr;
    /**
     * total is a boxed Integer and rows a list, and both stay null when their key is absent, so
     * each is checked before use.
     */
    @SerializedName("total")
    private Integer total;
    @SerializedName("rows")
    private List<RowsDTO> rows;

    public String getBalanceStr() {
        return balanceStr;
    }

    public String getBalanceVipStr() {
        return balanceVipStr;
    }

    public String getBalanceAdditionalStr() {
        return balanceAdditionalStr;
    }

    public Integer getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * RowsDTO is a static nested class, so Gson can create it without an enclosing instance; the
     * same holds for ServiceVoListDTO.
     */
    public static class RowsDTO {
        @SerializedName("staticsDate")
        private String staticsDate;
        @SerializedName("totalPointsStr")
        private String totalPointsStr;
        @SerializedName("serviceVoList")
        private List<ServiceVoListDTO> serviceVoList;

        public String getStaticsDate() {
            return staticsDate;
        }

        public String getTotalPointsStr() {
            return totalPointsStr;
        }

        public List<ServiceVoListDTO> getServiceVoList() {
            return serviceVoList;
        }

        public static class ServiceVoListDTO {
            @SerializedName("service")
            private String service;
            @SerializedName("pointsStr")
            private String pointsStr;

            public String getService() {
                return service;
            }

            public String getPointsStr() {
                return pointsStr;
            }
        }
    }
}
