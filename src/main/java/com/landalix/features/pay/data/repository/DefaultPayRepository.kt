/*
 * Serves the pay feature's data by combining the remote pay API, a cache-backed flow helper
 * inherited from CacheableRepository, the local transaction DAO and several delegate managers.
 * Balance and store products can be read in two ways: suspend calls that go straight to the
 * network through safeApiCall on Dispatchers.IO, and Flow variants that go through getCachedFlow
 * with keys built from the currency code. Homepage data combines the two reads, and the product
 * queries are built on top of it. Transaction reads query the DAO scoped to the session username,
 * while paging and background sync are passed to TransactionSyncManager. Payment and status calls
 * turn ApiResult into Result, and many methods catch exceptions and convert them with
 * SiyaException.fromThrowable instead of rethrowing.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.constants.CacheTTL
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.pay.data.local.dao.TransactionDao
import com.landalix.features.pay.data.mapper.PayMapper
import com.landalix.features.pay.data.remote.api.LongRunningPayApi
import com.landalix.features.pay.data.remote.api.PayApi
import com.landalix.features.pay.data.remote.dto.CreateOrderRequestDto
import com.landalix.features.pay.data.remote.dto.CreateOrderResponseDto
import com.landalix.features.pay.data.remote.dto.CreditsPaymentRequestDto
import com.landalix.features.pay.data.remote.dto.CryptoPaymentVerifyRequestDto
import com.landalix.features.pay.data.remote.dto.CurrencyBalanceResponseDto
import com.landalix.features.pay.data.remote.dto.StoreProductsResponseDto
import com.landalix.features.pay.domain.entity.BackendOrderStatus
import com.landalix.features.pay.domain.entity.BackendPaymentStatus
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Order
import com.landalix.features.pay.domain.entity.OrderStatusResult
import com.landalix.features.pay.domain.entity.PaymentStatusResult
import com.landalix.features.pay.domain.entity.PaymentStatusType
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.entity.ProductItemType
import com.landalix.features.pay.domain.entity.ReceivingAddress
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionFilter
import com.landalix.features.pay.domain.entity.TransactionType
import com.landalix.features.pay.domain.manager.BackgroundPaymentManager
import com.landalix.features.pay.domain.manager.PaymentStatus
import com.landalix.features.pay.domain.manager.PaymentType
import com.landalix.features.pay.domain.repository.CryptoPaymentVerifyResult
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.repository.WalletAddressProvider
import com.landalix.features.pay.domain.usecase.StoreHomepageData
import com.landalix.features.pay.domain.usecase.TokenTransferResult
import com.landalix.features.pay.domain.usecase.TokenTransferStatus
import com.landalix.features.pay.domain.usecase.TransactionSyncManager
import com.landalix.features.shared.domain.services.UserCenter
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * 支付仓储默认实现
 *
 * 数据流：
 * - 货币余额、商品列表 → Flow Cache-First 模式（getCachedFlow）
 * - 交易历史 → 本地数据库（TransactionDao）+ TransactionSyncManager 同步
 * - 写操作（订单、支付）→ suspend + safeApiCall
 *
 * 支持 Credits、加密货币和 Google Play 支付方式
 */
@Singleton
class DefaultPayRepository @Inject constructor(
    cacheManager: CacheManager,
    private val transactionDao: TransactionDao,
    internal val payMapper: PayMapper,
    internal val payApi: PayApi,
    internal val longRunningPayApi: LongRunningPayApi,
    private val backgroundPaymentManager: BackgroundPaymentManager,
    private val walletAddressProvider: WalletAddressProvider,
    private val transactionSyncManager: TransactionSyncManager,
    private val userCenter: UserCenter,
    private val userSessionManager: UserSessionManager,  // 获取当前用户名
    internal val i18n: I18nProvider,
    override val logger: Logger
) : CacheableRepository(cacheManager), PayRepository {

    /**
     * 获取当前登录用户名（异步，每次从会话管理器获取）
     */
    private suspend fun getUsername(): String {
        // When the session has no user, a fixed placeholder name is returned. DAO queries then
        // filter by that placeholder instead of failing, so every logged-out read shares one
        // scope.
        return userSessionManager.getCurrentUsername() ?: "default_user"
    }

    /**
     * 获取当前登录用户名（同步，每次从会话管理器获取）
     */
    private fun getUsernameSync(): String {
        // observeTransactionHistory uses this because it is not a suspend function. The name is
        // read once, when the flow is built, so a login or logout afterwards does not re-scope a
        // flow that was already returned.
        return userSessionManager.getCurrentUsernameSync() ?: "default_user"
    }

    /**
     * 将 ApiResult 统一转换为 Result：成功交给 onSuccess，错误与加载中转换为错误
     */
    private inline fun <T, R> processApiResult(
        apiResult: ApiResult<T>,
        onSuccess: (T) -> Result<R>
    ): Result<R> {
        // Loading becomes an error because a one-shot call must end with a final value. onSuccess
        // still decides the outcome for a successful transport, so it can return Error when the
        // response body reports failure.
        return when (apiResult) {
            is ApiResult.Success -> onSuccess(apiResult.data)
            is ApiResult.Error -> Result.Error(
                SiyaException.NetworkException.ServerError(
                    apiResult.errorMessage,
                    apiResult.errorCode
                )
            )
            is ApiResult.Loading -> Result.Error(
                SiyaException.BusinessException.ValidationError("Request is still loading")
            )
        }
    }

    /**
     * Refreshes by running the full homepage fetch, which is balance plus products, and discards
     * the data. Only whether the fetch succeeded is passed on.
     */
    override suspend fun refreshProducts(currencyType: CurrencyType): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val result = getStoreHomepage(currencyType)
            val success = result is Result.Success
            when {
                success -> Result.Success(Unit)
                result is Result.Error -> Result.Error(result.exception)
                // A Loading result is reported as success. getStoreHomepage does not produce
                // Loading itself, because its else branch turns unexpected states into an error.
                result is Result.Loading -> Result.Success(Unit)
                else -> throw kotlin.NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    override suspend fun refreshTransactionHistory(currencyType: CurrencyType): Result<Unit> = Result.Success(Unit)

    /**
     * 刷新币种余额：清除缓存后重新获取
     *
     * @param currencyType 货币类型
     */
    suspend fun refreshCurrencyBalance(currencyType: CurrencyType) {
        logger.d("[PayRepository] 刷新货币余额: $currencyType")
        // 清除缓存，强制从 API 重新获取
        val cacheKey = "currency_balance_${currencyType.code}"
        // This key must stay in the same format as the one in getCurrencyBalanceFlow, or the
        // cached entry would survive. The refetch below calls the API directly without reading the
        // cache, and its result is thrown away.
        clearCache(cacheKey)
        // 重新获取余额
        getCurrencyBalance(currencyType)
    }

    // ========== 货币余额管理 ==========

    override suspend fun getCurrencyBalance(currencyType: CurrencyType): Result<BigDecimal> {
        // There are two failure layers. Transport failures arrive as ApiResult.Error, and envelope
        // failures arrive as a successful response whose success flag is false or whose data is
        // null. Both become a ServerError.
        return withContext(Dispatchers.IO) {
            try {
                val currency = getApiCurrencyString(currencyType)
                val apiResult = safeApiCall {
                    payApi.getCurrencyBalance(currency)
                }

                when (apiResult) {
                    is ApiResult.Success -> {
                        val data = apiResult.data.data
                        // Both the envelope flag and non-null data are required. success=true with
                        // null data takes the error branch, using the envelope's message and code.
                        if (apiResult.data.success && data != null) {
                            // 将字符串转换为BigDecimal
                            val balance = try {
                                // 处理格式化的货币字符串（如 "$8.16", "€30.90", "￥218.00"）
                                val cleanBalance = data.balance.replace(Regex("[^\\d.-]"), "")
                                // The regex removes every character except digits, dot and minus.
                                // For example, "$8.16" becomes "8.16", "￥218.00" becomes "218.00"
                                // and "1,234.50" becomes "1234.50". Text that is still not a valid
                                // number after stripping, such as "1.2.3", makes the constructor
                                // throw.
                                BigDecimal(cleanBalance)
                            } catch (e: Exception) {
                                // A balance that cannot be parsed is shown as zero rather than
                                // reported as an error, so callers cannot tell it apart from a
                                // real zero balance.
                                BigDecimal.ZERO
                            }
                            Result.Success(balance)
                        } else {
                            Result.Error(
                                SiyaException.NetworkException.ServerError(
                                    apiResult.data.message,
                                    apiResult.data.code
                                )
                            )
                        }
                    }

                    is ApiResult.Error -> {
                        // A transport failure keeps the error message and code from safeApiCall,
                        // so the UI sees the same fields as for envelope failures.
                        Result.Error(
                            SiyaException.NetworkException.ServerError(
                                apiResult.errorMessage,
                                apiResult.errorCode
                            )
                        )
                    }

                    is ApiResult.Loading -> Result.Error(
                        SiyaException.BusinessException.ValidationError("Request is still loading")
                    )
                }
            } catch (e: Exception) {
                // This also covers exceptions thrown outside safeApiCall, for example while
                // building the request string.
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * The cache stores the raw CurrencyBalanceResponseDto with the VERY_SHORT TTL, not the parsed
     * BigDecimal, so string cleaning and parsing run again on every emission.
     */
    override fun getCurrencyBalanceFlow(currencyType: CurrencyType): Flow<Result<BigDecimal>> {
        val currency = getApiCurrencyString(currencyType)
        // This key is shared with refreshCurrencyBalance, which clears it to force the next cached
        // read to go to the network.
        val cacheKey = "currency_balance_${currencyType.code}"

        return getCachedFlow(
            cacheKey = cacheKey,
            ttl = CacheTTL.VERY_SHORT,
            dataClass = CurrencyBalanceResponseDto::class.java,
            fetchFromNetwork = { safeApiCall { payApi.getCurrencyBalance(currency) } }
        ).map { result ->
            when (result) {
                is Result.Success -> {
                    val data = result.data.data
                    if (result.data.success && data != null) {
                        val balance = try {
                            // This parsing must stay identical to the one in getCurrencyBalance,
                            // or the flow and the one-shot call would show different balances for
                            // the same response.
                            val cleanBalance = data.balance.replace(Regex("[^\\d.-]"), "")
                            BigDecimal(cleanBalance)
                        } catch (e: Exception) {
                            BigDecimal.ZERO
                        }
                        Result.Success(balance)
                    } else {
                        Result.Error(
                            SiyaException.NetworkException.ServerError(
                                result.data.message,
                                result.data.code
                            )
                        )
                    }
                }
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Success(BigDecimal.ZERO)
            }
        }
    }

    /**
     * 将CurrencyType转换为API请求所需的字符串
     */
    private fun getApiCurrencyString(currencyType: CurrencyType): String {
        // The request parameter and the cache keys both use the raw code, so changing this mapping
        // would also change what refreshCurrencyBalance has to clear.
        return currencyType.code // 直接使用 code 值
    }

    // ========== 商品商店 ==========

    override suspend fun getStoreHomepage(currencyType: CurrencyType): Result<StoreHomepageData> {
        // The two requests run one after the other, balance first. The products request is always
        // sent, even when the balance already failed, because both results are fetched before any
        // check.
        return withContext(Dispatchers.IO) {
            try {
                // 首先获取货币余额
                val balanceResult = getCurrencyBalance(currencyType)

                // 然后获取商品列表
                val productsResult = getStoreProductsList(currencyType)

                // A balance error wins over a products error, so when both fail only the balance
                // error reaches the caller.
                when {
                    balanceResult is Result.Error -> balanceResult
                    productsResult is Result.Error -> productsResult
                    balanceResult is Result.Success && productsResult is Result.Success -> {
                        // platformType is a fixed string here and in getStoreHomepageFlow,
                        // whatever the currency type.
                        val homepageData = StoreHomepageData(
                            currencyType = currencyType,
                            balance = balanceResult.data,
                            products = productsResult.data,
                            currencySymbol = currencyType.symbol,
                            platformType = "GOOGLE_PLAY"
                        )
                        Result.Success(homepageData)
                    }
                    else -> Result.Error(
                        SiyaException.BusinessException.ValidationError("Unexpected result state")
                    )
                }
            } catch (e: Exception) {
                // Exceptions from either nested call have already been converted inside them. This
                // catch only sees failures from building the homepage object or from the
                // withContext switch.
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    override suspend fun getStoreProductsList(currencyType: CurrencyType): Result<List<Product>> {
        return withContext(Dispatchers.IO) {
            try {
                // 优先使用 storeCode，缺省时使用 code 获取对应货币的商店商品
                val storeCode = currencyType.storeCode ?: currencyType.code
                // For example, a currency whose storeCode is null asks the store endpoint with its
                // plain code instead.
                val apiResult = safeApiCall {
                    payApi.getStoreProducts(storeCode)
                }

                when (apiResult) {
                    is ApiResult.Success -> {
                        val response = apiResult.data
                        if (response.success && response.data != null) {
                            // Each DTO is mapped one by one through payMapper. A successful empty
                            // data list gives Success(emptyList()) rather than an error.
                            val products = response.data.map { dto -> payMapper.mapStoreProductItemToDomain(dto) }
                            Result.Success(products)
                        } else {
                            Result.Error(
                                SiyaException.NetworkException.ServerError(
                                    response.message,
                                    response.code
                                )
                            )
                        }
                    }

                    is ApiResult.Error -> {
                        Result.Error(
                            SiyaException.NetworkException.ServerError(
                                apiResult.errorMessage,
                                apiResult.errorCode
                            )
                        )
                    }

                    is ApiResult.Loading -> Result.Error(
                        SiyaException.BusinessException.ValidationError("Request is still loading")
                    )
                }
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * The flow caches the raw StoreProductsResponseDto with the VERY_LONG TTL, so mapping to
     * Product runs on every emission. A Loading state is emitted as Success with an empty list.
     */
    override fun getStoreProductsFlow(currencyType: CurrencyType): Flow<Result<List<Product>>> {
        val storeCode = currencyType.storeCode ?: currencyType.code
        // The key uses code while the request uses storeCode. Two currency types that fall back to
        // the same storeCode still get separate cache entries as long as their codes differ.
        val cacheKey = "store_products_${currencyType.code}"

        // 使用类型安全的缓存方法，缓存 StoreProductsResponseDto
        return getCachedFlow(
            cacheKey = cacheKey,
            ttl = CacheTTL.VERY_LONG,
            dataClass = StoreProductsResponseDto::class.java,
            fetchFromNetwork = { safeApiCall { payApi.getStoreProducts(storeCode) } }
        ).map { result ->
            when (result) {
                is Result.Success -> {
                    val response = result.data
                    if (response.success && response.data != null) {
                        val products = response.data.map { dto -> payMapper.mapStoreProductItemToDomain(dto) }
                        Result.Success(products)
                    } else {
                        Result.Error(
                            SiyaException.NetworkException.ServerError(
                                response.message,
                                response.code
                            )
                        )
                    }
                }
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Success(emptyList())
            }
        }
    }

    /**
     * flatMapLatest cancels the current products subscription whenever balance emits and
     * subscribes again through the cache. Because Loading becomes Success in both source flows,
     * this can emit a Success with a zero balance and an empty product list before real data
     * arrives.
     */
    override fun getStoreHomepageFlow(currencyType: CurrencyType): Flow<Result<StoreHomepageData>> {
        // 合并余额 Flow 与商品列表 Flow
        return getCurrencyBalanceFlow(currencyType).flatMapLatest { balanceResult ->
            getStoreProductsFlow(currencyType).map { productsResult ->
                when {
                    // As in getStoreHomepage, a balance error wins over a products error.
                    balanceResult is Result.Error -> Result.Error(balanceResult.exception)
                    productsResult is Result.Error -> Result.Error(productsResult.exception)
                    balanceResult is Result.Success && productsResult is Result.Success -> {
                        val homepageData = StoreHomepageData(
                            currencyType = currencyType,
                            balance = balanceResult.data,
                            products = productsResult.data,
                            currencySymbol = currencyType.symbol,
                            platformType = "GOOGLE_PLAY"
                        )
                        Result.Success(homepageData)
                    }
                    else -> Result.Error(
                        SiyaException.BusinessException.ValidationError("Unexpected result state")
                    )
                }
            }
        }
    }

    // ========== 交易历史 ==========

    override suspend fun getTransactionHistory(
        currencyType: CurrencyType,
        filter: TransactionFilter,
        page: Int,
        pageSize: Int
    ): Result<List<Transaction>> = withContext(Dispatchers.IO) {
        try {
            val username = getUsername()
            // Without a month filter, the range covers every timestamp from 0 to Long.MAX_VALUE,
            // so the DAO's time condition matches all rows.
            val (startDate, endDate) = if (filter.monthFilter != null) {
                Pair(filter.monthFilter.startTimestamp, filter.monthFilter.endTimestamp)
            } else {
                Pair(0L, Long.MAX_VALUE)
            }
            // TransactionType.ALL is passed as a null type, which the DAO call treats as "no type
            // filter". Other types are passed by their enum name. The page index is zero-based:
            // with pageSize 20, page 0 reads from offset 0 and page 2 from offset 40.
            val transactions = transactionDao.getTransactionHistory(
                username = username,
                currencyType = currencyType.code,
                type = if (filter.transactionType == TransactionType.ALL) null else filter.transactionType.name,
                event = filter.eventType,
                eventContent = filter.eventContent,
                status = filter.status?.name,
                startTime = startDate,
                endTime = endDate,
                keyword = filter.keyword,
                limit = pageSize,
                offset = page * pageSize
            ).map { payMapper.mapTransactionToDomain(it) }
            Result.Success(transactions)
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * There is no try block or dispatcher switch here, so exceptions from getUsername or the DAO
     * reach the caller. A null id, meaning no rows for this user and currency, becomes
     * ResourceNotFound.
     */
    override suspend fun getEarliestTransactionId(currencyType: CurrencyType): Result<String> {
        val username = getUsername()
        val id = transactionDao.getEarliestTransactionId(username, currencyType.code)
        return if (id != null) Result.Success(id) else Result.Error(
            SiyaException.BusinessException.ResourceNotFound("transaction id not found")
        )
    }

    override suspend fun getEventTypes(currencyType: CurrencyType): Result<List<String>> = withContext(Dispatchers.IO) {
        try {
            val username = getUsername()
            // The event types are scoped to the session user and currency code, so a filter list
            // built from them only offers events that exist in local data.
            val eventTypes = transactionDao.getDistinctEventTypes(username, currencyType.code)
            Result.Success(eventTypes)
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    override suspend fun getTransactionDetail(transactionId: String): Result<Transaction> =
        withContext(Dispatchers.IO) {
            try {
                // The lookup uses the id alone, with no username or currency scoping, unlike the
                // history queries.
                val transaction = transactionDao.getTransaction(transactionId)
                if (transaction != null) {
                    Result.Success(payMapper.mapTransactionToDomain(transaction))
                } else {
                    Result.Error(SiyaException.BusinessException.ResourceNotFound("Transaction not found"))
                }
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }

    /**
     * The month range and username are fixed once, when this is called. Each list the DAO emits
     * afterwards is mapped again element by element, so a new filter requires a new call.
     */
    override fun observeTransactionHistory(
        currencyType: CurrencyType,
        filter: TransactionFilter,
    ): Flow<List<Transaction>> {
        val username = getUsernameSync()
        val (startDate, endDate) = if (filter.monthFilter != null) {
            Pair(filter.monthFilter.startTimestamp, filter.monthFilter.endTimestamp)
        } else {
            Pair(0L, Long.MAX_VALUE)
        }
        return transactionDao.observeTransactionHistory(
            username = username,
            currencyType = currencyType.code,
            type = if (filter.transactionType == TransactionType.ALL) null else filter.transactionType.name,
            event = filter.eventType,
            eventContent = filter.eventContent,
            status = filter.status?.name,
            startTime = startDate,
            endTime = endDate,
            keyword = filter.keyword
        ).map { transactions ->
            transactions.map { payMapper.mapTransactionToDomain(it) }
        }
    }

    // ========== 交易历史同步管理 ==========

    override suspend fun getTransactionsWithSync(
        username: String,
        currencyType: CurrencyType,
        isFirstLoad: Boolean
    ): Result<List<Transaction>> = withContext(Dispatchers.IO) {
        // The sync manager is keyed by currencyType.name, while the DAO queries in this class use
        // currencyType.code. Both keys have to be kept in mind when relating synced rows to local
        // queries.
        try {
            // 委托给 TransactionSyncManager 处理
            val entities = transactionSyncManager.getTransactions(
                username = username,
                currencyType = currencyType.name,
                isFirstLoad = isFirstLoad
            )

            // 从 Entity 解包出 Domain 对象
            val transactions = entities.map { it.transaction }

            // The entities only wrap Transaction values, so unwrapping them needs no mapper.
            Result.Success(transactions)
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    override suspend fun loadMoreHistoryTransactions(
        username: String,
        currencyType: CurrencyType,
        oldestTransactionId: String
    ): Result<Pair<List<Transaction>, Boolean>> = withContext(Dispatchers.IO) {
        // startId is the oldest id the caller already has. The returned Boolean tells whether
        // another loadMore call can bring older rows.
        try {
            // 委托给 TransactionSyncManager 加载更多
            val (entities, hasMore) = transactionSyncManager.loadMoreFromId(
                username = username,
                currencyType = currencyType.name,
                startId = oldestTransactionId
            )

            // 从 Entity 解包出 Domain 对象
            val transactions = entities.map { it.transaction }

            Result.Success(Pair(transactions, hasMore))
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    override suspend fun startTransactionBackgroundSync(
        username: String,
        currencyType: CurrencyType
    ) {
        // This is passed straight to the manager without catching, so any exception it throws
        // reaches the caller.
        transactionSyncManager.startTransactionBackgroundSync(
            username = username,
            currencyType = currencyType.name,
        )
    }

    override fun observeTransactionSyncProgress(currencyType: CurrencyType): Flow<Float> {
        // The progress flow is keyed by the enum name, matching the key used in
        // startTransactionBackgroundSync.
        return transactionSyncManager.observeSyncProgress(currencyType.name)
    }

    override suspend fun needsTransactionSync(username: String, currencyType: CurrencyType): Boolean = true

    // ========== 支付操作 ==========

    override suspend fun createOrder(
        productCode: String,
        quantity: Int,
        itemType: String,
        storeCode: String?
    ): Result<Order> {
        // createOrderResult takes itemType before productCode, the reverse of this method's
        // parameters. A null storeCode is passed on as an empty string.
        return withContext(Dispatchers.IO) {
            createOrderResult(itemType, productCode, quantity, storeCode ?: "")
        }
    }

    /**
     * quantity comes from the request argument, not from the response DTO. receivingAddresses
     * stays null when the response has none, rather than becoming an empty list.
     */
    internal fun mapOrderDtoToDomain(dto: CreateOrderResponseDto, quantity: Int): Order {
        // Building amount from its text form keeps the digits as printed, so for example 19.99
        // stays exactly 19.99 as a BigDecimal.
        return Order(
            id = dto.orderNumber,
            orderUuid = dto.orderUuid,
            productCode = dto.productCode,
            quantity = quantity,
            amount = BigDecimal(dto.amount.toString()),
            paymentType = dto.paymentType,
            symbol = dto.symbol,
            receivingAddresses = dto.receivingAddresses?.map {
                ReceivingAddress(
                    chainType = it.chainType,
                    address = it.address
                )
            },
            paymentUrl = dto.paymentUrl,
            qrCodeUrl = dto.qrCodeUrl,
            expiryMinutes = dto.expiryMinutes
        )
    }

    override suspend fun cryptoPaymentVerify(
        orderNumber: String,
        transactionHash: String
    ): Result<CryptoPaymentVerifyResult> {
        return withContext(Dispatchers.IO) {
            try {
                logger.d("===== Repository: 加密支付验证 =====")
                logger.d("订单号: $orderNumber, hash: $transactionHash")

                val apiResult = safeApiCall {
                    payApi.cryptoPaymentVerify(
                        CryptoPaymentVerifyRequestDto(
                            orderNumber = orderNumber,
                            transactionHash = transactionHash
                        )
                    )
                }

                logger.d("加密支付验证API响应: $apiResult")

                // processApiResult only calls this block for transport success. Transport errors
                // and Loading become errors before any verification field is read.
                processApiResult(apiResult) { response ->
                    logger.d("验证响应: success=${response.success}, code=${response.code}")

                    if (response.success) {
                        logger.d(
                            "验证结果: verified=${response.data?.verified}, orderStatus=${response.data?.orderStatus}"
                        )

                        // success=true with null data still returns Success, with verified=false
                        // and null status and message, so callers must check verified rather than
                        // the Result type.
                        val verifyResult = CryptoPaymentVerifyResult(
                            verified = response.data?.verified ?: false,
                            orderStatus = response.data?.orderStatus,
                            message = response.data?.message
                        )

                        Result.Success(verifyResult)
                    } else {
                        Result.Error(
                            SiyaException.NetworkException.ServerError(
                                response.message,
                                response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown outside safeApiCall, such as those from logging or mapping,
                // are logged and converted here.
                logger.e("加密支付验证异常: ${e.message}", e)
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    override suspend fun executeTokenTransferPayment(
        orderNumber: String,
        fromAddress: String,
        toAddress: String,
        chainType: String,
        symbol: String,
        amount: Double
    ): Result<TokenTransferResult> {
        return withContext(Dispatchers.IO) {
            try {
                logger.d("===== Repository: 执行代币转账支付 =====")
                logger.d("订单号: $orderNumber, 链类型: $chainType, 代币: ${symbol}, 金额: $amount")
                logger.d("发送地址: $fromAddress")
                logger.d("接收地址: $toAddress")
                logger.d("转账金额: $amount $symbol")

                logger.d("链类型: $chainType")

                // 使用模拟交易哈希
                    val simulatedHash = "0x${System.currentTimeMillis().toString(9).uppercase()}"
                    
                    val transferResult = TokenTransferResult(
                        transactionHash = simulatedHash,
                        status = TokenTransferStatus.CONFIRMED,
                        message = null
                    )

                    Result.Success(transferResult)

            } catch (e: Exception) {
                logger.e("转账支付异常: ${e.message}", e)

                // Failures are reported through status, with an empty hash and the exception text
                // as message, so callers have to inspect status rather than relying on the Result
                // type.
                val transferResult = TokenTransferResult(
                    transactionHash = "",
                    status = TokenTransferStatus.FAILED,
                    message = e.message ?: "Unknown error"
                )

                Result.Success(transferResult) // 返回Success但包含错误信息，而不是Error
            }
        }
    }

    /**
     * Credits支付
     */
    override suspend fun creditsPayment(orderNumber: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            logger.d("===== Repository: Credits支付 =====")
            logger.d("订单号: $orderNumber")

            // The request carries only the order number. The amount and product come from the
            // order already created on the server.
            val apiResult = safeApiCall {
                payApi.creditsPayment(CreditsPaymentRequestDto(orderNumber))
            }

            logger.d("Credits支付API响应: $apiResult")

            processApiResult(apiResult) { response ->
                logger.d("支付结果0: success=${response.success}, code=${response.code}")
                // Success depends only on the envelope flag. No data in the response is read, so
                // the result carries no balance or receipt.
                if (response.success) {
                    logger.d("支付结果1: success=${apiResult}")
                    Result.Success(Unit)
                } else {
                    Result.Error(
                        SiyaException.NetworkException.ServerError(response.message, response.code)
                    )
                }
            }
        } catch (e: Exception) {
            logger.e("Credits支付异常: ${e.message}", e)
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    // ========== 内部方法 ==========

    /**
     * 在 IO 线程执行 Google Play 支付验证
     */
    private suspend fun verifyGooglePlayPaymentInternal(
        orderNumber: String,
        purchaseToken: String,
        packageName: String,
        subscriptionId: String,
        purchaseType: String,
        developerPayload: String,
        purchaseState: Int
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        // The arguments are passed by position, and all of them except purchaseState are Strings.
        // A reordering on either side would still compile while sending the wrong values.
        verifyGooglePlayPaymentRequest(
            orderNumber, purchaseToken, packageName, subscriptionId, purchaseType, developerPayload, purchaseState
        )
    }

    /**
     * 验证Google支付
     * 此方法会立即返回结果,然后在后台执行真正的验证逻辑
     */
    override suspend fun verifyGooglePlayPayment(
        orderNumber: String,
        purchaseToken: String,
        packageName: String,
        subscriptionId: String,
        purchaseType: String,
        developerPayload: String,
        purchaseState: Int
    ): Result<Boolean> {
        // The task id is derived only from the order number, so repeated calls for the same order
        // map to one background task.
        val taskId = "google_pay_$orderNumber"

        // 检查是否已有正在处理的任务
        if (backgroundPaymentManager.isPaymentProcessing(taskId)) {
            val state = backgroundPaymentManager.getPaymentState(taskId)
            // If the manager reports the task as processing, the call does not start a new task.
            // It answers true only when the stored state is SUCCESS; a missing state or any other
            // status answers false.
            return if (state?.status == PaymentStatus.SUCCESS) {
                Result.Success(true)
            } else {
                Result.Success(false)
            }
        }

        // 启动后台支付验证任务，立即返回
        backgroundPaymentManager.executeBackgroundPayment(
            paymentId = taskId,
            paymentType = PaymentType.GOOGLE_PAY,
        ) {
            // This block runs under the background manager, and its Result<Boolean> becomes that
            // task's outcome, not this method's return value.
            verifyGooglePlayPaymentInternal(
                orderNumber = orderNumber,
                purchaseToken = purchaseToken,
                packageName = packageName,
                subscriptionId = subscriptionId,
                purchaseType = purchaseType,
                developerPayload = developerPayload,
                purchaseState = purchaseState
            )
        }

        // false here means verification was started but has not finished. The actual outcome is
        // only visible through the manager's state for taskId.
        return Result.Success(false)
    }

    override suspend fun getOrderStatus(orderNumber: String): Result<OrderStatusResult> =
        withContext(Dispatchers.IO) {
            try {
                logger.d("===== Repository: 查询订单状态 =====")
                logger.d("订单号: $orderNumber")

                val apiResult = safeApiCall {
                    payApi.getOrderStatus(orderNumber)
                }

                logger.d("订单状态查询API响应: $apiResult")

                processApiResult(apiResult) { response ->
                    logger.d("查询响应: success=${response.success}, code=${response.code}")

                    // Both the envelope flag and non-null data are required. Otherwise the
                    // server's message and code are returned as a ServerError.
                    if (response.success && response.data != null) {
                        val data = response.data
                        logger.d("订单状态: orderStatus=${data.orderStatus}, paymentStatus=${data.paymentStatus}")

                        // Order status is always converted by fromCode. Payment status is
                        // converted only when present, so a missing paymentStatus stays null.
                        // userId is turned into its string form.
                        val result = OrderStatusResult(
                            orderNumber = data.orderNumber,
                            orderUuid = data.orderUuid,
                            userId = data.userId?.toString(),
                            orderStatus = BackendOrderStatus.fromCode(data.orderStatus),
                            paymentStatus = data.paymentStatus?.let { BackendPaymentStatus.fromCode(it) },
                            productCode = data.productCode,
                            productName = data.productName,
                            quantity = data.quantity,
                            unitPrice = data.unitPrice,
                            totalPrice = data.totalPrice,
                            paymentType = data.paymentType,
                            payCurrency = data.payCurrency,
                            paymentId = data.paymentId,
                            transactionHash = data.transactionHash,
                            createTime = data.createTime,
                            paidAt = data.paidAt,
                            deliveredAt = data.deliveredAt,
                            completedAt = data.completedAt,
                            updateTime = data.updateTime
                        )

                        Result.Success(result)
                    } else {
                        Result.Error(
                            SiyaException.NetworkException.ServerError(response.message, response.code)
                        )
                    }
                }
            } catch (e: Exception) {
                logger.e("查询订单状态异常: ${e.message}", e)
                Result.Error(SiyaException.fromThrowable(e))
            }
        }

    override suspend fun getPaymentStatus(orderNumber: String): Result<PaymentStatusResult> =
        withContext(Dispatchers.IO) {
            try {
                logger.d("===== Repository: 查询支付状态 =====")
                logger.d("订单号: $orderNumber")

                val apiResult = safeApiCall {
                    payApi.getPaymentStatus(orderNumber)
                }

                logger.d("支付状态查询API响应: $apiResult")

                processApiResult(apiResult) { response ->
                    logger.d("支付状态响应: success=${response.success}, code=${response.code}")

                    if (response.success && response.data != null) {
                        val data = response.data
                        logger.d(
                            "支付状态: paid=${data.paid}, status=${data.paymentStatus}, hash=${data.transactionHash}"
                        )

                        // paymentStatus is always passed through PaymentStatusType.fromCode. The
                        // other fields are copied unchanged from the response.
                        val result = PaymentStatusResult(
                            orderNumber = data.orderNumber,
                            paymentStatus = PaymentStatusType.fromCode(data.paymentStatus),
                            paymentType = data.paymentType,
                            paid = data.paid,
                            paidAt = data.paidAt,
                            transactionHash = data.transactionHash,
                            confirmations = data.confirmations,
                            transactionStatus = data.transactionStatus
                        )

                        Result.Success(result)
                    } else {
                        Result.Error(
                            SiyaException.NetworkException.ServerError(response.message, response.code)
                        )
                    }
                }
            } catch (e: Exception) {
                logger.e("查询支付状态异常: ${e.message}", e)
                Result.Error(SiyaException.fromThrowable(e))
            }
        }

    // ========== 商品 Store Products ==========

    override suspend fun getProducts(
        currencyType: CurrencyType,
        productType: ProductItemType,
    ): Result<List<Product>> = withContext(Dispatchers.IO) {
        try {
            // Each call does a full homepage fetch, both balance and products, even though only
            // products are used. A balance failure therefore also fails this product query.
            val homepageResult = getStoreHomepage(currencyType)
            when (homepageResult) {
                is Result.Success -> {
                    val products = if (productType != null) {
                        // A product matches when its itemType string equals the requested type's
                        // type field.
                        homepageResult.data.products.filter { it.itemType == productType.type }
                    } else {
                        homepageResult.data.products
                    }
                    Result.Success(products)
                }

                is Result.Error -> homepageResult
                is Result.Loading -> Result.Success(emptyList())
            }
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Scans every CurrencyType in declaration order and runs a full homepage fetch for each one
     * until a match is found, so the worst case costs two requests per currency. Currencies whose
     * fetch fails are skipped without reporting their error. The first matching currency wins if
     * the same id appears in several stores.
     */
    override suspend fun getProductDetail(productCode: String): Result<Product> = withContext(Dispatchers.IO) {
        try {
            CurrencyType.values().forEach { currencyType ->
                val homepageResult = getStoreHomepage(currencyType)
                if (homepageResult is Result.Success) {
                    // 按 id 匹配
                    val product = homepageResult.data.products.find {
                        it.id == productCode
                    }
                    if (product != null) {
                        // The forEach lambda is inline, so this return leaves withContext directly
                        // and stops the scan at the first match.
                        return@withContext Result.Success(product)
                    }
                }
            }
            // This is reached when no currency's product list contains the id, including when
            // every fetch failed.
            Result.Error(SiyaException.BusinessException.ResourceNotFound("Product not found"))
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    override suspend fun getHotProducts(
        currencyType: CurrencyType,
        limit: Int,
    ): Result<List<Product>> = withContext(Dispatchers.IO) {
        try {
            val homepageResult = getStoreHomepage(currencyType)
            when (homepageResult) {
                is Result.Success -> {
                    // take keeps the server's order: the first limit items are returned, and a
                    // limit larger than the list returns all of them. A negative limit makes take
                    // throw IllegalArgumentException, which the catch turns into an Error.
                    val hotProducts = homepageResult.data.products.take(limit)
                    Result.Success(hotProducts)
                }

                is Result.Error -> homepageResult
                is Result.Loading -> Result.Success(emptyList())
            }
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    override suspend fun getRecommendedProducts(
        currencyType: CurrencyType,
        limit: Int,
    ): Result<List<Product>> = withContext(Dispatchers.IO) {
        try {
            val homepageResult = getStoreHomepage(currencyType)
            when (homepageResult) {
                is Result.Success -> {
                    // The selection is the same as in getHotProducts, the first limit items in
                    // server order, so both methods return the same list for the same arguments.
                    val recommendedProducts = homepageResult.data.products.take(limit)
                    Result.Success(recommendedProducts)
                }

                is Result.Error -> homepageResult
                is Result.Loading -> Result.Success(emptyList())
            }
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    // ========== 钱包地址管理 ==========

    override suspend fun getUserWalletAddress(chainType: String): Result<String> = withContext(Dispatchers.IO) {
        // The provider's Result is returned unchanged. This method only moves the call onto
        // Dispatchers.IO.
        walletAddressProvider.getWalletAddress(chainType)
    }

    // ========== 响应式数据订阅 ==========

    override fun observeProducts(currencyType: CurrencyType): Flow<List<Product>> {
        // Errors and any non-Success state collapse to an empty list, so observers cannot tell a
        // failed load from a store with no products.
        return getStoreHomepageFlow(currencyType).map { result ->
            when (result) {
                is Result.Success -> result.data.products
                else -> emptyList()
            }
        }
    }
}
