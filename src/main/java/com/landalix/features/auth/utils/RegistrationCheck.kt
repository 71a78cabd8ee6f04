/*
 * Result of canRegister: Allowed, or Blocked with a localized reason and type.
 */
package com.landalix.features.auth.utils

sealed class RegistrationCheck {
    object Allowed : RegistrationCheck()
    data class Blocked(
        val reason: String,
        val type: BlockType
    ) : RegistrationCheck()
}
