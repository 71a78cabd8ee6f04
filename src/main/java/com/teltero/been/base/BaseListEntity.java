package com.teltero.been.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list answer: its rows and the total count.
 */
public class BaseListEntity<T> extends BaseEntity {
    @SerializedName("rows")
    private List<T> rows;
    @SerializedName("total")
    private Integer total;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
