/*
 * Converts auth response DTOs into the domain AuthToken and AuthResult types. Each mapping copies
 * the access token, refresh token and expiresIn unchanged and stamps expirationTime with the
 * wall-clock milliseconds at the moment of mapping. The two social variants also tag the token
 * with its login provider and wrap it in an AuthResult.
 */
package com.landalix.features.auth.impl.mapper

import com.landalix.features.auth.api.entity.AuthResult
import com.landalix.features.auth.api.entity.AuthToken
import com.landalix.features.auth.api.entity.LoginProvider
import com.landalix.features.auth.data.dto.AuthTokenDto
import com.landalix.features.auth.data.dto.FacebookSignUpResponseDto
import com.landalix.features.auth.data.dto.GoogleSignUpResponseDto

/**
 * Holds no state, so one instance can be shared and its mappings called in any order.
 */
class AuthMapper {

    // ====================================================================
    // DTO to Domain Mappings
    // ====================================================================

    fun mapAuthTokenDtoToDomain(dto: AuthTokenDto): AuthToken {
        // A null tokenType becomes "Bearer", and loginProvider is left to AuthToken's default. For
        // example, a DTO with expiresIn 3600 that is mapped when the clock reads 5000 ms keeps
        // expiresIn 3600 and gets expirationTime 5000.
        return AuthToken(
            accessToken = dto.accessToken,
            refreshToken = dto.refreshToken,
            tokenType = dto.tokenType ?: "Bearer",
            expiresIn = dto.expiresIn,
            expirationTime = System.currentTimeMillis(),
        )
    }

    fun mapFacebookSignUpResponseToAuthResult(response: FacebookSignUpResponseDto): AuthResult {
        // No tokenType is passed here, so AuthToken's default applies instead of any value from
        // the Facebook response.
        val token = AuthToken(
            accessToken = response.data.accessToken,
            refreshToken = response.data.refreshToken,
            expiresIn = response.data.expiresIn,
            expirationTime = System.currentTimeMillis(),
            loginProvider = LoginProvider.FACEBOOK,
        )
        return AuthResult(token = token)
    }

    fun mapGoogleSignUpResponseToAuthResult(response: GoogleSignUpResponseDto): AuthResult {
        // The Google response's tokenType is passed through as is, without the "Bearer" fallback
        // used for AuthTokenDto.
        val token = AuthToken(
            accessToken = response.data.accessToken,
            refreshToken = response.data.refreshToken,
            tokenType = response.data.tokenType,
            expiresIn = response.data.expiresIn,
            expirationTime = System.currentTimeMillis(),
            loginProvider = LoginProvider.GOOGLE,
        )
        return AuthResult(token = token)
    }
}
