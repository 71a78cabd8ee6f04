/*
 * Carries a single primitive int from merchantConfig, so an absent key reads as 0 and cannot be
 * told apart from an explicit 0.
 */
package com.teltero.been.home;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * 判断开启关闭模式
 */
public class HomeMerchantConfigEntity extends BaseEntity {

    @SerializedName("merchantConfig")
    private int merchantConfig;

    public int getMerchantConfig() {
        return merchantConfig;
    }

    public void setMerchantConfig(int merchantConfig) {
        this.merchantConfig = merchantConfig;
    }
}
