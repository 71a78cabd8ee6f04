/*
 * Holds one page of exchange options as a total and a rows list, where each RowsDTO carries
 * display strings and identifiers for one option. No field has @SerializedName, so a Gson-style
 * binder matches JSON keys to these exact field names, and renaming a field changes which key it
 * reads.
 */
package com.teltero.been.user;

import java.util.List;

public class UserIntegralExchangeEntity {
    /**
     * Primitive int, 0 when absent; it is a separate value from rows.size(), and nothing here
     * checks one against the other.
     */
    private int total;
    /**
     * Null rather than empty when the key is missing; getRows hands back this same reference.
     */
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public static class RowsDTO {
        /**
         * id : 兑换主键
         * seqNo : 唯一标识
         */

        private String creditValueStr;
        private String exchangeValueStr;
        private String id;
        private String seqNo;
        private String shelfStatus;
        private String toast;
        /**
         * Both creditValue and creditValueStr are plain strings set independently, so no number
         * conversion or syncing between them happens here.
         */
        private String creditValue;

        public String getCreditValue() {
            return creditValue;
        }

        public void setCreditValue(String creditValue) {
            this.creditValue = creditValue;
        }

        public String getCreditValueStr() {
            return creditValueStr;
        }

        public void setCreditValueStr(String creditValueStr) {
            this.creditValueStr = creditValueStr;
        }

        public String getExchangeValueStr() {
            return exchangeValueStr;
        }

        public void setExchangeValueStr(String exchangeValueStr) {
            this.exchangeValueStr = exchangeValueStr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(String seqNo) {
            this.seqNo = seqNo;
        }

        public String getShelfStatus() {
            return shelfStatus;
        }

        public void setShelfStatus(String shelfStatus) {
            this.shelfStatus = shelfStatus;
        }

        public String getToast() {
            return toast;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }
    }
}
