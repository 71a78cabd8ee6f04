/*
 * Sends each authentication request through AuthApi and turns the reply into a Result holding
 * domain objects. Every public method builds a request DTO and runs the call through safeApiCall.
 * That wrapper turns HTTP errors, null bodies and thrown exceptions into failed Results, and it
 * rethrows coroutine cancellation. Most methods then check the reply's success flag and data
 * inside mapCatching, so a rejected reply becomes a ServerError failure rather than a thrown
 * exception. The helper keeps no state beyond the injected API and logger and one shared mapper.
 */
package com.landalix.features.auth.impl.repository.helper

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.auth.api.entity.AuthResult
import com.landalix.features.auth.api.entity.AuthToken
import com.landalix.features.auth.data.api.AuthApi
import com.landalix.features.auth.data.dto.ApiResponseDto
import com.landalix.features.auth.data.dto.AuthTokenDto
import com.landalix.features.auth.data.dto.EmailVerificationRequestDto
import com.landalix.features.auth.data.dto.FacebookSignUpRequestDto
import com.landalix.features.auth.data.dto.GoogleLoginRequestDto
import com.landalix.features.auth.data.dto.RefreshTokenRequestDto
import com.landalix.features.auth.data.dto.SendVerificationCodeRequestDto
import com.landalix.features.auth.data.dto.UsernamePasswordLoginRequestDto
import com.landalix.features.auth.impl.mapper.AuthMapper
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

internal class AuthNetworkHelper(
    private val authApi: AuthApi,
    private val logger: Logger
) {
    
    /**
     * One mapper instance is reused by every method that converts DTOs to domain types.
     */
    private val authMapper = AuthMapper()
    
    /**
     * Login with email verification
     */
    suspend fun loginWithEmail(
        email: String,
        verificationCode: String,
        token: String
    ): Result<AuthResult> {
        val request = EmailVerificationRequestDto(email, verificationCode, token)
        // handleAuthResponse adds the success-flag and non-null-data check on top of safeApiCall.
        return handleAuthResponse { authApi.loginWithEmailVerification(request) }
    }
    
    /**
     * Login with Facebook
     */
    suspend fun loginWithFacebook(
        accessToken: String,
        userId: String,
        firebaseDeviceToken: String,
        fbUserData: String
    ): Result<AuthResult> {
        val request = FacebookSignUpRequestDto(accessToken, userId, firebaseDeviceToken, fbUserData)
        // The envelope's success flag is not checked here. Any 2xx reply with a body goes straight
        // to the mapper.
        val response = safeApiCall { authApi.signUpWithFacebook(request) }
        
        // This uses map, not mapCatching, so an exception thrown by the mapper reaches the caller
        // instead of becoming a failed Result.
        return response.map { facebookResponse ->
            authMapper.mapFacebookSignUpResponseToAuthResult(facebookResponse)
        }
    }
    
    /**
     * Login with Google
     */
    suspend fun loginWithGoogle(
        idToken: String,
        firebaseDeviceToken: String
    ): Result<AuthResult> {
        val request = GoogleLoginRequestDto(idToken, firebaseDeviceToken)
        val response = safeApiCall { authApi.signUpWithGoogle(request) }
        
        return response.mapCatching { googleResponse ->
            if (googleResponse.success && googleResponse.data != null) {
                authMapper.mapGoogleSignUpResponseToAuthResult(googleResponse)
            } else {
                // mapCatching turns this ServerError into a failed Result for the caller.
                throw SiyaException.NetworkException.ServerError(
                    googleResponse.message,
                    googleResponse.code
                )
            }
        }
    }
    
    /**
     * Login with username and password
     */
    suspend fun loginWithPassword(
        username: String,
        password: String
    ): Result<AuthResult> {
        val request = UsernamePasswordLoginRequestDto(username, password)
        val response = safeApiCall { authApi.loginWithUsernamePassword(request) }
        
        return response.mapCatching { loginResponse ->
            if (loginResponse.success && loginResponse.data != null) {
                // issuedAt comes from the local clock when the reply is mapped, not from the
                // server. The remaining fields are copied from data.
                val authToken = AuthToken(
                    accessToken = loginResponse.data.accessToken,
                    refreshToken = loginResponse.data.refreshToken,
                    expiresIn = loginResponse.data.expiresIn,
                    issuedAt = System.currentTimeMillis()
                )
                AuthResult(authToken)
            } else {
                throw SiyaException.NetworkException.ServerError(
                    loginResponse.message,
                    loginResponse.code
                )
            }
        }
    }
    
    /**
     * Logout
     */
    suspend fun logout(): Result<Unit> {
        // The body is discarded, but safeApiCall still needs a non-null body. A 2xx reply whose
        // body Retrofit gives as null, such as 204, yields a failure with code -1.
        return safeApiCall { authApi.logout() }.map { Unit }
    }
    
    /**
     * Refresh token
     */
    suspend fun refreshToken(refreshToken: String): Result<AuthToken> {
        val request = RefreshTokenRequestDto(refreshToken)
        val response = safeApiCall { authApi.refreshToken(request) }
        
        // If validate() fails, mapCatching turns the thrown error into a failed Result.
        return response.mapCatching { tokenDto ->
            authMapper.mapAuthTokenDtoToDomain(tokenDto).also { authToken ->
                authToken.validate().getOrThrow()
            }
        }
    }
    
    /**
     * Send email verification code
     */
    suspend fun sendEmailVerificationCode(email: String): Result<String> {
        val request = SendVerificationCodeRequestDto(email)
        val response = safeApiCall { authApi.sendEmailVerificationCode(request) }
        
        return response.mapCatching { verificationResponse ->
            if (verificationResponse.success && verificationResponse.data != null) {
                // The success value is only data.token. If success is false or data is null, the
                // reply becomes a ServerError carrying the server's message and code.
                verificationResponse.data.token
            } else {
                throw SiyaException.NetworkException.ServerError(
                    verificationResponse.message,
                    verificationResponse.code
                )
            }
        }
    }
    
    /**
     * Handle authentication response
     */
    private suspend fun handleAuthResponse(
        apiCall: suspend () -> Response<ApiResponseDto<AuthTokenDto>>
    ): Result<AuthResult> {
        // This is used only by loginWithEmail. Any call returning an ApiResponseDto of
        // AuthTokenDto gets the same envelope check and the same token mapping.
        return safeApiCall { apiCall() }.mapCatching { response ->
            if (response.success && response.data != null) {
                val authToken = authMapper.mapAuthTokenDtoToDomain(response.data)
                AuthResult(authToken)
            } else {
                // mapCatching turns this throw into a failed Result for the caller.
                throw SiyaException.NetworkException.ServerError(response.message, response.code)
            }
        }
    }
    
    /**
     * Safe API call wrapper for Retrofit responses
     */
    private suspend fun <T : Any> safeApiCall(apiCall: suspend () -> Response<T>): Result<T> {
        // Every path returns a Result, except that cancellation is rethrown. A thrown exception is logged and converted with
        // SiyaException.fromThrowable. A non-2xx reply becomes ServerError with the HTTP message
        // and status code.
        return try {
            val response = apiCall()
            if (response.isSuccessful) {
                // A 2xx reply with no body fails with code -1, which keeps it apart from real HTTP
                // status codes. For example, a 200 with a null body gives ServerError("Response
                // body is null", -1).
                response.body()?.let { Result.success(it) }
                    ?: Result.failure(SiyaException.NetworkException.ServerError("Response body is null", -1))
            } else {
                Result.failure(SiyaException.NetworkException.ServerError(response.message(), response.code()))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch. This keeps a cancelled coroutine
            // from being logged and reported as an ordinary failed Result.
            throw e
        } catch (e: Exception) {
            // Only Exception subclasses are caught here. Throwables outside Exception, such as
            // Errors, propagate to the caller.
            logger.e("AuthNetwork", "API call failed", e)
            Result.failure(SiyaException.fromThrowable(e))
        }
    }
}
