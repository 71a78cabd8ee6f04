package com.landalix.features.pay.domain.repository

import com.landalix.core.common.api.result.Result

/**
 * 獲取錢包地址的介面
 */
interface WalletAddressProvider {
    /**
     * 獲取指定鏈類型的錢包地址
     * @param chainType 區塊鏈類型
     * @return 錢包地址的結果
     */
    suspend fun getWalletAddress(chainType: String): Result<String>
}
