package com.landalix.features.user.domain.usecase

import com.landalix.core.common.api.result.Result
import com.landalix.features.shared.data.api.UserHomeData
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.services.UserCenter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Get User Home Use Case
 *
 * Aggregates user-related data fetching logic:
 * - Syncs user home data from API
 * - Transforms DTO to Domain models (extracts key fields)
 * - Saves to UserCenter
 */
class GetUserHomeUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val userCenter: UserCenter
) {
    /**
     * Gets and syncs user home data from API
     *
     * @return Result containing raw UserHomeData
     */
    suspend fun getUserHomeData(): Result<UserHomeData> {
        val result = userRepository.getUserHome()
        // UserCenter is updated only on success, so a failure leaves its previous data in place;
        // the result is returned unchanged either way.
        if (result is Result.Success) {
            val homeData = result.data
            
            // Map currency to amount, defaulting a missing amount to "0"
            val balances = homeData.currencyData.associate {
                // If a currency appears more than once, associate keeps the last amount for it.
                it.currency to (it.amount ?: "0")
            }

            // Duplicate chainType entries collapse to one, with the last address in the list kept.
            val addresses = homeData.walletList.associate {
                it.chainType to it.address
            }
            
            userCenter.setUserHomeData(
                userProfile = homeData.userProfile,
                userBalances = balances,
                userAssignWallList = addresses,
                userAgent = homeData.agent
            )
        }
        return result
    }

    /**
     * Observes user home data flow
     */
    fun observeUserHomeData(): Flow<Result<UserHomeData>> {
        return userRepository.getUserHomeFlow()
    }

    /**
     * Refreshes user home data.
     * Calls API and updates UserCenter on success.
     */
    suspend fun refreshUserData() {
        // The result of getUserHomeData is discarded, so callers are never told if the sync
        // failed.
        userRepository.refreshUserData()
        // Side effect: Update UserCenter
        getUserHomeData()
    }

    suspend fun refreshWalletData() {
        userRepository.refreshWalletData()
        // Side effect: Update UserCenter
        getUserHomeData()
    }
}
