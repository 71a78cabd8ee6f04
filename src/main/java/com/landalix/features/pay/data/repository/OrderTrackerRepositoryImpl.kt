/*
 * Stores payment order trackers in a Preferences DataStore, with one JSON string per order under a
 * key built from the prefix and the order id, plus one comma-joined index of ids that have not
 * reached a terminal status. saveOrder writes the details and adds non-terminal ids to the index.
 * updateOrderStatus reads the stored tracker, applies the new status, saves it and, for terminal
 * states, drops the id from the index. getPendingOrders walks that index through getOrder, and
 * observeOrder streams one order's decoded value. Every suspend method logs its exceptions and
 * swallows them.
 */
package com.landalix.features.pay.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.landalix.core.common.api.logging.Logger
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.domain.entity.OrderTracker
import com.landalix.features.pay.domain.repository.OrderTrackerRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.json.JSONObject

/**
 * 订单追踪仓库实现
 *
 * 使用 Preferences DataStore 存储订单状态和未完成订单索引:
 * - order_tracker_{orderId}: 订单详情 (JSON序列化)
 * - pending_order_ids: 逗号分隔的未完成订单ID列表
 */
@Singleton
@StabilityInferred(parameters = 0)
class OrderTrackerRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val logger: Logger
) : OrderTrackerRepository {

    /**
     * Keys are built at call time as KEY_PREFIX plus the order id, so id "42" is stored under
     * "order_tracker_42". The pending index lives in its own single key.
     */
    companion object {
        private const val KEY_PREFIX = "order_tracker_"
        private const val KEY_PENDING_ORDERS = "pending_order_ids"
    }

    override suspend fun saveOrder(tracker: OrderTracker) {
        try {
            val orderKey = stringPreferencesKey(KEY_PREFIX + tracker.orderId)
            val orderValue = serializeTracker(tracker)
            // The details and the index update share one edit block, so DataStore commits them
            // together or not at all.
            dataStore.edit { preferences ->
                // 1. 保存订单详情
                preferences[orderKey] = orderValue

                // 2. 更新待处理订单索引(如果未达终态)
                if (!tracker.isTerminal()) {
                    val pendingKey = stringPreferencesKey(KEY_PENDING_ORDERS)
                    // A missing index gives an empty set, and using a set keeps each id only once
                    // even when saveOrder runs repeatedly for the same order.
                    val pendingIds = preferences[pendingKey]
                        ?.split(",")
                        ?.toMutableSet()
                        ?: mutableSetOf()
                    pendingIds.add(tracker.orderId)
                    preferences[pendingKey] = pendingIds.joinToString(",")
                }
            }
            logger.d("保存订单追踪: orderId=${tracker.orderId}, status=${tracker.status}")
        } catch (e: Exception) {
            // Failures are only logged, so callers cannot tell that a save did not happen.
            logger.e("保存订单追踪失败: ${e.message}", e)
        }
    }

    override suspend fun getOrder(orderId: String): OrderTracker? {
        return try {
            val key = stringPreferencesKey(KEY_PREFIX + orderId)
            // first() takes a single snapshot of the current preferences instead of listening for
            // changes. A missing key and an undecodable value both give null.
            val json = dataStore.data.first()[key]
            json?.let { deserializeTracker(it) }
        } catch (e: Exception) {
            logger.e("获取订单追踪失败: ${e.message}", e)
            null
        }
    }

    override suspend fun updateOrderStatus(
        orderId: String,
        status: OrderStatus,
        paymentProof: String?,
        errorMessage: String?
    ) {
        try {
            val tracker = getOrder(orderId)
            if (tracker == null) {
                logger.w("订单不存在，无法更新: $orderId")
                // An unknown id does nothing, and no tracker is created.
                return
            }

            // paymentProof falls back to the stored value when the argument is null, but
            // errorMessage is always replaced. For example, with stored proof "p1" and error "e1",
            // a call with (null, null) keeps "p1" and clears the error.
            val updatedTracker = tracker.copy(
                status = status,
                paymentProof = paymentProof ?: tracker.paymentProof,
                updatedAt = System.currentTimeMillis(),
                errorMessage = errorMessage
            )

            // saveOrder only ever adds ids to the index, so a terminal update needs the extra edit
            // below to take the id out. updatedAt is refreshed on every call.
            saveOrder(updatedTracker)

            // 如果达到终态,从待处理索引中移除
            if (updatedTracker.isTerminal()) {
                dataStore.edit { preferences ->
                    // The terminal details are written in the same edit as the removal, so the id
                    // leaves the index only together with them.
                    preferences[stringPreferencesKey(KEY_PREFIX + orderId)] = serializeTracker(updatedTracker)
                    val pendingKey = stringPreferencesKey(KEY_PENDING_ORDERS)
                    val pendingIds = preferences[pendingKey]
                        ?.split(",")
                        ?.toMutableSet()
                        ?: mutableSetOf()
                    // remove does nothing if the id was never indexed.
                    pendingIds.remove(orderId)
                    preferences[pendingKey] = pendingIds.joinToString(",")
                }
            }

            logger.d("更新订单状态: orderId=$orderId, status=$status")
        } catch (e: Exception) {
            logger.e("更新订单状态失败: ${e.message}", e)
        }
    }

    override suspend fun getPendingOrders(): List<OrderTracker> {
        return try {
            val pendingKey = stringPreferencesKey(KEY_PENDING_ORDERS)
            // After the last pending id is removed, the index holds an empty string, and splitting
            // it yields one blank entry that the blank filter discards.
            val pendingIds = dataStore.data.first()[pendingKey]
                ?.split(",")
                ?.filter { it.isNotBlank() }
                ?: emptyList()

            // Each id costs another snapshot read through getOrder. Ids whose details are missing
            // or undecodable are left out of the result, though they stay in the index.
            pendingIds.mapNotNull { orderId ->
                getOrder(orderId)
            }
        } catch (e: Exception) {
            logger.e("获取未完成订单失败: ${e.message}", e)
            emptyList()
        }
    }

    override suspend fun deleteOrder(orderId: String) {
        try {
            val orderKey = stringPreferencesKey(KEY_PREFIX + orderId)
            // The details and the index entry are removed in one edit. Deleting an unknown id
            // still rewrites the index unchanged.
            dataStore.edit { preferences ->
                // 删除订单详情
                preferences.remove(orderKey)

                // 从待处理索引中移除
                val pendingKey = stringPreferencesKey(KEY_PENDING_ORDERS)
                val pendingIds = preferences[pendingKey]
                    ?.split(",")
                    ?.toMutableSet()
                    ?: mutableSetOf()
                pendingIds.remove(orderId)
                preferences[pendingKey] = pendingIds.joinToString(",")
            }
            logger.d("删除订单追踪: $orderId")
        } catch (e: Exception) {
            logger.e("删除订单追踪失败: ${e.message}", e)
        }
    }

    /**
     * The flow emits whenever any preference in the store changes, not only this key, so
     * collectors can receive the same tracker repeatedly. A missing key emits null.
     */
    override fun observeOrder(orderId: String): Flow<OrderTracker?> {
        val key = stringPreferencesKey(KEY_PREFIX + orderId)
        return dataStore.data
            .map { preferences ->
                preferences[key]?.let { deserializeTracker(it) }
            }
    }

    /**
     * 序列化订单追踪对象为字符串
     * 格式: 使用 JSON 序列化
     */
    private fun serializeTracker(tracker: OrderTracker): String {
        // Null fields are written as JSONObject.NULL so the key always exists and
        // deserializeTracker can test it with isNull. Currency is stored by its code and status by
        // its enum name, which is what the reader expects.
        val json = JSONObject().apply {
            put("orderId", tracker.orderId)
            put("productCode", tracker.productCode)
            put("productName", tracker.productName)
            put("currencyType", tracker.currencyType.code)
            put("status", tracker.status.name)
            put("paymentProof", tracker.paymentProof ?: JSONObject.NULL)
            put("createdAt", tracker.createdAt)
            put("updatedAt", tracker.updatedAt)
            put("errorMessage", tracker.errorMessage ?: JSONObject.NULL)
        }
        return json.toString()
    }

    /**
     * 反序列化字符串为订单追踪对象
     */
    private fun deserializeTracker(value: String): OrderTracker? {
        // Values that begin with "{" are parsed as JSON, and everything else goes to the
        // pipe-delimited branch.
        return try {
            // 尝试 JSON 格式
            if (value.startsWith("{")) {
                val json = JSONObject(value)
                // An unknown currency code falls back to USD. An unknown status name makes valueOf
                // throw, and the catch turns that into null. Blank proof or error strings also
                // become null.
                OrderTracker(
                    orderId = json.getString("orderId"),
                    productCode = json.getString("productCode"),
                    productName = json.getString("productName"),
                    currencyType = CurrencyType.fromCode(json.getString("currencyType")) ?: CurrencyType.USD,
                    status = OrderStatus.valueOf(json.getString("status")),
                    paymentProof = if (json.isNull("paymentProof")) null else json.optString("paymentProof").takeIf { it.isNotBlank() },
                    createdAt = json.getLong("createdAt"),
                    updatedAt = json.getLong("updatedAt"),
                    errorMessage = if (json.isNull("errorMessage")) null else json.optString("errorMessage").takeIf { it.isNotBlank() }
                )
            } else {
                // 回退到管道分隔格式
                val parts = value.split("|")
                // At least eight fields are required, and a ninth (errorMessage) is optional. For
                // example, eight fields with an empty sixth and last two "10" and "20" give no
                // paymentProof, no errorMessage, createdAt 10 and updatedAt 20. Timestamps that
                // cannot be parsed become 0.
                if (parts.size < 8) return null

                OrderTracker(
                    orderId = parts[0],
                    productCode = parts[1],
                    productName = parts[2],
                    currencyType = CurrencyType.fromCode(parts[3]) ?: CurrencyType.USD,
                    status = OrderStatus.valueOf(parts[4]),
                    paymentProof = parts[5].takeIf { it.isNotBlank() },
                    createdAt = parts[6].toLongOrNull() ?: 0L,
                    updatedAt = parts[7].toLongOrNull() ?: 0L,
                    errorMessage = parts.getOrNull(8)?.takeIf { it.isNotBlank() }
                )
            }
        } catch (e: Exception) {
            // Any decode failure is logged and reported as null, so getOrder, getPendingOrders and
            // observeOrder treat a corrupt entry like a missing one.
            logger.e("反序列化订单追踪器失败: ${e.message}", e)
            null
        }
    }
}
