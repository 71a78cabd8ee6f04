/*
 * Serializable record pairing an intimacy level with its point threshold, optional time reached
 * and benefit strings.
 */
package com.landalix.features.shared.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class IntimacyDetail(
    val level: IntimacyLevel,                 // 当前亲密度等级
    val achievedAt: Long?,                    // 达到该等级的时间（时间戳，可为空）
    val requiredPoints: Int,                  // 该等级所需的亲密度值
    val benefits: List<String>                // 当前等级的权益列表
)
