/*
 * Asks the repository to send a verification code to the given email. The address is not validated
 * here, and the repository's Result is returned as is.
 */
package com.landalix.features.auth.impl.usecase

import com.landalix.features.auth.api.repository.AuthRepository
import com.landalix.features.auth.api.usecase.SendEmailVerificationCodeUseCase
import javax.inject.Inject

class SendEmailVerificationCodeUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository
) : SendEmailVerificationCodeUseCase {
    override suspend fun invoke(email: String): Result<Unit> =
        authRepository.sendEmailVerificationCode(email)
}
