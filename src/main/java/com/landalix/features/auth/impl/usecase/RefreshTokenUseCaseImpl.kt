package com.landalix.features.auth.impl.usecase

import com.landalix.features.auth.api.repository.AuthRepository
import com.landalix.features.auth.api.usecase.RefreshTokenUseCase
import javax.inject.Inject

class RefreshTokenUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository
) : RefreshTokenUseCase {
    /**
     * Returns the repository's result as is; a failure passes through unchanged.
     */
    override suspend fun invoke(): Result<Unit> = authRepository.refreshToken()
}
