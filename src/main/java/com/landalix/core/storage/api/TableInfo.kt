package com.landalix.core.storage.api

/**
 * 表结构信息
 */
data class TableInfo(
    val name: String,
    val columns: List<ColumnInfo>,
    val indexes: List<IndexInfo>,
    val rowCount: Long,
    val sizeInBytes: Long
)
