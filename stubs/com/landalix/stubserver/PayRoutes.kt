/*
 * Stand-in for the pay part of the Compose app's backend (the endpoints of
 * com.landalix.features.pay.data.remote.api.PayApi and LongRunningPayApi that the store and its Google Play purchase
 * path call), which can't be had here. Keeps balances, store products, orders and currency-flow records per caller
 * (the signed-in account of the Authorization bearer token, or "guest") in memory and computes every answer from the requests. Google
 * Play can't be asked here: a test plays its part and registers a paid purchase token for a product ([setPurchase]);
 * nothing else is paid. A purchase is credited only when its verification request names an open order of the caller
 * for that product, reports the purchase as purchased (state 1, the billing library's PURCHASED) and carries a
 * registered token, which is spent; the order then completes, the balance rises by the product's quantity and a flow
 * record is written.
 */
package com.landalix.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object PayRoutes {

    class StoreProduct(
        val productCode: String, val storeCode: String, val name: String, val price: Double, val priceCurrency: String,
        val quantity: Double, val itemType: String = "PointsPackage",
    )

    class Order(
        val orderNumber: String, val owner: String, val product: StoreProduct, var status: String = "CREATED",
        var purchaseToken: String? = null,
    )

    class FlowRecord(
        val id: String, val owner: String, val currency: String, val direction: String, val amount: BigDecimal,
        val balance: BigDecimal, val eventType: String, val eventContent: String, val orderNo: String?, val time: Long,
    )

    private val json = Json { ignoreUnknownKeys = true }
    private val balances = mutableMapOf<Pair<String, String>, BigDecimal>()
    private val products = mutableListOf<StoreProduct>()
    private val orders = LinkedHashMap<String, Order>()
    /** Purchase tokens a test registered as paid (what Google Play would confirm), with their product code. */
    private val purchases = mutableMapOf<String, String>()
    private val records = mutableListOf<FlowRecord>()
    private var seq = 0L

    init {
        reset()
    }

    /** Back to the starting catalogue, with no balances, orders or records. */
    fun reset() = synchronized(this) {
        balances.clear(); orders.clear(); purchases.clear(); records.clear(); seq = 0
        products.clear()
        products += StoreProduct("points_100", "POINTS", "100 Points", 0.99, "USD", 100.0)
        products += StoreProduct("points_550", "POINTS", "550 Points", 4.99, "USD", 550.0)
        products += StoreProduct("credits_50", "CREDITS", "50 Credits", 0.99, "USD", 50.0)
    }

    private fun balanceOf(user: String, currency: String): BigDecimal = synchronized(this) { balances[user to currency.uppercase()] ?: BigDecimal.ZERO }

    /** Registers a Google Play purchase token as paid for [productCode] (what Google Play would confirm). */
    fun setPurchase(purchaseToken: String, productCode: String): Unit = synchronized(this) { purchases[purchaseToken] = productCode }

    /** Books a flow record for the caller at a given time (how the backend's history grows from other jobs). */
    fun book(user: String, currency: String, amount: BigDecimal, eventType: String, time: Long): Unit = synchronized(this) {
        val balance = balanceOf(user, currency) + amount
        balances[user to currency.uppercase()] = balance
        records += FlowRecord("tx${++seq}", user, currency, if (amount.signum() >= 0) "IN" else "OUT", amount.abs(), balance,
            eventType, eventType, null, time)
    }

    /** The signed-in caller's username (AuthRoutes' sessions), or "guest". */
    private fun user(req: StubRequest) = AuthRoutes.accountOf(req)?.username ?: "guest"

    private fun ok(data: Any?): StubResponse = StubResponse(200, buildJsonObject {
        put("code", 200); put("message", "success"); put("success", true)
        when (data) {
            null -> put("data", kotlinx.serialization.json.JsonNull)
            is kotlinx.serialization.json.JsonElement -> put("data", data)
            else -> put("data", data.toString())
        }
    }.toString())

    private fun fail(code: Int, message: String) =
        StubResponse(200, "{\"code\":$code,\"message\":\"$message\",\"success\":false,\"data\":null}")

    /** The backend writes local Shanghai wall-clock time in ISO form, without an offset. */
    private fun time(ms: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }.format(ms)

    fun register() {
        StubServer.route("GET", "user/v1/currency/balance/{currency}") { req ->
            val currency = req.params.getValue("currency")
            ok(buildJsonObject { put("currency", currency); put("balance", balanceOf(user(req), currency).toPlainString()) })
        }
        StubServer.route("GET", "system/v1/products/store/{store}") { req ->
            val store = req.params.getValue("store")
            val list = synchronized(this) { products.filter { it.storeCode.equals(store, true) } }
            ok(buildJsonArray {
                list.forEachIndexed { i, p ->
                    add(buildJsonObject {
                        put("id", i + 1); put("storeCode", p.storeCode); put("productCode", p.productCode)
                        put("itemType", p.itemType); put("name", p.name); put("price", p.price)
                        put("currencyType", p.priceCurrency); put("baseQuantity", p.quantity); put("bonusQuantity", 0.0)
                        put("totalQuantity", p.quantity); put("sortOrder", i)
                    })
                }
            })
        }
        StubServer.route("POST", "system/v1/order/create") { req ->
            val body = json.parseToJsonElement(req.body).jsonObject
            val code = body["productCode"]?.jsonPrimitive?.contentOrNull
            val product = synchronized(this) { products.firstOrNull { it.productCode == code } }
                ?: return@route fail(404, "no such product: $code")
            val order = synchronized(this) {
                Order("ORD${100000 + ++seq}", user(req), product).also { orders[it.orderNumber] = it }
            }
            ok(buildJsonObject {
                put("orderNumber", order.orderNumber); put("productCode", product.productCode); put("amount", product.price)
                put("paymentType", "FIAT"); put("symbol", product.storeCode)
            })
        }
        StubServer.route("POST", "system/v1/payment/google/verify") { req ->
            val body = json.parseToJsonElement(req.body).jsonObject
            val number = body["orderNumber"]?.jsonPrimitive?.contentOrNull
            val token = body["purchaseToken"]?.jsonPrimitive?.contentOrNull.orEmpty()
            val state = body["purchaseState"]?.jsonPrimitive?.intOrNull
            synchronized(this) {
                val order = orders[number]?.takeIf { it.owner == user(req) } ?: return@route fail(404, "no such order: $number")
                when {
                    order.status != "CREATED" -> fail(409, "order already ${order.status}")
                    purchases[token] != order.product.productCode -> fail(400, "purchase not verified by Google Play")
                    state != 1 -> fail(402, "purchase not completed")
                    else -> {
                        purchases.remove(token)
                        order.purchaseToken = token
                        order.status = "COMPLETED"
                        book(order.owner, order.product.storeCode, BigDecimal.valueOf(order.product.quantity), "TopUp", System.currentTimeMillis())
                        ok(buildJsonObject { put("orderNumber", order.orderNumber); put("orderStatus", order.status) })
                    }
                }
            }
        }
        StubServer.route("GET", "system/v1/order/{orderNumber}") { req ->
            val order = synchronized(this) { orders[req.params.getValue("orderNumber")] }?.takeIf { it.owner == user(req) }
                ?: return@route fail(404, "no such order")
            ok(buildJsonObject {
                put("orderNumber", order.orderNumber); put("orderStatus", order.status)
                put("paymentStatus", if (order.status == "COMPLETED") "PAID" else "UNPAID")
                put("productCode", order.product.productCode); put("productName", order.product.name)
                put("quantity", 1); put("totalPrice", order.product.price); put("paymentType", "FIAT")
            })
        }
        // No subscription product is sold here, so every caller's subscription list is empty.
        for (path in listOf("user/v1/subscriptions", "user/v1/subscriptions/active")) {
            StubServer.route("GET", path) { ok(buildJsonArray {}) }
        }
        StubServer.route("POST", "user/v1/currency/flow") { req ->
            val body = json.parseToJsonElement(req.body).jsonObject
            val currency = body["currency"]?.jsonPrimitive?.contentOrNull.orEmpty()
            val startId = body["startId"]?.jsonPrimitive?.contentOrNull
            val size = body["pageSize"]?.jsonPrimitive?.intOrNull ?: 50
            val asc = body["sortOrder"]?.jsonPrimitive?.contentOrNull == "asc"
            val mine = synchronized(this) { records.filter { it.owner == user(req) && it.currency.equals(currency, true) } }
                .let { if (asc) it.sortedBy { r -> r.time } else it.sortedByDescending { r -> r.time } }
            val page = (if (startId == null) mine else mine.dropWhile { it.id != startId }.drop(1)).take(size)
            ok(buildJsonObject {
                put("records", buildJsonArray {
                    page.forEach { r ->
                        add(buildJsonObject {
                            put("id", r.id); put("userId", AuthRoutes.accountByUsername(r.owner)?.id?.toLongOrNull() ?: 0L)
                            put("direction", r.direction); put("type", r.direction)
                            put("amount", r.amount.toDouble()); put("balance", r.balance.toDouble())
                            put("orderNo", r.orderNo); put("transactionTime", time(r.time)); put("createTime", time(r.time))
                            put("eventType", r.eventType); put("eventContent", r.eventContent)
                        })
                    }
                })
                put("total", mine.size); put("size", size); put("current", 1); put("pages", 1)
            })
        }
    }
}
