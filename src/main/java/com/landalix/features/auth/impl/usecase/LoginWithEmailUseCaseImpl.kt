/*
 * Passes an email login, with its verification code and token, straight to the repository and
 * returns its Result. Nothing is checked here, so blank values reach the repository unchanged.
 */
package com.landalix.features.auth.impl.usecase

import com.landalix.features.auth.api.entity.AuthResult
import com.landalix.features.auth.api.repository.AuthRepository
import com.landalix.features.auth.api.usecase.LoginWithEmailUseCase
import javax.inject.Inject

class LoginWithEmailUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository
) : LoginWithEmailUseCase {
    override suspend fun invoke(email: String, verificationCode: String, token: String): Result<AuthResult> {
        return authRepository.loginWithEmail(email, verificationCode, token)
    }
}
