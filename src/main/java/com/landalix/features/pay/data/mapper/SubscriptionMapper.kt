/*
 * Converts subscription DTOs from the server into domain objects through extension functions on a
 * singleton object. Callers need the functions in scope, for example by importing them from
 * SubscriptionMapper. Every date string passes through parseDateTime, which tries the ISO form,
 * then a space-separated form, and finally falls back to the current time. Nullable dates are
 * parsed only when present, so they stay null rather than becoming the current time.
 */
package com.landalix.features.pay.data.mapper

import com.landalix.features.pay.data.remote.dto.ActiveSubscriptionInfoDto
import com.landalix.features.pay.data.remote.dto.SubscriptionEntitlementDto
import com.landalix.features.pay.data.remote.dto.SubscriptionVerifyResultDto
import com.landalix.features.pay.data.remote.dto.UserSubscriptionDto
import com.landalix.features.pay.domain.entity.ActiveSubscriptionInfo
import com.landalix.features.pay.domain.entity.BillingCycle
import com.landalix.features.pay.domain.entity.CancelReason
import com.landalix.features.pay.domain.entity.SubscriptionEntitlement
import com.landalix.features.pay.domain.entity.SubscriptionPlatform
import com.landalix.features.pay.domain.entity.SubscriptionStatus
import com.landalix.features.pay.domain.entity.UserSubscription
import com.landalix.features.pay.domain.repository.SubscriptionVerifyResult

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object SubscriptionMapper {

    /**
     * Parsing into LocalDateTime accepts an offset or zone suffix but drops it rather than
     * applying it.
     */
    private val dateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    /**
     * Covers server times such as 2020-01-01 10:00:00, which use a space and have no T or offset.
     */
    private val fallbackFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * A missing productName falls back to productCode. A platform code that fromCode cannot
     * resolve becomes GOOGLE. cancelReason and cancelledAt remain null when absent.
     */
    fun UserSubscriptionDto.toDomain(): UserSubscription {
        return UserSubscription(
            id = id,
            userId = userId,
            productCode = productCode,
            productName = productName ?: productCode,
            storeCode = storeCode,
            billingCycle = BillingCycle.fromCode(billingCycle),
            originalOrderNo = originalOrderNo,
            latestOrderNo = latestOrderNo,
            status = SubscriptionStatus.fromCode(status),
            platform = SubscriptionPlatform.fromCode(platform) ?: SubscriptionPlatform.GOOGLE,
            platformProductId = platformProductId,
            platformTxId = platformTxId,
            currentPeriodStart = parseDateTime(currentPeriodStart),
            currentPeriodEnd = parseDateTime(currentPeriodEnd),
            gracePeriodEnd = gracePeriodEnd?.let { parseDateTime(it) },
            autoRenewEnabled = autoRenewEnabled,
            cancelReason = cancelReason?.let { CancelReason.fromCode(it) },
            cancelledAt = cancelledAt?.let { parseDateTime(it) },
            entitlementSnapshot = entitlementSnapshot,
            createdAt = parseDateTime(createdAt),
            updatedAt = parseDateTime(updatedAt)
        )
    }

    /**
     * Each nested active subscription goes through the private ActiveSubscriptionInfoDto mapper
     * below. earliestExpireAt stays null when the server omits it.
     */
    fun SubscriptionEntitlementDto.toDomain(): SubscriptionEntitlement {
        return SubscriptionEntitlement(
            userId = userId,
            hasActiveSubscription = hasActiveSubscription,
            activeSubscriptionCount = activeSubscriptionCount,
            features = features,
            activeSubscriptions = activeSubscriptions.map { it.toDomain() },
            earliestExpireAt = earliestExpireAt?.let { parseDateTime(it) }
        )
    }

    /**
     * Uses the same GOOGLE platform default and the same date parsing as the full subscription
     * mapper.
     */
    private fun ActiveSubscriptionInfoDto.toDomain(): ActiveSubscriptionInfo {
        return ActiveSubscriptionInfo(
            productCode = productCode,
            productName = productName,
            status = SubscriptionStatus.fromCode(status),
            billingCycle = BillingCycle.fromCode(billingCycle),
            platform = SubscriptionPlatform.fromCode(platform) ?: SubscriptionPlatform.GOOGLE,
            currentPeriodEnd = parseDateTime(currentPeriodEnd),
            autoRenewEnabled = autoRenewEnabled,
            features = features,
            entitlementConfig = entitlementConfig
        )
    }

    /**
     * 将 VerifyResultDto 转换为 SubscriptionVerifyResult
     */
    fun SubscriptionVerifyResultDto.toDomain(): SubscriptionVerifyResult {
        // Fields are copied unchanged; status and expiryTime are not parsed here.
        return SubscriptionVerifyResult(
            verified = verified,
            subscriptionId = subscriptionId,
            status = status,
            expiryTime = expiryTime,
            autoRenewing = autoRenewing
        )
    }

    /**
     * Never throws. A string that fits neither format becomes the current local time, so a bad
     * server value looks like the present moment to callers.
     */
    private fun parseDateTime(dateTimeStr: String): LocalDateTime {
        return try {
            LocalDateTime.parse(dateTimeStr, dateTimeFormatter)
        } catch (e: DateTimeParseException) {
            try {
                LocalDateTime.parse(dateTimeStr, fallbackFormatter)
            } catch (e2: DateTimeParseException) {
                LocalDateTime.now()
            }
        }
    }

    /**
     * Maps each element in order, so the output has the same size and order as the input.
     */
    fun List<UserSubscriptionDto>.toDomainList(): List<UserSubscription> {
        return map { it.toDomain() }
    }
}
