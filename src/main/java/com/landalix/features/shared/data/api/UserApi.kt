/*
 * Declares Retrofit endpoints for creating a wallet and fetching user home data, returning raw
 * Response wrappers so callers check HTTP status themselves.
 */
package com.landalix.features.shared.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {

    @POST("user/v1/wallet/create")
    suspend fun createWallet(@Body request: CreateWalletRequest) : Response<CreateWalletResponse>

    @GET("user/v1/users/home")
    suspend fun getUserHome(): Response<UserHomeResponse>
}
