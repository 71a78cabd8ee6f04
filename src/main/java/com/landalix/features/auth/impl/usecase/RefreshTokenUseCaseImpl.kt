package com.landalix.features.auth.impl.usecase

import com.landalix.features.auth.api.entity.AuthResult
import com.landalix.features.auth.api.repository.AuthRepository
import com.landalix.features.auth.api.usecase.RefreshTokenUseCase
import javax.inject.Inject

class RefreshTokenUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository
) : RefreshTokenUseCase {
    /**
     * Wraps a refreshed token in AuthResult; a failure passes through unchanged and map is
     * skipped.
     */
    override suspend fun invoke(): Result<AuthResult> =
        authRepository.refreshToken().map { AuthResult(token = it) }
}
