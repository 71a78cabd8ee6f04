/*
 * Wires the pay feature into the Hilt singleton graph: each domain repository and use case
 * interface is bound to its implementation, and the companion supplies the concrete objects those
 * implementations need. Two Retrofit APIs are built, one directly from the shared NetworkClient
 * and one on a separate long-running Retrofit that reuses the shared base URL and OkHttp client.
 * Local data comes from a Room database whose DAO feeds both the sync storage and the remote data
 * source, which together back the transaction sync manager.
 */
package com.landalix.features.pay.di

import android.content.Context
import androidx.room.Room
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.storage.api.SecureStorage
import com.landalix.features.pay.data.local.PayDatabase
import com.landalix.features.pay.data.local.TransactionSyncStorage
import com.landalix.features.pay.data.local.dao.TransactionDao
import com.landalix.features.pay.data.mapper.PayMapper
import com.landalix.features.pay.data.network.LongRunningPaymentConfig
import com.landalix.features.pay.data.payment.GooglePlayBillingManager
import com.landalix.features.pay.data.remote.TransactionRemoteDataSource
import com.landalix.features.pay.data.remote.api.LongRunningPayApi
import com.landalix.features.pay.data.remote.api.PayApi
import com.landalix.features.pay.data.repository.DefaultPayRepository
import com.landalix.features.pay.data.repository.OrderTrackerRepositoryImpl
import com.landalix.features.pay.data.repository.PaymentRepositoryImpl
import com.landalix.features.pay.data.repository.SubscriptionRepositoryImpl
import com.landalix.features.pay.data.repository.TransactionRepositoryImpl
import com.landalix.features.pay.domain.manager.BackgroundPaymentManager
import com.landalix.features.pay.domain.repository.OrderTrackerRepository
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.repository.PaymentRepository
import com.landalix.features.pay.domain.repository.SubscriptionRepository
import com.landalix.features.pay.domain.repository.TransactionRepository
import com.landalix.features.pay.domain.usecase.ConsumeCreditsUseCase
import com.landalix.features.pay.domain.usecase.GetStoreHomepageUseCase
import com.landalix.features.pay.domain.usecase.GetTransactionHistoryUseCase
import com.landalix.features.pay.domain.usecase.GooglePlayPaymentUseCase
import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase
import com.landalix.features.pay.domain.usecase.PurchaseProductUseCase
import com.landalix.features.pay.domain.usecase.TokenTransferUseCase
import com.landalix.features.pay.domain.usecase.TransactionSyncManager
import com.landalix.features.pay.domain.usecase.impl.ConsumeCreditsUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.GetStoreHomepageUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.GetTransactionHistoryUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.GooglePlayPaymentUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.PaymentFlowUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.PurchaseProductUseCaseImpl
import com.landalix.features.pay.domain.usecase.impl.TokenTransferUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient

/**
 * Hilt module for the Pay feature.
 *
 * Provides pay-related dependencies: APIs, repository implementations, use cases,
 * local storage and payment managers.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PayModule {

    /**
     * Binds let Hilt hand out the implementation wherever the interface is injected without a
     * factory method, so the implementation needs an injectable constructor.
     */
    @Binds
    abstract fun bindPayRepository(impl: DefaultPayRepository): PayRepository

    @Binds
    abstract fun bindPaymentRepository(impl: PaymentRepositoryImpl): PaymentRepository

    @Binds
    abstract fun bindSubscriptionRepository(impl: SubscriptionRepositoryImpl): SubscriptionRepository

    @Binds
    abstract fun bindTransactionRepository(impl: TransactionRepositoryImpl): TransactionRepository

    @Binds
    abstract fun bindOrderTrackerRepository(impl: OrderTrackerRepositoryImpl): OrderTrackerRepository

    /**
     * These bindings carry no scope of their own, so whether one instance is shared depends on
     * annotations on the implementation classes.
     */
    @Binds
    abstract fun bindPaymentFlowUseCase(impl: PaymentFlowUseCaseImpl): PaymentFlowUseCase

    @Binds
    abstract fun bindGetTransactionHistoryUseCase(
        impl: GetTransactionHistoryUseCaseImpl,
    ): GetTransactionHistoryUseCase

    @Binds
    abstract fun bindPurchaseProductUseCase(impl: PurchaseProductUseCaseImpl): PurchaseProductUseCase

    @Binds
    abstract fun bindGooglePlayPaymentUseCase(impl: GooglePlayPaymentUseCaseImpl): GooglePlayPaymentUseCase

    @Binds
    abstract fun bindGetStoreHomepageUseCase(impl: GetStoreHomepageUseCaseImpl): GetStoreHomepageUseCase

    @Binds
    abstract fun bindConsumeCreditsUseCase(impl: ConsumeCreditsUseCaseImpl): ConsumeCreditsUseCase

    @Binds
    abstract fun bindTokenTransferUseCase(impl: TokenTransferUseCaseImpl): TokenTransferUseCase

    companion object {
        /**
         * Ignoring unknown keys lets responses carry fields the DTOs lack, coercing input values
         * maps nulls or unknown enum values to property defaults, and encoding defaults puts
         * default-valued fields into request bodies.
         */
        private fun configureJson(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.coerceInputValues = true
            builder.encodeDefaults = true
        }

        /**
         * Provide PayApi using the unified NetworkClient.
         */
        @Singleton
        @Provides
        fun providePayApi(networkClient: NetworkClient): PayApi =
            networkClient.createService(PayApi::class.java)

        @Singleton
        @Provides
        fun provideLongRunningPaymentConfig(): LongRunningPaymentConfig = LongRunningPaymentConfig()

        @Singleton
        @Provides
        fun provideLongRunningPayApi(
            networkClient: NetworkClient,
            config: LongRunningPaymentConfig,
        ): LongRunningPayApi {
            // Taking the base URL from the shared Retrofit keeps both APIs pointed at the same
            // host.
            val baseUrl = networkClient.retrofit.baseUrl().toString()
            // The cast requires NetworkClient's Retrofit to be built with an OkHttpClient; any
            // other Call.Factory throws ClassCastException when this API is first injected.
            val callFactory = networkClient.retrofit.callFactory() as OkHttpClient
            // This Json instance is built locally with configureJson rather than taken from the
            // graph, so its settings apply only to LongRunningPayApi.
            return config.createLongRunningRetrofit(
                baseUrl,
                callFactory,
                Json { configureJson(this) },
            )
                .create(LongRunningPayApi::class.java)
        }

        /**
         * With destructive fallback, a schema version change that has no migration drops and
         * recreates the tables, so locally stored transactions are lost instead of the app failing
         * to open the database.
         */
        @Singleton
        @Provides
        fun providePayDatabase(
            @ApplicationContext context: Context,
        ): PayDatabase =
            Room.databaseBuilder(
                context,
                PayDatabase::class.java,
                "pay_database"
            )
                .fallbackToDestructiveMigration()
                .build()

        /**
         * Left unscoped, so the DAO is fetched from the singleton database on each injection;
         * TransactionSyncStorage and TransactionRemoteDataSource both receive it.
         */
        @Provides
        fun provideTransactionDao(database: PayDatabase) = database.transactionDao()

        /**
         * The Json given to the mapper comes from elsewhere in the graph, not the locally
         * configured one used for LongRunningPayApi.
         */
        @Singleton
        @Provides
        fun providePayMapper(json: Json): PayMapper = PayMapper(json)

        @Singleton
        @Provides
        fun provideTransactionSyncStorage(
            transactionDao: TransactionDao,
            mapper: PayMapper,
            logger: Logger,
        ): TransactionSyncStorage = TransactionSyncStorage(transactionDao, mapper, logger)

        @Singleton
        @Provides
        fun provideTransactionRemoteDataSource(
            payApi: PayApi,
            mapper: PayMapper,
            logger: Logger,
            transactionDao: TransactionDao,
        ): TransactionRemoteDataSource = TransactionRemoteDataSource(payApi, mapper, logger, transactionDao)

        /**
         * The sync manager depends on the storage and remote data source above, which read the
         * same DAO, so Dagger builds both before it.
         */
        @Singleton
        @Provides
        fun provideTransactionSyncManager(
            storage: TransactionSyncStorage,
            remoteDataSource: TransactionRemoteDataSource,
            logger: Logger,
        ): TransactionSyncManager = TransactionSyncManager(storage, remoteDataSource, logger)

        /**
         * Receives the graph's Json and I18nProvider alongside SecureStorage and Logger; as a
         * singleton, every injector shares one manager.
         */
        @Singleton
        @Provides
        fun provideBackgroundPaymentManager(
            secureStorage: SecureStorage,
            logger: Logger,
            json: Json,
            i18n: I18nProvider,
        ): BackgroundPaymentManager = BackgroundPaymentManager(secureStorage, logger, json, i18n)

        /**
         * The application context is passed so the singleton billing manager does not hold onto a
         * shorter-lived activity context.
         */
        @Singleton
        @Provides
        fun provideGooglePlayBillingManager(
            @ApplicationContext context: Context,
            i18n: I18nProvider,
        ): GooglePlayBillingManager = GooglePlayBillingManager(context, i18n)
    }
}
