package com.landalix.core.storage.api

/**
 * 索引信息
 */
data class IndexInfo(
    val name: String,
    val columns: List<String>,
    val unique: Boolean
)
