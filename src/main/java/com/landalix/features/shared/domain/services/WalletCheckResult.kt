package com.landalix.features.shared.domain.services

/**
 * 钱包检查结果
 */
sealed class WalletCheckResult {
    /**
     * 钱包已存在
     */
    data class Success(
        val address: String,
    ) : WalletCheckResult()

    /**
     * 需要设置用户名
     */
    data object NeedSetUsername : WalletCheckResult()

    /**
     * 操作失败
     */
    data class Failed(
        val message: String?,
    ) : WalletCheckResult()
}
