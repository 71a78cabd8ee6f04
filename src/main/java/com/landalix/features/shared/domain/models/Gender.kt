/*
 * Defines the three gender options that the extension functions map to labels and icons.
 */
package com.landalix.features.shared.domain.models

/**
 * 性别选项
 */
enum class Gender {
    MALE,
    FEMALE,
    CUSTOMIZE
}
