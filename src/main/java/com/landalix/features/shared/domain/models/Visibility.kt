/*
 * Gives each visibility level a fixed integer code.
 */
package com.landalix.features.shared.domain.models

enum class Visibility(val value: Int) {
    PUBLIC(0),
    PRIVATE(1),
    HIDDEN(2)
}
