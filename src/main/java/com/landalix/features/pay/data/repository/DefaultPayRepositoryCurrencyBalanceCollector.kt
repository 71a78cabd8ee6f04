/*
 * Maps each upstream currency balance result to a BigDecimal result and forwards it to the wrapped
 * downstream collector, one emission per upstream value. Success responses have their balance
 * string cleaned and parsed, while errors and loading states pass through unchanged.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.pay.data.remote.dto.CurrencyBalanceResponseDto
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * 将货币余额响应映射为 BigDecimal 余额结果并发给下游
 */
internal class DefaultPayRepositoryCurrencyBalanceCollector(
    private val downstream: FlowCollector<Result<BigDecimal>>
) : FlowCollector<Result<CurrencyBalanceResponseDto>> {

    override suspend fun emit(value: Result<CurrencyBalanceResponseDto>) {
        // 解析数据
        val mappedResult: Result<BigDecimal> = when (value) {
            is Result.Success -> {
                val apiResponse = value.data
                // The balance sits in the nested data payload of the response DTO, which may be
                // null.
                val dto = apiResponse.data

                if (dto != null) {
                    // 解析余额字符串为BigDecimal
                    val balance = try {
                        val balanceStr = dto.balance
                        // Removes every character that is not a digit, dot or minus sign, so
                        // "1,234.50 USD" becomes "1234.50"; malformed leftovers such as "1.2.3"
                        // still make the BigDecimal constructor throw.
                        val cleanBalance = Pattern.compile("[^\\d.-]").matcher(balanceStr).replaceAll("")
                        BigDecimal(cleanBalance)
                    } catch (e: Exception) {
                        // Any parse failure yields zero instead of an error, so downstream cannot
                        // tell an unparsable balance from a real zero.
                        BigDecimal.ZERO
                    }
                    Result.Success(balance)
                } else {
                    // A success response without a payload is turned into an error result.
                    Result.Error(
                        SiyaException.NetworkException.UnknownNetworkError(
                            "Balance data not found"
                        )
                    )
                }
            }
            is Result.Error -> value
            is Result.Loading -> value
        }

        downstream.emit(mappedResult)
    }

}
