/*
 * Wraps an upstream balance response flow so that collecting it yields BigDecimal balance results.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.data.remote.dto.CurrencyBalanceResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

/**
 * 货币余额 Flow - 将余额响应结果映射为 BigDecimal 余额结果
 */
class DefaultPayRepositoryCurrencyBalanceFlow(
    private val upstream: Flow<Result<CurrencyBalanceResponseDto>>
) : Flow<Result<BigDecimal>> {

    override suspend fun collect(collector: FlowCollector<Result<BigDecimal>>) {
        // Each collect call collects the upstream anew through a fresh mapping collector that
        // writes into the given collector.
        upstream.collect(DefaultPayRepositoryCurrencyBalanceCollector(collector))
    }
}
