package com.landalix.features.auth.api.usecase

import com.landalix.features.auth.api.entity.AuthResult

/**
 * Use case for Google login
 */
interface LoginWithGoogleUseCase {
    /**
     * Takes only the ID token; AuthRepository.loginWithGoogle also requires a firebaseDeviceToken.
     */
    suspend operator fun invoke(idToken: String): Result<AuthResult>
}
