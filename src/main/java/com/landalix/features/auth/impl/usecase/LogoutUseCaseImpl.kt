/*
 * Logs out by delegating to the repository and returning its Result unchanged, so any failure
 * passes through.
 */
package com.landalix.features.auth.impl.usecase

import com.landalix.features.auth.api.repository.AuthRepository
import com.landalix.features.auth.api.usecase.LogoutUseCase
import javax.inject.Inject

class LogoutUseCaseImpl @Inject constructor(private val authRepository: AuthRepository) : LogoutUseCase {
    override suspend fun invoke(): Result<Unit> = authRepository.logout()
}
