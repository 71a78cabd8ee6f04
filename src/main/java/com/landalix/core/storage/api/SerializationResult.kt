package com.landalix.core.storage.api

/**
 * 序列化结果
 *
 * @property data 序列化后的数据字符串
 * @property typeInfo 类型信息
 */
data class SerializationResult(
    val data: String,
    val typeInfo: String
)
