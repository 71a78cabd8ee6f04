/*
 * Contract for asking that a verification code be sent to an email.
 */
package com.landalix.features.auth.api.usecase

interface SendEmailVerificationCodeUseCase{
    suspend operator fun invoke(email: String): Result<Unit>
}
