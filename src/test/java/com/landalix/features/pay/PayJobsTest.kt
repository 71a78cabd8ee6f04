/*
 * Builds the pay feature's store and transaction-history view models by hand from PayModule's
 * providers and the classes' constructors, over one CoreGraph, and runs them against the
 * StubServer. Setup signs a new user in with a raw HTTP login and saves the tokens, so the
 * repositories' calls are made as that user. Each test books data on PayRoutes, sends view-model
 * events and uses await to run Robolectric's main looper until the state matches. The billing
 * tests feed purchases straight into the billing manager's listener and check tracked orders,
 * balance, toasts and the payment result.
 */
package com.landalix.features.pay

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.onNodeWithText
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.landalix.android.di.AppModule
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.common.impl.i18n.DefaultI18nProvider
import com.landalix.core.res.AppResources
import com.landalix.core.network.impl.di.NetworkModule_Companion_ProvideJsonFactory
import com.landalix.core.storage.api.StorageConfig
import com.landalix.core.storage.impl.secure.DefaultSecureStorage
import com.landalix.core.testing.CoreGraph
import com.landalix.core.testing.WAIT_MS
import com.landalix.core.ui.composeHostRule
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.toast.ToastData
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.pay.data.repository.DefaultPayRepository
import com.landalix.features.pay.data.repository.OrderTrackerRepositoryImpl
import com.landalix.features.pay.data.repository.SubscriptionRepositoryImpl
import com.landalix.features.pay.data.repository.TransactionRepositoryImpl
import com.landalix.features.pay.di.PayModule
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.MonthFilter
import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.domain.usecase.impl.ConsumeCreditsUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.GetStoreHomepageUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.GetTransactionHistoryUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.GooglePlayPaymentUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.PaymentFlowUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.PurchaseProductUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.TokenTransferUseCaseImpl
import com.landalix.features.pay.ui.store.StoreEvent
import com.landalix.features.pay.ui.store.StoreScreen
import com.landalix.features.pay.ui.store.StoreViewModel
import com.landalix.features.pay.ui.store.component.PaymentResult
import com.landalix.features.pay.ui.transaction.TransactionHistoryEvent
import com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.data.services.UserCenterImpl
import com.landalix.features.shared.domain.events.PaymentEventBus
import com.landalix.stubserver.AuthRoutes
import com.landalix.stubserver.PayRoutes
import com.landalix.stubserver.StubServer
import java.io.File
import java.math.BigDecimal
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pay jobs through the store and transaction-history view models, wired the way the Hilt component wires them
 * (PayModule's providers and the classes' own constructors), against the stand-in server. There is no Play Store
 * under Robolectric: billing reports unavailable, and the only purchase is the one this test hands to the billing
 * manager's purchase listener, playing Google Play's part (its token registered with the stand-in as paid).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PayJobsTest {
    /**
     * Starts the StubServer once for the class, before any test instance's fields reach it.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * composeHostRule returns a rule chain and the compose rule inside it; only the chain is
     * registered, and the compose rule runs as part of it.
     */
    private val rules = composeHostRule()

    @get:Rule
    val chain = rules.first
    private val compose = rules.second

    /**
     * JUnit creates a new instance for each test, so every field below is built anew per test.
     */
    private val g = CoreGraph()
    private val app = g.app
    private val json = NetworkModule_Companion_ProvideJsonFactory.provideJson()
    private val i18n = DefaultI18nProvider(app, g.localeManager)
    private val payApi = PayModule.providePayApi(g.networkClient)
    private val db = PayModule.providePayDatabase(app)
    /**
     * One DAO shared by the sync manager, the pay repository and each TransactionRepositoryImpl,
     * so records stored by one are read by the others.
     */
    private val dao = PayModule.provideTransactionDao(db)
    private val mapper = PayModule.providePayMapper(json)
    /**
     * One session manager is passed to every class that takes one, so they all see the same
     * session.
     */
    private val sessions = UserSessionManager(g.tokenManager, g.logger)
    private val users = UserRepository(g.networkClient, g.cacheManager, g.logger, sessions)
    private val userCenter = UserCenterImpl(users, g.tokenManager, g.logger, sessions)
    /**
     * Combines a storage that writes through the DAO with a remote source that reads payApi and
     * also gets the DAO.
     */
    private val sync = PayModule.provideTransactionSyncManager(
        PayModule.provideTransactionSyncStorage(dao, mapper, g.logger),
        PayModule.provideTransactionRemoteDataSource(payApi, mapper, g.logger, dao), g.logger,
    )
    /**
     * Built lazily on first use, which happens inside a test and so after signIn has initialised
     * the cache manager; the secure storage is initialised under runBlocking before the payment
     * manager receives it.
     */
    private val repo by lazy {
        DefaultPayRepository(
            g.cacheManager, dao, mapper, payApi,
            PayModule.provideLongRunningPayApi(g.networkClient, PayModule.provideLongRunningPaymentConfig()),
            PayModule.provideBackgroundPaymentManager(
                DefaultSecureStorage(app).apply { runBlocking { initialize(StorageConfig().secureConfig) } }, g.logger, json, i18n,
            ),
            AppModule.provideWalletAddressProvider(users, userCenter), sync, userCenter, sessions, i18n, g.logger,
        )
    }
    /**
     * Shared by every GooglePlayPaymentUseCaseImpl made here, so a test can feed purchases to the
     * instance the view model uses.
     */
    private val billing = PayModule.provideGooglePlayBillingManager(app, i18n)
    /**
     * Keeps tracked orders in a preferences DataStore file under the app's files dir; tests read
     * them back directly.
     */
    private val orders = OrderTrackerRepositoryImpl(PreferenceDataStoreFactory.create { File(app.filesDir, "orders.preferences_pb") }, g.logger)

    /**
     * Makes a new StoreViewModel per call; googlePlay and tokenTransfer go both into the purchase
     * use case and into the view model, so both use the same instances.
     */
    private fun storeViewModel(): StoreViewModel {
        val googlePlay = GooglePlayPaymentUseCaseImpl(billing, repo)
        val tokenTransfer = TokenTransferUseCaseImpl(repo)
        return StoreViewModel(
            GetStoreHomepageUseCaseImpl(repo),
            PurchaseProductUseCaseImpl(repo, googlePlay, tokenTransfer, ConsumeCreditsUseCaseImpl(repo), g.logger, i18n),
            googlePlay, PaymentFlowUseCaseImpl(repo, i18n), tokenTransfer, orders, repo,
            SubscriptionRepositoryImpl(g.cacheManager, payApi, g.logger), userCenter, users, g.logger, i18n,
            PaymentEventBus(), g.localeManager,
        )
    }

    /** Runs the main looper (view-model work and its delays) until the condition holds. */
    private fun await(what: String, state: () -> Any? = { null }, condition: () -> Boolean) {
        // The condition is checked before any idling, so one that already holds returns at once.
        val deadline = System.currentTimeMillis() + WAIT_MS
        while (!condition()) {
            // On timeout the message includes state(), to show where the view model stopped.
            assertTrue("timed out waiting for $what: ${state()}", System.currentTimeMillis() < deadline)
            // Advances the main looper's clock by 500 ms and runs the tasks that fall due, so
            // view-model delays pass without real waiting; the sleep gives work on other threads
            // time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * A new username per instance, because accounts are not reset between tests and must not mix
     * with earlier ones.
     */
    private val user = "payer-" + System.nanoTime()

    /** Signs in through the stand-in auth server and stores the session the way the app's sign-in does. */
    @Before
    fun signIn() = runBlocking {
        // Only the pay routes are cleared here; the account is added next.
        PayRoutes.reset()
        // what the app's storage startup does before any repository runs
        g.cacheManager.initialize(StorageConfig().cacheConfig)
        AuthRoutes.addAccount(user, "pw-$user")
        val body = """{"username":"$user","password":"pw-$user"}""".toRequestBody("application/json".toMediaType())
        // Logs in with a plain OkHttp client, outside the app's network stack, against the same
        // base URL.
        val text = OkHttpClient().newCall(Request.Builder().url("${g.baseUrl}user/v1/auth/login").post(body).build()).execute().body!!.string()
        // Pulls a quoted string value out of the response by key; for a body with
        // "accessToken":"abc", field("accessToken") returns abc, and !! fails setup if the key is
        // absent.
        fun field(name: String) = Regex("\"$name\"\\s*:\\s*\"([^\"]+)\"").find(text)!!.groupValues[1]
        // Later calls through g.networkClient are made as this user once these tokens are saved.
        g.tokenManager.saveTokenWithUserInfo(field("accessToken"), field("refreshToken"), user, false)
    }

    @Test
    fun storeListsTheCurrencysProductsAndBalance() {
        // Booked before the view model exists, so the first load already includes it.
        PayRoutes.book(user, "POINTS", BigDecimal("40"), "Airdrop", System.currentTimeMillis())
        val vm = storeViewModel()

        vm.onEvent(StoreEvent.LoadCurrencyDetail(CurrencyType.POINTS))

        await("the store") { vm.currentState.products.isNotEmpty() }
        // The points products PayRoutes serves, in this order.
        assertEquals(listOf("points_100", "points_550"), vm.currentState.products.map { it.id })
        // compareTo rather than equals, since BigDecimal equals also compares scale: 40 and 40.00
        // are not equal but compare as 0.
        assertEquals(0, BigDecimal("40").compareTo(vm.currentState.balance))
    }

    @Test
    fun purchaseIsRefusedWhileBillingIsUnavailable() {
        val toasts = CopyOnWriteArrayList<ToastData>()
        // ToastManager's flow is global; this collector gathers its toasts on the main dispatcher
        // until it is cancelled once the failure shows.
        val watcher = CoroutineScope(Dispatchers.Main.immediate).launch { ToastManager.toastFlow.collect { toasts += it } }
        // Billing initialisation returns an error here, which the rest of the test relies on.
        assertTrue(runBlocking { GooglePlayPaymentUseCaseImpl(billing, repo).initializeBilling() } is Result.Error)
        val vm = storeViewModel()
        vm.onEvent(StoreEvent.LoadCurrencyDetail(CurrencyType.POINTS))
        await("the store") { vm.currentState.products.isNotEmpty() }

        // the first product is selected on load; buying it opens the confirmation, confirming starts the purchase
        vm.goPurchase(CurrencyType.POINTS)
        vm.onEvent(StoreEvent.ConfirmPurchase)

        // the order made for it is closed as failed, and nothing is paid
        val failed = i18n.getString(AppResources.string.payment_failed)
        await("the purchase to fail") { failed in toasts.map { it.message } }
        watcher.cancel()
        // No tracked order is left pending, and the balance stays zero.
        assertEquals(emptyList<Any>(), runBlocking { orders.getPendingOrders() })
        assertEquals(0, BigDecimal.ZERO.compareTo(vm.currentState.balance))
    }

    @Test
    fun purchaseGrantedByTheTestIsVerifiedByTheServerAndTheBalanceRises() {
        val vm = storeViewModel()
        // StoreScreen is shown so the result dialog can be checked later; composing it starts the
        // load that fills products.
        compose.setContent { SiyaTheme(true) { StoreScreen(CurrencyType.POINTS, {}, {}, viewModel = vm) } }
        await("the store") { vm.currentState.products.isNotEmpty() }
        // the purchase starts from the store; its order is made, and with no Play Store the launch fails
        val product = vm.currentState.selectedProduct!!
        vm.goPurchase(CurrencyType.POINTS)
        vm.onEvent(StoreEvent.ConfirmPurchase)
        // Looks up the tracked order for the view model's current order id on each call; null
        // until an order exists.
        val startedOrder = { vm.currentOrderId?.let { runBlocking { orders.getOrder(it) } } }
        await("the launch to fail") { startedOrder()?.status == OrderStatus.FAILED }
        // The order id is kept for the check that its tracked order is removed once the polling
        // ends.
        val order = startedOrder()!!.orderId

        // A Purchase built from its JSON form and a signature, naming this app's package and the
        // selected product; the purchase token is what the server is asked about.
        val purchase = Purchase(
            """{"orderId":"GPA.0001","packageName":"${app.packageName}","productId":"${product.id}","purchaseTime":1,""" +
                """"purchaseState":0,"purchaseToken":"token-0001","acknowledged":false}""",
            "signature",
        )
        PayRoutes.setPurchase("token-0001", product.id) // Google Play confirms this purchase as paid
        // Calls the listener the billing manager registers, with a result of response code 0 and
        // this purchase, as a completed purchase would.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(purchase))

        // the order's polling ends by deleting the tracked order and showing the result
        await("the store to show the new balance and the success", { vm.currentState.paymentResult }) {
            // Balance is null until loaded, hence the zero default; the test passes when it
            // compares equal to 100, the result is a success and the tracked order is gone.
            BigDecimal("100").compareTo(vm.currentState.balance ?: BigDecimal.ZERO) == 0 &&
                vm.currentState.paymentResult is PaymentResult.Success && runBlocking { orders.getOrder(order) } == null
        }
        // the store screen shows the result dialog, naming the product bought
        compose.onNodeWithText(i18n.getString(AppResources.string.payment_result_success_title)).assertExists()
        // The success names the product that was selected when the purchase started.
        assertEquals(product.name, (vm.currentState.paymentResult as PaymentResult.Success).productName)

        // the same purchase token is not credited twice: the new order's verification is refused
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(7).build(), listOf(purchase))
        // The second delivery of the same token ends in a failure result.
        await("the refusal") { vm.currentState.paymentResult is PaymentResult.Failure }
        // The balance still compares equal to 100 after the refusal.
        assertEquals(0, BigDecimal("100").compareTo(vm.currentState.balance))
    }

    @Test
    fun payScreenApiOpensTheStoreAndTheHistory() {
        PayRoutes.book(user, "POINTS", BigDecimal("10"), "Airdrop", System.currentTimeMillis())
        val store = storeViewModel()
        val history = TransactionHistoryViewModel(
            GetTransactionHistoryUseCaseImpl(repo), TransactionRepositoryImpl(dao, mapper, userCenter, sessions, sync),
            g.logger, userCenter, i18n,
        )
        // the screens' own hiltViewModel() finds these two in the store they are given
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Registers the two prebuilt view models in owner's store under their default keys before
        // the screens compose.
        ViewModelProvider(owner, viewModelFactory { initializer { store }; initializer { history } }).run {
            get(StoreViewModel::class.java); get(TransactionHistoryViewModel::class.java)
        }
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                SiyaTheme(true) {
                    // Both screens sit in one Column, so they load at the same time.
                    Column { PayScreenApi.StoreScreen(CurrencyType.POINTS, {}, {}); PayScreenApi.TransactionHistoryScreen(CurrencyType.POINTS, {}) }
                }
            }
        }
        // One booking gives one transaction row in the history.
        await("the store and the history") { store.currentState.products.isNotEmpty() && history.currentState.transactions.size == 1 }
    }

    @Test
    fun transactionHistoryIsFilteredByMonth() {
        // Noon on the given day in a fixed zone; month is one-based here and turned into
        // Calendar's zero-based month.
        fun at(year: Int, month: Int, day: Int) = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).apply {
            clear(); set(year, month - 1, day, 12, 0)
        }.timeInMillis
        PayRoutes.book(user, "POINTS", BigDecimal("10"), "Airdrop", at(2026, 1, 10))
        PayRoutes.book(user, "POINTS", BigDecimal("5"), "Welcoming", at(2026, 1, 20))
        // Two bookings fall in one month and the third in the next, so the filters below expect 2
        // and then 1.
        PayRoutes.book(user, "POINTS", BigDecimal("-3"), "Chat", at(2026, 2, 3))
        val vm = TransactionHistoryViewModel(
            GetTransactionHistoryUseCaseImpl(repo), TransactionRepositoryImpl(dao, mapper, userCenter, sessions, sync),
            g.logger, userCenter, i18n,
        )

        vm.onEvent(TransactionHistoryEvent.LoadTransactionHistory(CurrencyType.POINTS))
        await("the history") { vm.currentState.transactions.size == 3 }

        // MonthFilter takes the one-based month, the same numbering as at().
        vm.onMonthFilterChange(MonthFilter(2026, 1, "2026-01"))
        // On timeout the message lists each transaction's id and time, followed by the filter.
        await("the January filter", { vm.currentState.transactions.map { it.id to it.transactionTime } + vm.currentState.filter }) { vm.currentState.transactions.size == 2 }
        assertEquals(setOf("Airdrop", "Welcoming"), vm.currentState.transactions.map { it.eventContent }.toSet())

        vm.onMonthFilterChange(MonthFilter(2026, 2, "2026-02"))
        await("the February filter") { vm.currentState.transactions.size == 1 }
    }

    @Test
    fun monthFilterOffersMonthsPastTheFirstHundredRecords() {
        // Calendar months are zero-based, so 1 here is the second month of the year.
        val feb = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).apply { clear(); set(2026, 1, 10, 12, 0) }.timeInMillis
        // 30 × 86,400,000 ms is 30 days, which puts this record in the previous month.
        PayRoutes.book(user, "POINTS", BigDecimal("10"), "Airdrop", feb - 30L * 86_400_000) // in January
        // A hundred more bookings, one minute apart and all in the later month, make the
        // earlier-month record the 101st.
        repeat(100) { PayRoutes.book(user, "POINTS", BigDecimal("1"), "Chat", feb + it * 60_000L) }
        val vm = TransactionHistoryViewModel(
            GetTransactionHistoryUseCaseImpl(repo), TransactionRepositoryImpl(dao, mapper, userCenter, sessions, sync),
            g.logger, userCenter, i18n,
        )
        vm.onEvent(TransactionHistoryEvent.LoadTransactionHistory(CurrencyType.POINTS))
        // The history must show at least the first hundred records.
        await("the history") { vm.currentState.transactions.size >= 100 }
        // The database count shows that the earlier-month record was stored too, even if not
        // shown.
        await("all 101 records stored") { runBlocking { dao.getTransactionCount(user, CurrencyType.POINTS.code) } == 101 }

        // Only the months are checked below, not the labels.
        vm.buildFilterMenu { "" }
        // The later month is offered first, then the earlier one, though the earlier month's only
        // record lies past the first hundred.
        await("both months offered", { vm.currentState.monthFilterList }) { vm.currentState.monthFilterList.map { it.month } == listOf(2, 1) }
    }

    @Test
    fun transactionMadeAfterTheHistoryOpensShowsUpOnRefresh() {
        // Booked a minute in the past, so the one booked later comes after it.
        PayRoutes.book(user, "POINTS", BigDecimal("10"), "Airdrop", System.currentTimeMillis() - 60_000)
        val vm = TransactionHistoryViewModel(
            GetTransactionHistoryUseCaseImpl(repo), TransactionRepositoryImpl(dao, mapper, userCenter, sessions, sync),
            g.logger, userCenter, i18n,
        )
        vm.onEvent(TransactionHistoryEvent.LoadTransactionHistory(CurrencyType.POINTS))
        await("the history") { vm.currentState.transactions.size == 1 }

        // a minute later the user earns more, and pulls the list to refresh it
        PayRoutes.book(user, "POINTS", BigDecimal("5"), "Welcoming", System.currentTimeMillis() + 60_000)
        // RefreshData must fetch from the server again for the new booking to appear.
        vm.onEvent(TransactionHistoryEvent.RefreshData)
        await("the new transaction", { vm.currentState.transactions.map { it.eventContent } }) {
            vm.currentState.transactions.size == 2
        }
    }
}
