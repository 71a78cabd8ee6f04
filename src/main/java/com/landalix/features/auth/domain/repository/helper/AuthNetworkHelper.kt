/*
 * Turns calls on the auth API into Kotlin Result values whose failures are always SiyaException
 * instances or whatever SiyaException.fromThrowable builds. Each public method builds a request
 * DTO, runs the Retrofit call through safeApiCall, then uses mapCatching to check the envelope's
 * success flag and data and map the payload through AuthMapper. The password and email logins take
 * a flexible envelope whose JSON data is decoded into AuthTokenDto here. When the server reports
 * an account in its retention period, that path also attaches a recovery token to the error. The
 * only shared state is the mapper instance, and no call order is enforced.
 */
package com.landalix.features.auth.domain.repository.helper

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.auth.data.dto.ApiResponseDto
import com.landalix.features.auth.data.dto.ApiResponseFlexibleDto
import com.landalix.features.auth.data.dto.AuthTokenDto
import com.landalix.features.auth.data.dto.EmailVerificationRequestDto
import com.landalix.features.auth.data.dto.FacebookSignUpRequestDto
import com.landalix.features.auth.data.dto.GoogleLoginRequestDto
import com.landalix.features.auth.data.dto.RecoverAccountWithTokenRequestDto
import com.landalix.features.auth.data.dto.SendVerificationCodeRequestDto
import com.landalix.features.auth.data.dto.UsernamePasswordLoginRequestDto
import com.landalix.features.auth.data.dto.VerificationTokenResponseDto
import com.landalix.features.auth.data.mapper.AuthMapper
import com.landalix.features.auth.data.remote.AuthApi
import com.landalix.features.auth.domain.models.AuthResult
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class AuthNetworkHelper(
    private val authApi: AuthApi,
    private val logger: Logger
) {
    private val authMapper = AuthMapper()

    /**
     * Returns a one-entry map under "recoveryToken", or null when data is null or has no such key.
     * jsonObject and jsonPrimitive throw on other JSON shapes (for example an array, or a nested
     * object under the key). Those errors are logged and also give null, so building the error
     * never fails here.
     */
    private fun extractRecoveryDataFromJson(data: JsonElement?): Map<String, Any>? {
        return try {
            data?.jsonObject?.get("recoveryToken")?.jsonPrimitive?.content?.let { token ->
                mapOf("recoveryToken" to token)
            }
        } catch (e: Exception) {
            logger.e("AuthNetwork", "Failed to extract recovery token", e)
            null
        }
    }

    private suspend fun handleAuthResponse(
        apiCall: suspend () -> Response<ApiResponseDto<AuthTokenDto>>
    ): Result<AuthResult> {
        return safeApiCall { apiCall() }
            .mapCatching { response ->
                if (response.success && response.data != null) {
                    val domainToken = authMapper.mapAuthTokenDtoToDomain(response.data)
                    AuthResult(domainToken)
                } else {
                    throw SiyaException.NetworkException.ServerError(
                        errorMessage = response.message,
                        errorCode = response.code
                    )
                }
            }
    }

    private suspend fun handleFlexibleAuthResponse(
        apiCall: suspend () -> Response<ApiResponseFlexibleDto>
    ): Result<AuthResult> {
        // Any exception thrown inside mapCatching, including the ServerError below, comes back as
        // a failed Result rather than escaping to the caller.
        return safeApiCall { apiCall() }
            .mapCatching { response ->
                if (response.success && response.data != null) {
                    // Parse auth token from flexible JsonElement data
                    val authTokenDto = try {
                        // Uses the default Json configuration, which rejects keys AuthTokenDto
                        // does not declare. Extra fields in data therefore land in the catch
                        // below.
                        AuthTokenDto.serializer().let { serializer ->
                            kotlinx.serialization.json.Json.decodeFromJsonElement(
                                serializer, response.data!!
                            )
                        }
                    } catch (e: Exception) {
                        logger.e("AuthNetwork", "Failed to parse auth token from response", e)
                        // Keeps the envelope's code but replaces the decoder's message with a
                        // fixed one, so callers see a server error rather than a serialization
                        // exception.
                        throw SiyaException.NetworkException.ServerError(
                            errorMessage = "Failed to parse auth response",
                            errorCode = response.code
                        )
                    }

                    val domainToken = authMapper.mapAuthTokenDtoToDomain(authTokenDto)
                    AuthResult(domainToken)
                } else {
                    // The data map is filled only for the retention-period code, so callers can
                    // read the recoveryToken string from the error. For every other code it stays
                    // null.
                    throw SiyaException.NetworkException.ServerError(
                        errorMessage = response.message,
                        errorCode = response.code,
                        data = if (response.code == SiyaException.NetworkException.ServerError.ERROR_ACCOUNT_IN_RETENTION_PERIOD) extractRecoveryDataFromJson(response.data) else null
                    )
                }
            }
    }

    /**
     * Has four outcomes. A 2xx response with a body succeeds with that body. A 2xx response with a
     * null body fails with code -1. A non-2xx response fails with the HTTP message and status
     * code. A thrown exception is logged and converted by fromThrowable.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Result<T> {
        return try {
            val response = apiCall()
            if (response.isSuccessful) {
                response.body()?.let { body ->
                    Result.success(body)
                } ?: Result.failure(SiyaException.NetworkException.ServerError("Response body is null", -1))
            } else {
                Result.failure(SiyaException.NetworkException.ServerError(response.message(), response.code()))
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so this catch must come first. Otherwise
            // coroutine cancellation would be turned into an ordinary failed Result and stop
            // propagating.
            throw e
        } catch (e: Exception) {
            logger.e("AuthNetwork", "API call failed", e)
            Result.failure(SiyaException.fromThrowable(e))
        }
    }

    /**
     * type defaults to "REGISTER". On success the result is the verification token string from the
     * response data.
     */
    suspend fun sendEmailVerificationCode(email: String, type: String = "REGISTER"): Result<String> {
        val request = SendVerificationCodeRequestDto(email, type)
        return safeApiCall { authApi.sendEmailVerificationCode(request) }
            .mapCatching { response ->
                if (response.success && response.data != null) {
                    // If data is not a VerificationTokenResponseDto, the ClassCastException is
                    // caught by mapCatching and returned as a failure.
                    val tokenData = response.data as VerificationTokenResponseDto
                    tokenData.token
                } else {
                    throw SiyaException.NetworkException.ServerError(
                        errorMessage = response.message,
                        errorCode = response.code
                    )
                }
            }
    }

    /**
     * The token argument has the same role as the string sendEmailVerificationCode returns, sent
     * together with the code the user received.
     */
    suspend fun loginWithEmail(email: String, verificationCode: String, token: String): Result<AuthResult> {
        val request = EmailVerificationRequestDto(email, verificationCode, token)
        return handleFlexibleAuthResponse { authApi.loginWithEmailVerificationFlexible(request) }
    }

    suspend fun loginWithFacebook(
        accessToken: String,
        userId: String,
        firebaseDeviceToken: String,
        fbUserData: String
    ):
            Result<AuthResult> {
        val request =
            FacebookSignUpRequestDto(
                accessToken = accessToken,
                userId = userId,
                firebaseDeviceToken
                = firebaseDeviceToken,
                fbUserData = fbUserData
            )

        // Unlike the other logins, this one does not check success or data here. The whole
        // envelope goes to the mapper, and any exception the mapper throws becomes a failed
        // Result.
        return safeApiCall { authApi.signUpWithFacebook(request) }
            .mapCatching { response ->
                authMapper.mapFacebookSignUpResponseToAuthResult(response)
            }
    }

    suspend fun loginWithGoogle(idToken: String, firebaseDeviceToken: String): Result<AuthResult> {
        val request = GoogleLoginRequestDto(idToken = idToken, firebaseDeviceToken = firebaseDeviceToken)
        // The envelope is checked before mapping, so a false success flag or null data yields a
        // ServerError carrying the server's message and code.
        return safeApiCall { authApi.signUpWithGoogle(request) }
            .mapCatching { response ->
                if (response.success && response.data != null) {
                    authMapper.mapGoogleSignUpResponseToAuthResult(response)
                } else {
                    throw SiyaException.NetworkException.ServerError(
                        errorMessage = response.message,
                        errorCode = response.code
                    )
                }
            }
    }

    suspend fun loginWithPassword(username: String, password: String): Result<AuthResult> {
        val request = UsernamePasswordLoginRequestDto(username = username, password = password)
        return handleFlexibleAuthResponse { authApi.loginWithUsernamePasswordFlexible(request) }
    }

    /**
     * The empty mapCatching drops the body, so any 2xx response with a body becomes Unit. A null
     * body still fails through safeApiCall.
     */
    suspend fun logout(): Result<Unit> {
        return safeApiCall {
            authApi.logout()
        }.mapCatching { }
    }

    suspend fun recoverAccountWithToken(recoveryToken: String): Result<AuthResult> {
        val request = RecoverAccountWithTokenRequestDto(recoveryToken = recoveryToken)
        // Uses the typed envelope, so data is already an AuthTokenDto and needs no JSON decoding,
        // unlike the flexible logins.
        return safeApiCall { authApi.recoverAccountWithToken(request) }
            .mapCatching { response ->
                if (response.success && response.data != null) {
                    val domainToken = authMapper.mapAuthTokenDtoToDomain(response.data)
                    AuthResult(domainToken)
                } else {
                    throw SiyaException.NetworkException.ServerError(
                        errorMessage = response.message,
                        errorCode = response.code
                    )
                }
            }
    }
}
