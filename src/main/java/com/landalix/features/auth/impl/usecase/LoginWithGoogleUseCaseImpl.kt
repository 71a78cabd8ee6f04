/*
 * Logs in with a Google ID token. A blank token fails at once; otherwise the token and the current
 * Firebase device token are passed to the repository.
 */
package com.landalix.features.auth.impl.usecase

import com.landalix.features.auth.api.entity.AuthResult
import com.landalix.features.auth.api.repository.AuthRepository
import com.landalix.features.auth.api.usecase.LoginWithGoogleUseCase
import com.landalix.features.auth.impl.ui.thirdparty.FirebaseTokenManager
import javax.inject.Inject

class LoginWithGoogleUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val firebaseTokenManager: FirebaseTokenManager
) : LoginWithGoogleUseCase {
    override suspend fun invoke(idToken: String): Result<AuthResult> {
        if (idToken.isBlank()) {
            return Result.failure(IllegalArgumentException("Google ID token is required"))
        }
        return authRepository.loginWithGoogle(
            idToken = idToken,
            firebaseDeviceToken = firebaseTokenManager.getDeviceToken()
        )
    }
}
