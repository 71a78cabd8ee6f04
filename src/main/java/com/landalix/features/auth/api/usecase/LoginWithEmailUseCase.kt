/*
 * Contract for signing in with an email, its verification code and a token.
 */
package com.landalix.features.auth.api.usecase

import com.landalix.features.auth.api.entity.AuthResult

/**
 * Use case for email login
 */
interface LoginWithEmailUseCase {
    suspend operator fun invoke(email: String, verificationCode: String, token: String): Result<AuthResult>
}
