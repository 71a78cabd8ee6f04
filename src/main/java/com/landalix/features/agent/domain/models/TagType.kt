/*
 * Defines two tag kinds carrying the integer codes 6 (CUSTOM) and 7 (RECOMMEND).
 */
package com.landalix.features.agent.domain.models

enum class TagType(val value: Int) {
    CUSTOM(6),
    RECOMMEND(7)
}
