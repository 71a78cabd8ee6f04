/*
 * Thinking levels, each carrying a fixed integer code that is serialized in place of its constant
 * name.
 */
package com.landalix.features.shared.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = ThinkingTypeSerializer::class)
enum class ThinkingType(val value: Int) {
    OFF(0),
    DYNAMIC(1),
    MINIMAL(2),
    LOW(3),
    MEDIUM(4),
    HIGH(5);

    companion object {
        /**
         * Unknown codes such as 9 become OFF.
         */
        fun fromValue(value: Int): ThinkingType =
            entries.firstOrNull { it.value == value } ?: OFF
    }
}
