/*
 * Holds a list of rows, each with an avatar URL, name and vcId, plus a separate total count.
 */
package com.teltero.been.user;

import java.util.List;

public class UserBlockEntity {

    /**
     * Null until setRows is called. getRows hands back the stored list itself, so a caller's edits
     * change this entity.
     */
    private List<RowsDTO> rows;
    /**
     * Primitive int, so it reads 0 when never set. Nothing ties it to rows.size().
     */
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO {
        private String avatarUrl;
        private String name;
        private String vcId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }

        public String getVcId() {
            return vcId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVcId(String vcId) {
            this.vcId = vcId;
        }
    }
}
