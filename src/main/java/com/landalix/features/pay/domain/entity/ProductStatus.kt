/*
 * Four product availability states, each carrying a Chinese display label.
 */
package com.landalix.features.pay.domain.entity

/**
 * 商品状态
 */
enum class ProductStatus(val displayName: String) {
    ACTIVE("上架"),
    INACTIVE("下架"),
    SOLD_OUT("售罄"),
    COMING_SOON("即将上线")
}
