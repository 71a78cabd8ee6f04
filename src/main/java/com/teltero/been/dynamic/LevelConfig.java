package com.teltero.been.dynamic;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * Supply configured for one level (N, R, SR, SSR, UR); totalSupply comes as text.
 */
public class LevelConfig extends BaseEntity {
    @SerializedName("level")
    private String level;
    @SerializedName("totalSupply")
    private String totalSupply;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTotalSupply() {
        return totalSupply;
    }

    public void setTotalSupply(String totalSupply) {
        this.totalSupply = totalSupply;
    }
}
