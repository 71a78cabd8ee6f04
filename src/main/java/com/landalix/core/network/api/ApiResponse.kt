/*
 * Serializable envelope carrying a code, message, success flag and typed payload.
 */
package com.landalix.core.network.api

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val code : Int,
    val message : String,
    val data : T,
    val success : Boolean
)
