/*
 * Contract for Facebook sign-in. Callers may omit userId and fbUserData, which then default to
 * null.
 */
package com.landalix.features.auth.api.usecase

import com.landalix.features.auth.api.entity.AuthResult

/**
 * Use case for facebook login
 */
interface LoginWithFacebookUseCase {
    suspend operator fun invoke(accessToken: String, userId: String?=null, fbUserData: String?=null): Result<AuthResult>
}
