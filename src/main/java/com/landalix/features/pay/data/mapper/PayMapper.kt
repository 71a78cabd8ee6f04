/*
 * Converts server currency-flow records and store product items into the domain Transaction and
 * Product types, and converts Transaction to and from the local TransactionRecord row. The
 * injected Json instance is used only for the metadata map, which is held in the row as a JSON
 * string of string keys to string values. mapTransactionToRecord and mapTransactionToDomain form a
 * round trip: enums are written by name and read back by exact name match, with a fixed default
 * whenever a stored name matches nothing.
 */
package com.landalix.features.pay.data.mapper

import com.landalix.features.pay.data.local.entity.TransactionRecord
import com.landalix.features.pay.data.remote.dto.CurrencyFlowRecordDto
import com.landalix.features.pay.data.remote.dto.StoreProductItemDto
import com.landalix.features.pay.domain.entity.BillingCycle
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.entity.ProductDetails
import com.landalix.features.pay.domain.entity.ProductStatus
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionEvent
import com.landalix.features.pay.domain.entity.TransactionStatus
import com.landalix.features.pay.domain.entity.TransactionType

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneId

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Singleton
class PayMapper @Inject constructor(
    private val json: Json
) {

    fun mapCurrencyFlowToDomain(
        dto: CurrencyFlowRecordDto,
        currencyType: CurrencyType,
        username: String
    ): Transaction {
        // Matching is exact and case sensitive, so "IN" is the only value that gives INCOME;
        // "OUT", "in" or any other value gives EXPENSE.
        val displayType = when (dto.direction) {
            "IN" -> TransactionType.INCOME
            "OUT" -> TransactionType.EXPENSE
            else -> TransactionType.EXPENSE
        }

        // Missing event type or content reach fromApi as empty strings, so it never receives null
        // from this path.
        val event = TransactionEvent.fromApi(
            dto.eventType.orEmpty(),
            dto.eventContent.orEmpty()
        )

        // Server times carry no offset, so they are read as Asia/Shanghai wall-clock time (UTC+8);
        // a time of 10:00:00 there becomes the instant 02:00:00 UTC.
        val shanghaiZone = ZoneId.of("Asia/Shanghai")

        // Accepts only the ISO local form such as 2020-01-01T10:00:00. A space separator, an
        // offset suffix, a blank string or null each yield null, never an exception.
        fun parseServerTime(timeStr: String?): Long? {
            if (timeStr.isNullOrBlank()) return null
            return try {
                val localDateTime = LocalDateTime.parse(timeStr)
                localDateTime.atZone(shanghaiZone).toInstant().toEpochMilli()
            } catch (_: Exception) {
                null
            }
        }

        // Falls back from transactionTime to createTime to the device clock, and the one value
        // fills transactionTime, createdAt and updatedAt alike.
        val baseTimeMillis = parseServerTime(dto.transactionTime)
            ?: parseServerTime(dto.createTime)
            ?: System.currentTimeMillis()

        // Amounts pass through their string form so the printed decimal is kept: 0.1 becomes
        // BigDecimal 0.1, not the long binary expansion of the double. The feed gives no starting
        // balance, so balanceBefore is zero, and every mapped entry is marked SUCCESS. Empty
        // metadata values are dropped, so a record with no session, agent, description or type
        // yields an empty map.
        return Transaction(
            id = dto.id,
            userId = username,
            type = displayType,
            currencyType = currencyType,
            amount = BigDecimal(dto.amount.toString()),
            balanceBefore = BigDecimal.ZERO,
            balanceAfter = dto.balance?.let { BigDecimal(it.toDouble().toString()) } ?: BigDecimal.ZERO,
            status = TransactionStatus.SUCCESS,
            event = event,
            eventContent = dto.eventContent.orEmpty(),
            orderId = dto.orderNo,
            externalTransactionId = null,
            transactionTime = baseTimeMillis,
            createdAt = baseTimeMillis,
            updatedAt = baseTimeMillis,
            remark = dto.eventNotes,
            metadata = mapOf(
                "sessionId" to (dto.sessionId.orEmpty()),
                "agentCode" to (dto.agentCode.orEmpty()),
                "description" to (dto.description.orEmpty()),
                "type" to (dto.type.orEmpty())
            ).filterValues { it.isNotEmpty() }
        )
    }

    /**
     * An unknown or missing currency code is priced in POINTS. The raw code is still kept in
     * details.currencyType.
     */
    fun mapStoreProductItemToDomain(dto: StoreProductItemDto): Product {
        val currencyType = CurrencyType.fromCode(dto.currencyType)
            ?: CurrencyType.POINTS

        // USDC products are displayed in KOLA
        val usdcCurrencyType = if (dto.currencyType == "USDC") {
            // Only displayCurrency changes; priceCurrency stays the currency parsed from the code.
            CurrencyType.KOLA
        } else {
            currencyType
        }

        // Both timestamps take the moment of mapping, so they change each time the same product is
        // mapped again.
        val now = System.currentTimeMillis()

        // A missing inventory quantity gives stock -1, and limitPerUser is always -1. Only the
        // first image and the first chain type are kept, and a missing quantity becomes 0.0.
        return Product(
            id = dto.productCode,
            name = dto.name,
            description = dto.description ?: "",
            localizedNames = dto.localizedNames,
            localizedDescriptions = dto.localizedDescriptions,
            itemType = dto.itemType,
            imageUrl = dto.images?.firstOrNull(),
            price = BigDecimal(dto.price.toString()),
            priceCurrency = currencyType,
            originalPrice = dto.compareAtPrice?.let { BigDecimal(it.toDouble().toString()) },
            status = ProductStatus.ACTIVE,
            stock = dto.inventoryQuantity ?: -1,
            limitPerUser = -1,
            tags = emptyList(),
            sortOrder = dto.sortOrder ?: 0,
            isRecommended = false,
            createdAt = now,
            updatedAt = now,
            details = ProductDetails(
                detailedDescription = dto.description,
                baseQuantity = dto.baseQuantity?.toDouble() ?: 0.0,
                bonusQuantity = dto.bonusQuantity?.toDouble() ?: 0.0,
                totalQuantity = dto.totalQuantity?.toDouble() ?: 0.0,
                quantityUnit = dto.quantityUnit,
                storeCode = dto.storeCode,
                currencyType = dto.currencyType,
                displayCurrency = usdcCurrencyType.code,
                chainType = dto.chainType?.firstOrNull(),
                billingCycle = BillingCycle.fromCode(dto.billingCycle)
            )
        )
    }

    /**
     * Null, empty or malformed metadata all give an empty map. A JSON object whose values are not
     * all strings fails to decode and also gives an empty map.
     */
    fun mapTransactionToDomain(record: TransactionRecord): Transaction {
        val decodedMetadata = if (record.metadata.isNullOrEmpty()) {
            emptyMap()
        } else {
            try {
                json.decodeFromString(
                    MapSerializer(
                        String.serializer(),
                        String.serializer()
                    ),
                    record.metadata
                )
            } catch (_: Exception) {
                emptyMap()
            }
        }

        // A stored type that matches no enum name becomes EXPENSE, an unknown status becomes
        // PENDING and an unknown currency code becomes POINTS.
        return Transaction(
            id = record.id,
            userId = record.username,
            type = TransactionType.values().firstOrNull { it.name == record.type }
                ?: TransactionType.EXPENSE,
            currencyType = CurrencyType.fromCode(record.currencyType)
                ?: CurrencyType.POINTS,
            amount = record.amountDecimal,
            balanceBefore = record.balanceBeforeDecimal,
            balanceAfter = record.balanceAfterDecimal,
            status = TransactionStatus.values().firstOrNull { it.name == record.status }
                ?: TransactionStatus.PENDING,
            event = TransactionEvent.fromApi(record.eventType, record.eventContent),
            eventContent = record.eventContent,
            orderId = record.orderId,
            externalTransactionId = record.externalTransactionId,
            transactionTime = record.transactionTime,
            createdAt = record.createdAt,
            updatedAt = record.updatedAt,
            remark = record.remark,
            metadata = decodedMetadata
        )
    }

    /**
     * Writes enums by name and the event by its rawType, which mapTransactionToDomain passes back
     * to fromApi. An empty metadata map is stored as null, and that null reads back as an empty
     * map.
     */
    fun mapTransactionToRecord(transaction: Transaction): TransactionRecord {
        return TransactionRecord(
            id = transaction.id,
            username = transaction.userId,
            type = transaction.type.name,
            currencyType = transaction.currencyType.code,
            amount = transaction.amount.toString(),
            balanceBefore = transaction.balanceBefore.toString(),
            balanceAfter = transaction.balanceAfter.toString(),
            status = transaction.status.name,
            eventType = transaction.event.rawType,
            eventContent = transaction.eventContent,
            orderId = transaction.orderId,
            externalTransactionId = transaction.externalTransactionId,
            transactionTime = transaction.transactionTime,
            createdAt = transaction.createdAt,
            updatedAt = transaction.updatedAt,
            remark = transaction.remark,
            metadata = if (transaction.metadata.isEmpty()) null
            else json.encodeToString(
                MapSerializer(
                    String.serializer(),
                    String.serializer()
                ),
                transaction.metadata
            )
        )
    }
}
