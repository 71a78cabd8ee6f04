package com.landalix.core.storage.api

/**
 * Operation handle for tracking operations
 */
data class OperationHandle(
    val operationId: String,
    val operation: String,
    val startTime: Long,
    val metadata: Map<String, Any>
)
