package com.landalix.features.shared.domain.models

import kotlinx.serialization.Serializable

/**
 * 当前亲密度信息
 */
@Serializable
data class CurrentIntimacy(
    val level: IntimacyLevel,
    val points: Int,
    val progress: Float, // 当前等级进度
    val requiredPoints: Int,
    val benefits: List<String>,
    val unlockedFeatures: List<String>,
)
