package com.landalix.features.auth.api.usecase

/**
 * Use case for refreshing authentication token
 */
interface RefreshTokenUseCase{
    /**
     * Takes no token argument and returns none; only success or failure is reported.
     */
    suspend operator fun invoke(): Result<Unit>
}
