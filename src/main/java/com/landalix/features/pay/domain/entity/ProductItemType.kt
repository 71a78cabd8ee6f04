/*
 * Maps each product package kind to its string type name.
 */
package com.landalix.features.pay.domain.entity

enum class ProductItemType(val type: String) {
    POINTS_PKG("PointsPackage"),
    SIYA_PKG("SiyaPackage"),
    KOLA_PKG("KOLAPackage"),
    MEMORY_PKG("MemoryPackage");

}
