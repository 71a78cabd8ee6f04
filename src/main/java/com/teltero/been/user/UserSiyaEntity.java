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

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
