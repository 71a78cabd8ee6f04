package com.landalix.features.chat.data.dto

/**
 * Sort direction with its string value.
 */
enum class SortOrder(val value: String) {
    /**
     * Use value rather than name: name gives DESC, value gives desc.
     */
    DESC("desc"),

    ASC("asc")
}
