/*
 * Converts authentication DTOs into domain AuthToken values, and wraps Facebook and Google sign-up
 * results in AuthResult. Each method stamps issuedAt with the device clock at the moment it runs.
 * The class keeps no state, so one instance can serve every call.
 */
package com.landalix.features.auth.data.mapper

import com.landalix.features.auth.data.dto.AuthTokenDto
import com.landalix.features.auth.data.dto.FacebookSignUpResponseDto
import com.landalix.features.auth.data.dto.GoogleSignUpResponseDto
import com.landalix.features.auth.domain.models.AuthResult
import com.landalix.features.auth.domain.models.AuthToken
import com.landalix.features.auth.domain.models.LoginProvider

class AuthMapper {
    /**
     * A missing tokenType falls back to "Bearer". No provider is passed here, so AuthToken's
     * default provider applies.
     */
    fun mapAuthTokenDtoToDomain(dto: AuthTokenDto): AuthToken {
        // issuedAt is the client clock at mapping time, not the server's issue time, so expiresIn
        // counts from here.
        return AuthToken(
            accessToken = dto.accessToken,
            refreshToken = dto.refreshToken,
            username = dto.username,
            canModifyUsername = dto.canModifyUsername,
            tokenType = dto.tokenType ?: "Bearer",
            expiresIn = dto.expiresIn,
            issuedAt = System.currentTimeMillis(),
        )
    }

    /**
     * Token fields are read from the response's data wrapper and tagged with FACEBOOK. tokenType
     * is not passed, so AuthToken's own default is used rather than the "Bearer" fallback above.
     */
    fun mapFacebookSignUpResponseToAuthResult(response: FacebookSignUpResponseDto): AuthResult {
        val domainObject =
            AuthToken(
                accessToken = response.data.accessToken,
                refreshToken = response.data.refreshToken,
                username = response.data.username,
                canModifyUsername = response.data.canModifyUsername,
                expiresIn = response.data.expiresIn,
                issuedAt = System.currentTimeMillis(),
                provider = LoginProvider.FACEBOOK,
            )

        return AuthResult(domainObject)
    }

    /**
     * Works like the Facebook mapping but is tagged GOOGLE and copies the response's tokenType
     * through without a fallback.
     */
    fun mapGoogleSignUpResponseToAuthResult(response: GoogleSignUpResponseDto): AuthResult {
        val domainObject =
            AuthToken(
                accessToken = response.data.accessToken,
                refreshToken = response.data.refreshToken,
                username = response.data.username,
                canModifyUsername = response.data.canModifyUsername,
                tokenType = response.data.tokenType,
                expiresIn = response.data.expiresIn,
                issuedAt = System.currentTimeMillis(),
                provider = LoginProvider.GOOGLE,
            )

        return AuthResult(domainObject)
    }
}
