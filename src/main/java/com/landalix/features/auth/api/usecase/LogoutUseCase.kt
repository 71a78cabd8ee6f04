package com.landalix.features.auth.api.usecase

/**
 * Use case for logout
 */
interface LogoutUseCase{
    /**
     * Reports only success or failure; no token or user data is returned.
     */
    suspend operator fun invoke(): Result<Unit>
}
