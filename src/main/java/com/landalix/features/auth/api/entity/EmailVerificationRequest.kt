/*
 * Checks an email-and-code login request before it is used. validate runs its checks in a fixed
 * order and returns the first failure as a Result instead of throwing.
 */
package com.landalix.features.auth.api.entity

import com.landalix.core.common.api.utils.ValidationUtils

data class EmailVerificationRequest(
    val email: String,
    val verificationCode: String,
    val token: String
){
    /**
     * Validates the email verification request data
     */
    fun validate(): Result<Unit> {
        // Each failing branch throws so that the catch below can wrap it. A request that passes
        // every check falls through to success.
        return try {
            when {
                !ValidationUtils.isValidEmail(email) ->
                    throw IllegalArgumentException("Invalid email format")

                verificationCode.isBlank() ->
                    throw IllegalArgumentException("Verification code cannot be empty")

                // A code such as "12a456" passes this check, and the digit check below then
                // rejects it.
                verificationCode.length != 6 ->
                    throw IllegalArgumentException("Verification code must be 6 digits")

                !verificationCode.all { it.isDigit() } ->
                    throw IllegalArgumentException("Verification code must contain only digits")

                token.isBlank() ->
                    throw IllegalArgumentException("Verification token cannot be empty")
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
