/*
 * Hands a username and password to the repository unchanged and returns its Result. Unlike the
 * Google and Facebook use cases, it does no blank check and sends no device token.
 */
package com.landalix.features.auth.impl.usecase

import com.landalix.features.auth.api.entity.AuthResult
import com.landalix.features.auth.api.repository.AuthRepository
import com.landalix.features.auth.api.usecase.LoginWithPasswordUseCase
import javax.inject.Inject

class LoginWithPasswordUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository
) : LoginWithPasswordUseCase {
    override suspend fun invoke(username: String, password: String): Result<AuthResult> {
        return authRepository.loginWithPassword(username, password)
    }
}
