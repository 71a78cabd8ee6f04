/*
 * Logs in with a Facebook access token. A blank token is rejected locally; otherwise the token,
 * the optional user id and user data, and the current Firebase device token go to the repository.
 */
package com.landalix.features.auth.impl.usecase

import com.landalix.features.auth.api.entity.AuthResult
import com.landalix.features.auth.api.repository.AuthRepository
import com.landalix.features.auth.api.usecase.LoginWithFacebookUseCase
import com.landalix.features.auth.impl.ui.thirdparty.FirebaseTokenManager
import javax.inject.Inject

class LoginWithFacebookUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val firebaseTokenManager: FirebaseTokenManager
) : LoginWithFacebookUseCase {
    override suspend fun invoke(accessToken: String, userId: String?, fbUserData: String?): Result<AuthResult> {
        // A blank or whitespace-only token returns a failure before any repository call or
        // device-token read.
        if (accessToken.isBlank()) {
            return Result.failure(IllegalArgumentException("Facebook access token is required"))
        }
        return authRepository.loginWithFacebook(
            accessToken = accessToken,
            userId = userId.orEmpty(),
            firebaseDeviceToken = firebaseTokenManager.getDeviceToken(),
            fbUserData = fbUserData.orEmpty()
        )
    }
}
