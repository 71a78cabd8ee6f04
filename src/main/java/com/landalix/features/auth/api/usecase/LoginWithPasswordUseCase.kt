package com.landalix.features.auth.api.usecase

import com.landalix.features.auth.api.entity.AuthResult

/**
 * Use case for username and password login
 */
interface LoginWithPasswordUseCase {
    /**
     * Mirrors AuthRepository.loginWithPassword; on success the issued token comes back inside
     * AuthResult.
     */
    suspend operator fun invoke(username:String,password: String): Result<AuthResult>
}
