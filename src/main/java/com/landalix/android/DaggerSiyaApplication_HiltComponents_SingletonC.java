/*
 * Builds the application's dependency graph: a builder creates the application-wide component,
 * which holds one lazily built, cached provider for each shared service. Those providers serve the
 * application, the main activity, a messaging service and 23 view models. Each provider is a
 * SwitchingProvider whose get() picks a construction branch by integer id and fetches its
 * constructor arguments from sibling providers, so the first request for any object builds its
 * whole dependency chain. Child components (retained activity, activity, fragment, view, view
 * model, service) keep a reference back to the singleton component and read its providers instead
 * of creating their own copies.
 */
package com.landalix.android;

import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import checks.Checks;

import androidx.datastore.core.DataStore;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;
import com.landalix.android.di.AppModule;
import com.landalix.android.di.AppModule_ProvideApiBaseUrlFactory;
import com.landalix.android.di.AppModule_ProvideEnvironmentFactory;
import com.landalix.android.di.AppModule_ProvideWalletAddressProviderFactory;
import com.landalix.android.model.MainViewModel;
import com.landalix.android.model.MainViewModel_HiltModules;
import com.landalix.android.model.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.android.model.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.android.navigation.UserDataLoaderViewModel;
import com.landalix.android.service.SiyaMessagingService;
import com.landalix.android.service.SiyaMessagingService_MembersInjector;
import com.landalix.android.navigation.UserDataLoaderViewModel_HiltModules;
import com.landalix.android.navigation.UserDataLoaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.android.navigation.UserDataLoaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.core.common.api.analytics.AnalyticsManager;
import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.logging.RemoteLogger;
import com.landalix.core.common.api.migration.UserDataMigrationService;
import com.landalix.core.common.api.migration.UserDataMigrator;
import com.landalix.core.common.api.session.SessionManager;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.common.api.startup.StartupManager;
import com.landalix.core.common.api.utils.AppInfo;
import com.landalix.core.common.impl.analytics.FirebaseAnalyticsManager;
import com.landalix.core.common.impl.di.DataStoreModule_ProvideDataStoreFactory;
import com.landalix.core.common.impl.di.LoggingModule_Companion_ProvideReleaseTreeFactory;
import com.landalix.core.common.impl.i18n.DefaultI18nProvider;
import com.landalix.core.common.impl.locale.DefaultLocaleManager;
import com.landalix.core.common.impl.logging.ConfigurableLogger;
import com.landalix.core.common.impl.logging.DefaultLogger;
import com.landalix.core.common.impl.logging.DefaultRemoteLogger;
import com.landalix.core.common.impl.logging.ReleaseTree;
import com.landalix.core.common.impl.migration.UserDataMigrationServiceImpl;
import com.landalix.core.common.impl.session.SessionManagerImpl;
import com.landalix.core.common.impl.startup.DefaultStartupManager;
import com.landalix.core.network.api.FirebaseIntegration;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.network.api.NetworkConfig;
import com.landalix.core.network.api.NetworkMonitor;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.network.api.TokenRefreshService;
import com.landalix.core.network.impl.AuthenticationEventBus;
import com.landalix.core.network.impl.DefaultFirebaseIntegration;
import com.landalix.core.network.impl.DefaultNetworkClient;
import com.landalix.core.network.impl.DefaultNetworkMonitor;
import com.landalix.core.network.impl.DefaultTokenManager;
import com.landalix.core.network.impl.TokenRefresher;
import com.landalix.core.network.impl.di.NetworkModule_Companion_ProvideJsonFactory;
import com.landalix.core.network.impl.di.NetworkModule_Companion_ProvideNetworkConfigFactory;
import com.landalix.core.network.impl.interceptor.HeaderInterceptor;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.core.storage.api.CacheSerializer;
import com.landalix.core.storage.api.DatabaseManager;
import com.landalix.core.storage.api.FileManager;
import com.landalix.core.storage.api.FileUploadService;
import com.landalix.core.storage.api.PreferencesManager;
import com.landalix.core.storage.api.SecureStorage;
import com.landalix.core.storage.api.StorageConfig;
import com.landalix.core.storage.api.StorageCore;
import com.landalix.core.storage.api.StorageFirebaseIntegration;
import com.landalix.core.storage.api.StorageMetrics;
import com.landalix.core.storage.impl.DefaultStorageCore;
import com.landalix.core.storage.impl.cache.DefaultCacheManager;
import com.landalix.core.storage.impl.cache.DefaultCacheSerializer;
import com.landalix.core.storage.impl.database.DefaultDatabaseManager;
import com.landalix.core.storage.impl.di.FileUploadModule_Companion_ProvideUploadCacheManagerFactory;
import com.landalix.core.storage.impl.di.StorageModule_Companion_ProvideStorageConfigFactory;
import com.landalix.core.storage.impl.di.StorageModule_Companion_ProvideStorageMetricsFactory;
import com.landalix.core.storage.impl.file.DefaultFileManager;
import com.landalix.core.storage.impl.firebase.DefaultStorageFirebaseIntegration;
import com.landalix.core.storage.impl.preferences.DefaultPreferencesManager;
import com.landalix.core.storage.impl.secure.DefaultSecureStorage;
import com.landalix.core.storage.impl.upload.DefaultFileUploadService;
import com.landalix.core.storage.impl.upload.cache.UploadCacheManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;
import com.landalix.features.agent.data.di.AgentDataModule;
import com.landalix.features.agent.data.di.AgentDataModule_ProvideAgentCacheKeysFactory;
import com.landalix.features.agent.data.di.AgentDataModule_ProvideAgentCreateMapperFactory;
import com.landalix.features.agent.data.di.AgentDataModule_ProvideAgentCreateRepositoryFactory;
import com.landalix.features.agent.data.di.AgentDataModule_ProvideAgentDetailRepositoryFactory;
import com.landalix.features.agent.data.di.AgentDataModule_ProvideAgentDiscoveryMapperFactory;
import com.landalix.features.agent.data.di.AgentDataModule_ProvideAgentDiscoveryRepositoryFactory;
import com.landalix.features.agent.data.di.AgentDataModule_ProvideAgentReviewMapperFactory;
import com.landalix.features.agent.data.di.AgentDataModule_ProvideCharacterBookMapperFactory;
import com.landalix.features.agent.data.di.AgentDataModule_ProvideChatContextMapperFactory;
import com.landalix.features.agent.data.mapper.AgentCreateMapper;
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper;
import com.landalix.features.agent.data.mapper.AgentReviewMapper;
import com.landalix.features.agent.data.mapper.CharacterBookMapper;
import com.landalix.features.agent.data.mapper.ChatContextMapper;
import com.landalix.features.agent.data.repository.AgentCreateRepository;
import com.landalix.features.agent.data.repository.AgentDetailRepository;
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository;
import com.landalix.features.agent.domain.usecase.AgentCreateUseCase;
import com.landalix.features.agent.ui.create.AgentCreateViewModel;
import com.landalix.features.agent.ui.create.AgentCreateViewModel_HiltModules;
import com.landalix.features.agent.ui.create.AgentCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.agent.ui.create.AgentCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.agent.ui.detail.AgentDetailViewModel;
import com.landalix.features.agent.ui.detail.AgentDetailViewModel_HiltModules;
import com.landalix.features.agent.ui.detail.AgentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.agent.ui.detail.AgentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.agent.ui.explore.ExploreTabViewModel;
import com.landalix.features.agent.ui.explore.ExploreTabViewModel_HiltModules;
import com.landalix.features.agent.ui.explore.ExploreTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.agent.ui.explore.ExploreTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.agent.ui.search.AgentSearchViewModel;
import com.landalix.features.agent.ui.search.AgentSearchViewModel_HiltModules;
import com.landalix.features.agent.ui.search.AgentSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.agent.ui.search.AgentSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.auth.data.remote.AuthApi;
import com.landalix.features.auth.di.AuthModule_ProvideAuthApiFactory;
import com.landalix.features.auth.di.AuthModule_ProvideAuthMapperFactory;
import com.landalix.features.auth.di.AuthUiModule_ProvideAntiAbuseManagerFactory;
import com.landalix.features.auth.di.ThirdPartyModule_ProvideFacebookSignInManagerFactory;
import com.landalix.features.auth.di.ThirdPartyModule_ProvideFirebaseTokenManagerFactory;
import com.landalix.features.auth.di.ThirdPartyModule_ProvideGoogleSignInManagerFactory;
import com.landalix.features.auth.domain.repository.AuthRepository;
import com.landalix.features.auth.ui.login.LoginViewModel;
import com.landalix.features.auth.ui.login.LoginViewModel_HiltModules;
import com.landalix.features.auth.ui.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.auth.ui.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager;
import com.landalix.features.auth.ui.thirdparty.FirebaseTokenManager;
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager;
import com.landalix.features.auth.utils.AntiAbuseManager;
import com.landalix.features.chat.data.api.ChatApi;
import com.landalix.features.chat.data.local.ChatDatabase;
import com.landalix.features.chat.data.local.dao.AgentDao;
import com.landalix.features.chat.data.local.dao.ChatContextDao;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;
import com.landalix.features.chat.data.mapper.ChatMapper;
import com.landalix.features.chat.data.migration.ChatDataMigrator;
import com.landalix.features.chat.data.repository.ChatLocalRepository;
import com.landalix.features.chat.data.repository.ChatNetworkRepository;
import com.landalix.features.chat.data.repository.ChatRepositoryImpl;
import com.landalix.features.chat.data.repository.ChatStreamRepository;
import com.landalix.features.chat.di.ChatApiModule_ProvideChatApiFactory;
import com.landalix.features.chat.di.ChatModule_Companion_ProvideAgentDaoFactory;
import com.landalix.features.chat.di.ChatModule_Companion_ProvideChatContextDaoFactory;
import com.landalix.features.chat.di.ChatModule_Companion_ProvideChatDatabaseFactory;
import com.landalix.features.chat.di.ChatModule_Companion_ProvideChatMessageDaoFactory;
import com.landalix.features.chat.di.ChatModule_Companion_ProvideSmartMessageWindowManagerFactory;
import com.landalix.features.chat.di.ChatModule_Companion_ProvideSyncCoroutineScopeFactory;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.chat.domain.usecase.ChatMessageSyncManager;
import com.landalix.features.chat.domain.usecase.ChatSessionManager;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel_HiltModules;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.chat.ui.detail.managers.ChatDetailLoader;
import com.landalix.features.chat.ui.detail.managers.ChatStreamManager;
import com.landalix.features.chat.ui.detail.managers.MediaManager;
import com.landalix.features.chat.ui.detail.managers.MessageManager;
import com.landalix.features.chat.ui.detail.managers.SmartMessageWindowManager;
import com.landalix.features.chat.ui.search.ChatSearchViewModel;
import com.landalix.features.chat.ui.search.ChatSearchViewModel_HiltModules;
import com.landalix.features.chat.ui.search.ChatSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.chat.ui.search.ChatSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.chat.ui.settings.BondSettingsViewModel;
import com.landalix.features.chat.ui.settings.BondSettingsViewModel_HiltModules;
import com.landalix.features.chat.ui.settings.BondSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.chat.ui.settings.BondSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.chat.ui.settings.ChatInstructionsViewModel;
import com.landalix.features.chat.ui.settings.ChatInstructionsViewModel_HiltModules;
import com.landalix.features.chat.ui.settings.ChatInstructionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.chat.ui.settings.ChatInstructionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.chat.ui.settings.ChatSettingsViewModel;
import com.landalix.features.chat.ui.settings.ChatSettingsViewModel_HiltModules;
import com.landalix.features.chat.ui.settings.ChatSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.chat.ui.settings.ChatSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.chat.ui.settings.ThemeSettingsViewModel;
import com.landalix.features.chat.ui.settings.ThemeSettingsViewModel_HiltModules;
import com.landalix.features.chat.ui.settings.ThemeSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.chat.ui.settings.ThemeSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.chat.ui.tab.ChatTabViewModel;
import com.landalix.features.chat.ui.tab.ChatTabViewModel_HiltModules;
import com.landalix.features.chat.ui.tab.ChatTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.chat.ui.tab.ChatTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.pay.data.local.PayDatabase;
import com.landalix.features.pay.data.local.TransactionSyncStorage;
import com.landalix.features.pay.data.local.dao.TransactionDao;
import com.landalix.features.pay.data.mapper.PayMapper;
import com.landalix.features.pay.data.migration.PayDataMigrator;
import com.landalix.features.pay.data.network.LongRunningPaymentConfig;
import com.landalix.features.pay.data.payment.GooglePlayBillingManager;
import com.landalix.features.pay.data.remote.TransactionRemoteDataSource;
import com.landalix.features.pay.data.remote.api.LongRunningPayApi;
import com.landalix.features.pay.data.remote.api.PayApi;
import com.landalix.features.pay.data.repository.DefaultPayRepository;
import com.landalix.features.pay.data.repository.OrderTrackerRepositoryImpl;
import com.landalix.features.pay.data.repository.SubscriptionRepositoryImpl;
import com.landalix.features.pay.data.repository.TransactionRepositoryImpl;
import com.landalix.features.pay.di.PayModule_Companion_ProvideBackgroundPaymentManagerFactory;
import com.landalix.features.pay.di.PayModule_Companion_ProvideGooglePlayBillingManagerFactory;
import com.landalix.features.pay.di.PayModule_Companion_ProvideLongRunningPayApiFactory;
import com.landalix.features.pay.di.PayModule_Companion_ProvideLongRunningPaymentConfigFactory;
import com.landalix.features.pay.di.PayModule_Companion_ProvidePayApiFactory;
import com.landalix.features.pay.di.PayModule_Companion_ProvidePayDatabaseFactory;
import com.landalix.features.pay.di.PayModule_Companion_ProvidePayMapperFactory;
import com.landalix.features.pay.di.PayModule_Companion_ProvideTransactionDaoFactory;
import com.landalix.features.pay.di.PayModule_Companion_ProvideTransactionRemoteDataSourceFactory;
import com.landalix.features.pay.di.PayModule_Companion_ProvideTransactionSyncManagerFactory;
import com.landalix.features.pay.di.PayModule_Companion_ProvideTransactionSyncStorageFactory;
import com.landalix.features.pay.domain.manager.BackgroundPaymentManager;
import com.landalix.features.pay.domain.repository.OrderTrackerRepository;
import com.landalix.features.pay.domain.repository.PayRepository;
import com.landalix.features.pay.domain.repository.SubscriptionRepository;
import com.landalix.features.pay.domain.repository.TransactionRepository;
import com.landalix.features.pay.domain.repository.WalletAddressProvider;
import com.landalix.features.pay.domain.usecase.TransactionSyncManager;
import com.landalix.features.pay.domain.usecase.impl.ConsumeCreditsUseCaseImpl;
import com.landalix.features.pay.domain.usecase.impl.GetStoreHomepageUseCaseImpl;
import com.landalix.features.pay.domain.usecase.impl.GetTransactionHistoryUseCaseImpl;
import com.landalix.features.pay.domain.usecase.impl.GooglePlayPaymentUseCaseImpl;
import com.landalix.features.pay.domain.usecase.impl.PaymentFlowUseCaseImpl;
import com.landalix.features.pay.domain.usecase.impl.PurchaseProductUseCaseImpl;
import com.landalix.features.pay.domain.usecase.impl.TokenTransferUseCaseImpl;
import com.landalix.features.pay.ui.store.StoreViewModel;
import com.landalix.features.pay.ui.store.StoreViewModel_HiltModules;
import com.landalix.features.pay.ui.store.StoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.pay.ui.store.StoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.pay.ui.subscription.SubscriptionViewModel;
import com.landalix.features.pay.ui.subscription.SubscriptionViewModel_HiltModules;
import com.landalix.features.pay.ui.subscription.SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.pay.ui.subscription.SubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.pay.ui.test.GooglePlayTestViewModel;
import com.landalix.features.pay.ui.test.GooglePlayTestViewModel_HiltModules;
import com.landalix.features.pay.ui.test.GooglePlayTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.pay.ui.test.GooglePlayTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel;
import com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel_HiltModules;
import com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.shared.data.migration.SharedDataMigrator;
import com.landalix.features.shared.data.repository.AIModelRepositoryImpl;
import com.landalix.features.shared.data.repository.AgentCategoryRepositoryImpl;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.data.services.AgentBlockServiceImpl;
import com.landalix.features.shared.data.services.UserCenterImpl;
import com.landalix.features.shared.di.SharedModule_Companion_ProvideUserRepositoryFactory;
import com.landalix.features.shared.domain.events.PaymentEventBus;
import com.landalix.features.shared.domain.repository.AIModelRepository;
import com.landalix.features.shared.domain.repository.AgentCategoryRepository;
import com.landalix.features.shared.domain.services.AgentBlockService;
import com.landalix.features.shared.domain.services.UserCenter;
import com.landalix.features.user.data.api.UserApi;
import com.landalix.features.user.data.mapper.UserMapper;
import com.landalix.features.user.data.migration.UserModuleMigrator;
import com.landalix.features.user.data.repository.MyAgentsRepositoryImpl;
import com.landalix.features.user.data.repository.UserSettingsRepositoryImpl;
import com.landalix.features.user.di.UserModule_Companion_ProvideUserApiFactory;
import com.landalix.features.user.domain.repository.MyAgentsRepository;
import com.landalix.features.user.domain.repository.UserSettingsRepository;
import com.landalix.features.user.domain.usecase.ManageUserSettingsUseCase;
import com.landalix.features.user.ui.account.AccountTabViewModel;
import com.landalix.features.user.ui.account.AccountTabViewModel_HiltModules;
import com.landalix.features.user.ui.account.AccountTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.user.ui.account.AccountTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.user.ui.myagents.MyAgentsViewModel;
import com.landalix.features.user.ui.myagents.MyAgentsViewModel_HiltModules;
import com.landalix.features.user.ui.myagents.MyAgentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.user.ui.myagents.MyAgentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.user.ui.profile.ProfileEditViewModel;
import com.landalix.features.user.ui.profile.ProfileEditViewModel_HiltModules;
import com.landalix.features.user.ui.profile.ProfileEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.user.ui.profile.ProfileEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.user.ui.settings.UserSettingsViewModel;
import com.landalix.features.user.ui.settings.UserSettingsViewModel_HiltModules;
import com.landalix.features.user.ui.settings.UserSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.user.ui.settings.UserSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.landalix.features.user.ui.username.UsernameSetupViewModel;
import com.landalix.features.user.ui.username.UsernameSetupViewModel_HiltModules;
import com.landalix.features.user.ui.username.UsernameSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.landalix.features.user.ui.username.UsernameSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

/**
 * Holder for the component classes only. Its constructor is private, so the static builder() below
 * is the only way code outside this class starts a graph.
 */
public final class DaggerSiyaApplication_HiltComponents_SingletonC {
  private DaggerSiyaApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call. Two builders share nothing, so building twice gives two
   * independent graphs, each with its own set of cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules that SingletonCImpl's constructor needs. The agent module is optional
   * and the application context module is required.
   */
  public static final class Builder {
    /**
     * Stays null unless the caller sets it. build() then replaces null with a default instance.
     */
    private AgentDataModule agentDataModule;

    /**
     * Has no default. build() refuses to continue without it, because every branch that needs a
     * Context reads it through this module.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Objects.requireNonNull throws NullPointerException at once. A null argument therefore fails
     * here instead of reaching build(), where null would be silently replaced by a default module.
     */
    public Builder agentDataModule(AgentDataModule agentDataModule) {
      this.agentDataModule = Objects.requireNonNull(agentDataModule);
      return this;
    }

    /**
     * Also rejects null immediately. Unlike agentDataModule, this setter must be called before
     * build(), or build() throws.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * Order of checks: the agent module is defaulted first, then the context module is verified. A
     * builder with neither set therefore still fails, on the context module. Creating
     * SingletonCImpl only wraps providers; no service object is created until something calls
     * get().
     */
    public SiyaApplication_HiltComponents.SingletonC build() {
      if (agentDataModule == null) {
        // Whichever instance ends up here is passed as the first argument to every
        // AgentDataModule_* factory call in SwitchingProvider (cases 46, 47, 49, 52 to 55, 64,
        // 65).
        this.agentDataModule = new AgentDataModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // the field is still null. No fallback exists for it, unlike the agent module above.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(agentDataModule, applicationContextModule);
    }
  }

  /**
   * The application-scope component. Every Provider field here is a DoubleCheck wrapper around a
   * SwitchingProvider, so each service is built at most once per component instance, on its first
   * get(), and the same object is returned to every later caller. That includes the child
   * components, which read these fields directly. DoubleCheck also synchronizes the first
   * creation, so concurrent first calls still end with one instance.
   */
  public static final class SingletonCImpl extends SiyaApplication_HiltComponents.SingletonC {
    /**
     * Kept so that SwitchingProvider cases can pass it to the AgentDataModule_* factories long
     * after construction.
     */
    private final AgentDataModule agentDataModule;

    /**
     * Read on every provideContext call inside SwitchingProvider. The Context itself is never
     * stored in a separate field of this class.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to each SwitchingProvider and child builder, so nested classes reach
     * the provider fields through one field name.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The 99 fields below are raw Provider, so get() yields Object and every consumer casts to the
     * type it expects; for example, configurableLoggerProvider is always read as Logger. The
     * fields are not final and are assigned only in the four initialize methods, one field per
     * SwitchingProvider id from 0 to 98.
     */
    Provider aIModelRepositoryImplProvider;
    Provider agentBlockServiceImplProvider;
    Provider agentCategoryRepositoryImplProvider;
    Provider agentCreateUseCaseProvider;
    Provider appInfoProvider;
    Provider authRepositoryProvider;
    Provider authenticationEventBusProvider;
    Provider chatDataMigratorProvider;
    Provider chatDetailLoaderProvider;
    Provider chatLocalRepositoryProvider;
    Provider chatMapperProvider;
    Provider chatMessageSyncManagerProvider;
    Provider chatNetworkRepositoryProvider;
    Provider chatRepositoryImplProvider;
    Provider chatSessionManagerProvider;
    Provider chatStreamManagerProvider;
    Provider chatStreamRepositoryProvider;
    Provider configurableLoggerProvider;
    Provider defaultCacheManagerProvider;
    Provider defaultCacheSerializerProvider;
    Provider defaultDatabaseManagerProvider;
    Provider defaultFileManagerProvider;
    Provider defaultFileUploadServiceProvider;
    Provider defaultFirebaseIntegrationProvider;
    Provider defaultI18nProvider;
    Provider defaultLocaleManagerProvider;
    Provider defaultLoggerProvider;
    Provider defaultNetworkClientProvider;
    Provider defaultNetworkMonitorProvider;
    Provider defaultPayRepositoryProvider;
    Provider defaultPreferencesManagerProvider;
    Provider defaultRemoteLoggerProvider;
    Provider defaultSecureStorageProvider;
    Provider defaultStartupManagerProvider;
    Provider defaultStorageCoreProvider;
    Provider defaultStorageFirebaseIntegrationProvider;
    Provider defaultTokenManagerProvider;
    Provider firebaseAnalyticsManagerProvider;
    Provider headerInterceptorProvider;
    Provider manageUserSettingsUseCaseProvider;
    Provider mediaManagerProvider;
    Provider messageIdGeneratorProvider;
    Provider messageManagerProvider;
    Provider myAgentsRepositoryImplProvider;
    Provider orderTrackerRepositoryImplProvider;
    Provider payDataMigratorProvider;
    Provider paymentEventBusProvider;
    Provider provideAgentCacheKeysProvider;
    Provider provideAgentCreateMapperProvider;
    Provider provideAgentCreateRepositoryProvider;
    Provider provideAgentDetailRepositoryProvider;
    Provider provideAgentDiscoveryMapperProvider;
    Provider provideAgentDiscoveryRepositoryProvider;
    Provider provideAgentReviewMapperProvider;
    Provider provideAntiAbuseManagerProvider;
    Provider provideApiBaseUrlProvider;
    Provider provideAuthApiProvider;
    Provider provideBackgroundPaymentManagerProvider;
    Provider provideCharacterBookMapperProvider;
    Provider provideChatApiProvider;
    Provider provideChatContextMapperProvider;
    Provider provideChatDatabaseProvider;
    Provider provideDataStoreProvider;
    Provider provideEnableLoggingProvider;
    Provider provideEnvironmentProvider;
    Provider provideFacebookSignInManagerProvider;
    Provider provideFirebaseTokenManagerProvider;
    Provider provideGooglePlayBillingManagerProvider;
    Provider provideGoogleSignInManagerProvider;
    Provider provideJsonProvider;
    Provider provideLongRunningPayApiProvider;
    Provider provideLongRunningPaymentConfigProvider;
    Provider provideNetworkConfigProvider;
    Provider providePayApiProvider;
    Provider providePayDatabaseProvider;
    Provider providePayMapperProvider;
    Provider provideReleaseTreeProvider;
    Provider provideSmartMessageWindowManagerProvider;
    Provider provideStorageConfigProvider;
    Provider provideStorageMetricsProvider;
    Provider provideSyncCoroutineScopeProvider;
    Provider provideTransactionRemoteDataSourceProvider;
    Provider provideTransactionSyncManagerProvider;
    Provider provideTransactionSyncStorageProvider;
    Provider provideUploadCacheManagerProvider;
    Provider provideUserApiProvider;
    Provider provideUserRepositoryProvider;
    Provider provideWalletAddressProvider;
    Provider sessionManagerImplProvider;
    Provider sharedDataMigratorProvider;
    Provider subscriptionRepositoryImplProvider;
    Provider tokenRefresherProvider;
    Provider transactionRepositoryImplProvider;
    Provider userCenterImplProvider;
    Provider userDataMigrationServiceImplProvider;
    Provider userMapperProvider;
    Provider userModuleMigratorProvider;
    Provider userSessionManagerProvider;
    Provider userSettingsRepositoryImplProvider;

    /**
     * The four initialize steps must all finish before any get() runs, because SwitchingProvider
     * reads sibling fields through singletonCImpl. For example, case 2 reads
     * defaultLoggerProvider, which is null until initialize assigns it. None of the steps calls
     * get(), so the constructor builds no service objects.
     */
    public SingletonCImpl(AgentDataModule agentDataModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      // Stored before initialize runs. SwitchingProvider cases later read these fields, not the
      // constructor parameters.
      this.agentDataModule = agentDataModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // The four steps assign 25, 25, 25 and 24 providers. Together they cover ids 0 to 98 exactly
      // once, so every branch in SwitchingProvider.get belongs to exactly one field.
      initialize(agentDataModuleParam, applicationContextModuleParam);
      initialize2(agentDataModuleParam, applicationContextModuleParam);
      initialize3(agentDataModuleParam, applicationContextModuleParam);
      initialize4(agentDataModuleParam, applicationContextModuleParam);

    }

    /**
     * Core infrastructure: locale, logging, local storage parts, Firebase integration, JSON,
     * DataStore preferences and the network stack up to DefaultNetworkClient (id 16). Dependencies
     * are listed before the services that use them, for example DefaultLogger (3) before
     * ConfigurableLogger (2). DoubleCheck defers creation, so this listing order does not decide
     * construction order; the first get() on a field does.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AgentDataModule agentDataModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      // Needs only the Context. The single instance is shared by HeaderInterceptor,
      // DefaultNetworkClient, DefaultI18nProvider, UserSettingsRepositoryImpl, MainActivity, the
      // application and two view models.
      this.defaultLocaleManagerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultLocaleManager>(singletonCImpl, 0));
      // DefaultLogger is never handed out as Logger on its own. Only case 2 reads this field, and
      // every Logger argument in this class comes from configurableLoggerProvider, which wraps it.
      this.defaultLoggerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultLogger>(singletonCImpl, 3));
      this.configurableLoggerProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurableLogger>(singletonCImpl, 2));
      this.defaultDatabaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultDatabaseManager>(singletonCImpl, 4));
      this.defaultFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultFileManager>(singletonCImpl, 5));
      // Ids 9, 8 and 7 form a chain: FirebaseAnalyticsManager feeds DefaultFirebaseIntegration,
      // which DefaultStorageFirebaseIntegration wraps. DefaultNetworkClient receives that same id
      // 8 instance as FirebaseIntegration.
      this.firebaseAnalyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalyticsManager>(singletonCImpl, 9));
      this.defaultFirebaseIntegrationProvider = DoubleCheck.provider(new SwitchingProvider<DefaultFirebaseIntegration>(singletonCImpl, 8));
      this.defaultStorageFirebaseIntegrationProvider = DoubleCheck.provider(new SwitchingProvider<DefaultStorageFirebaseIntegration>(singletonCImpl, 7));
      // One Json instance, reused by DefaultCacheSerializer, ChatMapper, PayMapper,
      // BackgroundPaymentManager and UserSettingsRepositoryImpl.
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 11));
      this.defaultCacheSerializerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultCacheSerializer>(singletonCImpl, 10));
      // This cache manager is the most widely shared storage service. User, session, chat, agent,
      // pay and migration classes all receive this single instance as CacheManager.
      this.defaultCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultCacheManager>(singletonCImpl, 6));
      this.defaultSecureStorageProvider = DoubleCheck.provider(new SwitchingProvider<DefaultSecureStorage>(singletonCImpl, 12));
      // The DataStore from id 14 goes to DefaultPreferencesManager (13) and to
      // OrderTrackerRepositoryImpl (96), so both hold the same DataStore object.
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore>(singletonCImpl, 14));
      this.defaultPreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultPreferencesManager>(singletonCImpl, 13));
      // Ids 18 and 19 are both String. They are kept apart only by their provider fields and case
      // numbers, so they must not be swapped when either is passed on, as in case 17.
      this.provideApiBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 18));
      this.provideEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 19));
      // Case 20 boxes the module's boolean with Boolean.valueOf. The boxed value is then cached
      // like every other singleton here.
      this.provideEnableLoggingProvider = DoubleCheck.provider(new SwitchingProvider<Boolean>(singletonCImpl, 20));
      // NetworkConfig (17) combines ids 18, 19 and 20. Both DefaultNetworkClient and
      // TokenRefresher read this one config object.
      this.provideNetworkConfigProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConfig>(singletonCImpl, 17));
      this.defaultNetworkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<DefaultNetworkMonitor>(singletonCImpl, 21));
      // One token manager for the whole app. The network client, refresher, both session managers,
      // user center, auth and settings repositories, migration service, MainActivity and several
      // view models all receive this instance.
      this.defaultTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultTokenManager>(singletonCImpl, 22));
      this.appInfoProvider = DoubleCheck.provider(new SwitchingProvider<AppInfo>(singletonCImpl, 25));
      // HeaderInterceptor (24) needs AppInfo (25) and the locale manager. It is consumed only by
      // TokenRefresher (23), not by DefaultNetworkClient directly.
      this.headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HeaderInterceptor>(singletonCImpl, 24));
      // TokenRefresher is also given to ProfileEditViewModel and UsernameSetupViewModel as
      // TokenRefreshService, so those screens and DefaultNetworkClient share one refresher object.
      this.tokenRefresherProvider = DoubleCheck.provider(new SwitchingProvider<TokenRefresher>(singletonCImpl, 23));
      // The same event bus instance goes to DefaultNetworkClient and MainActivity.
      this.authenticationEventBusProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationEventBus>(singletonCImpl, 26));
      // DefaultNetworkClient's ten arguments are fetched only when case 16 first runs. The client
      // is then reused by every API, repository and upload service that takes NetworkClient.
      this.defaultNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<DefaultNetworkClient>(singletonCImpl, 16));
    }

    /**
     * Storage core and upload, the release logging tree, startup and session services, user and
     * auth services, user settings, the payment event bus and the agent creation repository chain.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AgentDataModule agentDataModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      this.provideUploadCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<UploadCacheManager>(singletonCImpl, 27));
      // The upload service (15) needs the network client. The first get() on the storage core (1)
      // therefore also builds 16 and its inputs 17 to 26, by way of 1, then 15, then 16.
      this.defaultFileUploadServiceProvider = DoubleCheck.provider(new SwitchingProvider<DefaultFileUploadService>(singletonCImpl, 15));
      this.provideStorageMetricsProvider = DoubleCheck.provider(new SwitchingProvider<StorageMetrics>(singletonCImpl, 28));
      // DefaultStorageCore takes ten arguments, including every storage service wrapped above. It
      // is one of the eight objects injected into the application, so it is created during
      // injectSiyaApplication.
      this.defaultStorageCoreProvider = DoubleCheck.provider(new SwitchingProvider<DefaultStorageCore>(singletonCImpl, 1));
      this.provideStorageConfigProvider = DoubleCheck.provider(new SwitchingProvider<StorageConfig>(singletonCImpl, 29));
      this.defaultRemoteLoggerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultRemoteLogger>(singletonCImpl, 31));
      // ReleaseTree (30) receives DefaultRemoteLogger (31) typed as RemoteLogger. No other case
      // reads id 31.
      this.provideReleaseTreeProvider = DoubleCheck.provider(new SwitchingProvider<ReleaseTree>(singletonCImpl, 30));
      this.defaultStartupManagerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultStartupManager>(singletonCImpl, 32));
      // UserSessionManager (34) is a concrete class bound directly. SessionManagerImpl (33) wraps
      // it together with the token and cache managers.
      this.userSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserSessionManager>(singletonCImpl, 34));
      this.sessionManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<SessionManagerImpl>(singletonCImpl, 33));
      // UserRepository (36) comes from SharedModule. It feeds UserCenterImpl (35),
      // WalletAddressProvider (83), MainActivity and several view models.
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 36));
      // Every consumer reads UserCenterImpl as UserCenter. That includes AuthRepository,
      // ChatRepositoryImpl, DefaultPayRepository and most view models.
      this.userCenterImplProvider = DoubleCheck.provider(new SwitchingProvider<UserCenterImpl>(singletonCImpl, 35));
      this.provideFacebookSignInManagerProvider = DoubleCheck.provider(new SwitchingProvider<FacebookSignInManager>(singletonCImpl, 37));
      this.provideGoogleSignInManagerProvider = DoubleCheck.provider(new SwitchingProvider<GoogleSignInManager>(singletonCImpl, 38));
      // AuthApi (40) is derived from the network client. AuthRepository (39) is the only case that
      // reads it.
      this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 40));
      // AuthRepository takes nine arguments, including both UserSessionManager and SessionManager.
      // It is shared by ManageUserSettingsUseCase, MainActivity and four view models.
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 39));
      // Ids 43, 42 and 41 form a chain: mapper, then settings repository, then
      // ManageUserSettingsUseCase. AccountTabViewModel and UserSettingsViewModel share that use
      // case instance.
      this.userMapperProvider = DoubleCheck.provider(new SwitchingProvider<UserMapper>(singletonCImpl, 43));
      this.userSettingsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<UserSettingsRepositoryImpl>(singletonCImpl, 42));
      this.manageUserSettingsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ManageUserSettingsUseCase>(singletonCImpl, 41));
      // AccountTabViewModel and StoreViewModel receive this one bus instance.
      this.paymentEventBusProvider = DoubleCheck.provider(new SwitchingProvider<PaymentEventBus>(singletonCImpl, 44));
      // The agent creation mapper (47), i18n provider (48) and cache keys (49) feed
      // AgentCreateRepository (46). The cache keys depend on UserSessionManager and are also used
      // by the detail and discovery repositories.
      this.provideAgentCreateMapperProvider = DoubleCheck.provider(new SwitchingProvider<AgentCreateMapper>(singletonCImpl, 47));
      // The single I18nProvider for the app, built from the Context and the shared locale manager.
      this.defaultI18nProvider = DoubleCheck.provider(new SwitchingProvider<DefaultI18nProvider>(singletonCImpl, 48));
      this.provideAgentCacheKeysProvider = DoubleCheck.provider(new SwitchingProvider<AgentCacheKeys>(singletonCImpl, 49));
      this.provideAgentCreateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AgentCreateRepository>(singletonCImpl, 46));
      // The category repository (50) is shared by AgentCreateUseCase, ChatRepositoryImpl and
      // ChatDetailLoader.
      this.agentCategoryRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AgentCategoryRepositoryImpl>(singletonCImpl, 50));
    }

    /**
     * Agent detail and discovery, then the chat stack: mappers, network, local and stream
     * repositories, ChatRepositoryImpl, the chat detail managers and the sync scope.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final AgentDataModule agentDataModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      this.aIModelRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AIModelRepositoryImpl>(singletonCImpl, 51));
      // AgentCreateUseCase (45) combines the create repository, the category repository (50) and
      // the AI model repository (51). Every AgentCreateViewModel reuses this one instance.
      this.agentCreateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AgentCreateUseCase>(singletonCImpl, 45));
      this.provideChatContextMapperProvider = DoubleCheck.provider(new SwitchingProvider<ChatContextMapper>(singletonCImpl, 54));
      // AgentReviewMapper (53) is built from ChatContextMapper (54). Both mappers, and
      // CharacterBookMapper (55), come from the agent module instance.
      this.provideAgentReviewMapperProvider = DoubleCheck.provider(new SwitchingProvider<AgentReviewMapper>(singletonCImpl, 53));
      this.provideCharacterBookMapperProvider = DoubleCheck.provider(new SwitchingProvider<CharacterBookMapper>(singletonCImpl, 55));
      // One MessageIdGenerator for the app. ChatMapper, ChatStreamRepository, MessageManager and
      // ChatStreamManager all draw ids from this same object.
      this.messageIdGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<MessageIdGenerator>(singletonCImpl, 59));
      this.chatMapperProvider = DoubleCheck.provider(new SwitchingProvider<ChatMapper>(singletonCImpl, 58));
      this.chatNetworkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatNetworkRepository>(singletonCImpl, 57));
      this.provideChatDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ChatDatabase>(singletonCImpl, 61));
      // ChatLocalRepository (60) gets three DAOs from chatContextDao(), chatMessageDao() and
      // agentDao(). Each is derived from the cached ChatDatabase (61) when the repository is
      // constructed.
      this.chatLocalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatLocalRepository>(singletonCImpl, 60));
      this.chatStreamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatStreamRepository>(singletonCImpl, 62));
      // ChatRepositoryImpl (56) aggregates the network, local and stream repositories with
      // category, model, mapper, user center, preferences, logger and i18n. It is bound as
      // ChatRepository for agent detail, the chat managers and most chat view models.
      this.chatRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepositoryImpl>(singletonCImpl, 56));
      // AgentDetailRepository (52) takes ChatRepositoryImpl as an argument. Requesting 52 before
      // 56 still works, because case 52 calls get() on 56 and builds it on demand.
      this.provideAgentDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AgentDetailRepository>(singletonCImpl, 52));
      this.agentBlockServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<AgentBlockServiceImpl>(singletonCImpl, 63));
      this.provideAgentDiscoveryMapperProvider = DoubleCheck.provider(new SwitchingProvider<AgentDiscoveryMapper>(singletonCImpl, 65));
      this.provideAgentDiscoveryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AgentDiscoveryRepository>(singletonCImpl, 64));
      this.chatDetailLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ChatDetailLoader>(singletonCImpl, 66));
      this.provideChatApiProvider = DoubleCheck.provider(new SwitchingProvider<ChatApi>(singletonCImpl, 69));
      // ChatMessageSyncManager (68) is shared by MessageManager (67), ChatSessionManager (72) and
      // ChatDetailViewModel.
      this.chatMessageSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChatMessageSyncManager>(singletonCImpl, 68));
      this.messageManagerProvider = DoubleCheck.provider(new SwitchingProvider<MessageManager>(singletonCImpl, 67));
      this.mediaManagerProvider = DoubleCheck.provider(new SwitchingProvider<MediaManager>(singletonCImpl, 70));
      // ChatStreamManager (71) takes the MessageManager singleton. Every ChatDetailViewModel
      // therefore works against the same MessageManager and stream manager objects.
      this.chatStreamManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChatStreamManager>(singletonCImpl, 71));
      this.chatSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChatSessionManager>(singletonCImpl, 72));
      // The sync CoroutineScope (74) is created once, and case 73 is the only reader. The scope
      // therefore belongs to SmartMessageWindowManager for the life of this component.
      this.provideSyncCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 74));
      this.provideSmartMessageWindowManagerProvider = DoubleCheck.provider(new SwitchingProvider<SmartMessageWindowManager>(singletonCImpl, 73));
    }

    /**
     * Billing, the pay stack, anti-abuse and Firebase token managers, my-agents and user API, the
     * migrators with their migration service, and the order tracker, subscription and transaction
     * repositories.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final AgentDataModule agentDataModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      // One billing manager shared by GooglePlayTestViewModel, SubscriptionViewModel and every
      // GooglePlayPaymentUseCaseImpl that the factory methods below create.
      this.provideGooglePlayBillingManagerProvider = DoubleCheck.provider(new SwitchingProvider<GooglePlayBillingManager>(singletonCImpl, 75));
      this.providePayDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<PayDatabase>(singletonCImpl, 77));
      this.providePayMapperProvider = DoubleCheck.provider(new SwitchingProvider<PayMapper>(singletonCImpl, 78));
      this.providePayApiProvider = DoubleCheck.provider(new SwitchingProvider<PayApi>(singletonCImpl, 79));
      this.provideLongRunningPaymentConfigProvider = DoubleCheck.provider(new SwitchingProvider<LongRunningPaymentConfig>(singletonCImpl, 81));
      // The long-running pay API (80) combines the network client with LongRunningPaymentConfig
      // (81).
      this.provideLongRunningPayApiProvider = DoubleCheck.provider(new SwitchingProvider<LongRunningPayApi>(singletonCImpl, 80));
      this.provideBackgroundPaymentManagerProvider = DoubleCheck.provider(new SwitchingProvider<BackgroundPaymentManager>(singletonCImpl, 82));
      this.provideWalletAddressProvider = DoubleCheck.provider(new SwitchingProvider<WalletAddressProvider>(singletonCImpl, 83));
      this.provideTransactionSyncStorageProvider = DoubleCheck.provider(new SwitchingProvider<TransactionSyncStorage>(singletonCImpl, 85));
      this.provideTransactionRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TransactionRemoteDataSource>(singletonCImpl, 86));
      // TransactionSyncManager (84) is built from TransactionSyncStorage (85) and
      // TransactionRemoteDataSource (86). It is shared by DefaultPayRepository and
      // TransactionRepositoryImpl.
      this.provideTransactionSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<TransactionSyncManager>(singletonCImpl, 84));
      // DefaultPayRepository (76) takes twelve arguments. Every pay use case created by the
      // factory methods below receives this single instance as PayRepository.
      this.defaultPayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultPayRepository>(singletonCImpl, 76));
      this.provideAntiAbuseManagerProvider = DoubleCheck.provider(new SwitchingProvider<AntiAbuseManager>(singletonCImpl, 87));
      this.provideFirebaseTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseTokenManager>(singletonCImpl, 88));
      this.myAgentsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<MyAgentsRepositoryImpl>(singletonCImpl, 89));
      this.provideUserApiProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(singletonCImpl, 90));
      // The four migrators (92 to 95) are each cached singly. UserDataMigrationServiceImpl (91)
      // receives all four together as the Set from setOfUserDataMigrator().
      this.chatDataMigratorProvider = DoubleCheck.provider(new SwitchingProvider<ChatDataMigrator>(singletonCImpl, 92));
      this.payDataMigratorProvider = DoubleCheck.provider(new SwitchingProvider<PayDataMigrator>(singletonCImpl, 93));
      this.sharedDataMigratorProvider = DoubleCheck.provider(new SwitchingProvider<SharedDataMigrator>(singletonCImpl, 94));
      this.userModuleMigratorProvider = DoubleCheck.provider(new SwitchingProvider<UserModuleMigrator>(singletonCImpl, 95));
      this.userDataMigrationServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<UserDataMigrationServiceImpl>(singletonCImpl, 91));
      this.orderTrackerRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<OrderTrackerRepositoryImpl>(singletonCImpl, 96));
      this.subscriptionRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionRepositoryImpl>(singletonCImpl, 97));
      this.transactionRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<TransactionRepositoryImpl>(singletonCImpl, 98));
    }

    /**
     * Passes the application its eight dependencies through SiyaApplication_MembersInjector.
     * Calling it forces construction of each one and of everything they depend on.
     */
    @Override
    public void injectSiyaApplication(SiyaApplication application) {
      injectSiyaApplication2(application);
    }

    /**
     * This component contributes nothing to the set, so every call returns the immutable
     * Collections.emptySet().
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * Each call returns a new builder. The retained component it produces needs a
     * SavedStateHandleHolder before build().
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new builder. The service component it produces needs the Service before
     * build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Injection runs in the order of the lines below. The storage core on the second line already
     * creates the logger, cache, secure storage, preferences, upload service and network client.
     * Later lines, such as injectLogger, therefore receive instances that are already cached. The
     * method returns the same object it was given.
     */
    private SiyaApplication injectSiyaApplication2(SiyaApplication instance) {
      SiyaApplication_MembersInjector.injectLocaleManager(instance, (LocaleManager) defaultLocaleManagerProvider.get());
      // The first call here builds id 1 and, by way of 15, 16 and 17, also the API base URL, the
      // environment and the logging flag.
      SiyaApplication_MembersInjector.injectStorageCore(instance, (StorageCore) defaultStorageCoreProvider.get());
      SiyaApplication_MembersInjector.injectStorageConfig(instance, (StorageConfig) provideStorageConfigProvider.get());
      // This is the same ConfigurableLogger that was created while building the storage core, not
      // a second logger.
      SiyaApplication_MembersInjector.injectLogger(instance, (Logger) configurableLoggerProvider.get());
      SiyaApplication_MembersInjector.injectReleaseTree(instance, (ReleaseTree) provideReleaseTreeProvider.get());
      SiyaApplication_MembersInjector.injectStartupManager(instance, (StartupManager) defaultStartupManagerProvider.get());
      // SessionManagerImpl is cast to SessionManager. Building it also creates UserSessionManager
      // (34), which the user center on the next line reuses.
      SiyaApplication_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerImplProvider.get());
      SiyaApplication_MembersInjector.injectUserCenter(instance, (UserCenter) userCenterImplProvider.get());
      return instance;
    }

    /**
     * Not cached: each call asks the ChatModule factory again, passing the single ChatDatabase.
     * ChatLocalRepository is the only caller, and it calls once, when it is constructed.
     */
    public AgentDao agentDao() {
      return ChatModule_Companion_ProvideAgentDaoFactory.provideAgentDao((ChatDatabase) provideChatDatabaseProvider.get());
    }

    /**
     * Same pattern as agentDao(): each call goes through the factory with the cached ChatDatabase.
     * Only ChatLocalRepository calls it.
     */
    public ChatContextDao chatContextDao() {
      return ChatModule_Companion_ProvideChatContextDaoFactory.provideChatContextDao((ChatDatabase) provideChatDatabaseProvider.get());
    }

    /**
     * Called by ChatLocalRepository, MessageManager, ChatMessageSyncManager and
     * ChatSessionManager, each once, when that object is constructed.
     */
    public ChatMessageDao chatMessageDao() {
      return ChatModule_Companion_ProvideChatMessageDaoFactory.provideChatMessageDao((ChatDatabase) provideChatDatabaseProvider.get());
    }

    /**
     * The pay use cases are not cached. Every call builds a new object with new, while the
     * PayRepository inside is always the shared DefaultPayRepository.
     */
    public ConsumeCreditsUseCaseImpl consumeCreditsUseCaseImpl() {
      return new ConsumeCreditsUseCaseImpl((PayRepository) defaultPayRepositoryProvider.get());
    }

    /**
     * A new object per call. Only StoreViewModel case 16 requests it.
     */
    public GetStoreHomepageUseCaseImpl getStoreHomepageUseCaseImpl() {
      return new GetStoreHomepageUseCaseImpl((PayRepository) defaultPayRepositoryProvider.get());
    }

    /**
     * A new object per call. Only TransactionHistoryViewModel case 19 requests it.
     */
    public GetTransactionHistoryUseCaseImpl getTransactionHistoryUseCaseImpl() {
      return new GetTransactionHistoryUseCaseImpl((PayRepository) defaultPayRepositoryProvider.get());
    }

    /**
     * A new wrapper each call around the cached billing manager and pay repository.
     */
    public GooglePlayPaymentUseCaseImpl googlePlayPaymentUseCaseImpl() {
      return new GooglePlayPaymentUseCaseImpl((GooglePlayBillingManager) provideGooglePlayBillingManagerProvider.get(), (PayRepository) defaultPayRepositoryProvider.get());
    }

    /**
     * Exposes the shared ConfigurableLogger as Logger. It is the same instance that the providers
     * inject everywhere else.
     */
    @Override
    public Logger logger() {
      return (Logger) configurableLoggerProvider.get();
    }

    /**
     * A new object per call, built from the pay repository and the i18n provider. StoreViewModel
     * and GooglePlayTestViewModel each get their own.
     */
    public PaymentFlowUseCaseImpl paymentFlowUseCaseImpl() {
      return new PaymentFlowUseCaseImpl((PayRepository) defaultPayRepositoryProvider.get(), (I18nProvider) defaultI18nProvider.get());
    }

    /**
     * Each call also creates three more fresh use cases for its own use: Google Play payment,
     * token transfer and consume credits. StoreViewModel therefore holds two distinct
     * GooglePlayPaymentUseCaseImpl objects, one passed directly and one inside this one. Both wrap
     * the same billing manager and repository.
     */
    public PurchaseProductUseCaseImpl purchaseProductUseCaseImpl() {
      return new PurchaseProductUseCaseImpl((PayRepository) defaultPayRepositoryProvider.get(), googlePlayPaymentUseCaseImpl(), tokenTransferUseCaseImpl(), consumeCreditsUseCaseImpl(), (Logger) configurableLoggerProvider.get(), (I18nProvider) defaultI18nProvider.get());
    }

    /**
     * Builds a new Set each call with size hint 4, holding the four migrator singletons added in
     * chat, pay, shared, user order. Only case 91 calls it, and 91 is cached, so the set is built
     * once per component.
     */
    public Set<UserDataMigrator> setOfUserDataMigrator() {
      return SetBuilder.<UserDataMigrator>newSetBuilder(4).add((UserDataMigrator) chatDataMigratorProvider.get()).add((UserDataMigrator) payDataMigratorProvider.get()).add((UserDataMigrator) sharedDataMigratorProvider.get()).add((UserDataMigrator) userModuleMigratorProvider.get()).build();
    }

    /**
     * A new object per call. Both StoreViewModel and PurchaseProductUseCaseImpl request their own.
     */
    public TokenTransferUseCaseImpl tokenTransferUseCaseImpl() {
      return new TokenTransferUseCaseImpl((PayRepository) defaultPayRepositoryProvider.get());
    }

    /**
     * Not cached: each call asks the PayModule factory again with the single PayDatabase. Callers
     * are DefaultPayRepository, TransactionSyncStorage, TransactionRemoteDataSource,
     * PayDataMigrator and TransactionRepositoryImpl.
     */
    public TransactionDao transactionDao() {
      return PayModule_Companion_ProvideTransactionDaoFactory.provideTransactionDao((PayDatabase) providePayDatabaseProvider.get());
    }

    /**
     * One class serves all 99 singleton bindings, with the id choosing the switch branch. get()
     * itself creates a new object on every call; the single-instance behaviour comes only from the
     * DoubleCheck wrapper in each field. Dependencies are read through singletonCImpl's cached
     * fields, so they are shared, not rebuilt.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction. It must match a case below, or get() throws AssertionError.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids do not follow field or initialize order; DefaultStorageCore, for example, is id 1
        // but is wrapped in initialize2. To find where a binding is cached, search the initialize
        // methods for its number.
        switch (id) {
          case 0: // com.landalix.core.common.impl.locale.DefaultLocaleManager
          // provideContext reads the application context module on each call. Every Context
          // argument in this switch is obtained the same way.
          return (T) new DefaultLocaleManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.landalix.core.storage.impl.DefaultStorageCore
          // Ten arguments, in this order: Context, logger, database, file, cache, secure storage,
          // preferences, upload service, metrics and storage Firebase integration. The upload
          // service argument pulls in the whole network stack.
          return (T) new DefaultStorageCore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logger) singletonCImpl.configurableLoggerProvider.get(), (DatabaseManager) singletonCImpl.defaultDatabaseManagerProvider.get(), (FileManager) singletonCImpl.defaultFileManagerProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (SecureStorage) singletonCImpl.defaultSecureStorageProvider.get(), (PreferencesManager) singletonCImpl.defaultPreferencesManagerProvider.get(), (FileUploadService) singletonCImpl.defaultFileUploadServiceProvider.get(), (StorageMetrics) singletonCImpl.provideStorageMetricsProvider.get(), (StorageFirebaseIntegration) singletonCImpl.defaultStorageFirebaseIntegrationProvider.get());

          case 2: // com.landalix.core.common.impl.logging.ConfigurableLogger
          // The wrapper receives the concrete DefaultLogger, cast to DefaultLogger rather than
          // Logger.
          return (T) new ConfigurableLogger((DefaultLogger) singletonCImpl.defaultLoggerProvider.get());

          case 3: // com.landalix.core.common.impl.logging.DefaultLogger
          return (T) new DefaultLogger();

          case 4: // com.landalix.core.storage.impl.database.DefaultDatabaseManager
          return (T) new DefaultDatabaseManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.landalix.core.storage.impl.file.DefaultFileManager
          return (T) new DefaultFileManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.landalix.core.storage.impl.cache.DefaultCacheManager
          // The cache manager's first construction also builds the storage Firebase chain (7, 8,
          // 9) and the serializer with its Json (10, 11).
          return (T) new DefaultCacheManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (StorageFirebaseIntegration) singletonCImpl.defaultStorageFirebaseIntegrationProvider.get(), (CacheSerializer) singletonCImpl.defaultCacheSerializerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 7: // com.landalix.core.storage.impl.firebase.DefaultStorageFirebaseIntegration
          return (T) new DefaultStorageFirebaseIntegration((FirebaseIntegration) singletonCImpl.defaultFirebaseIntegrationProvider.get());

          case 8: // com.landalix.core.network.impl.DefaultFirebaseIntegration
          return (T) new DefaultFirebaseIntegration((AnalyticsManager) singletonCImpl.firebaseAnalyticsManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 9: // com.landalix.core.common.impl.analytics.FirebaseAnalyticsManager
          return (T) new FirebaseAnalyticsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 10: // com.landalix.core.storage.impl.cache.DefaultCacheSerializer
          return (T) new DefaultCacheSerializer((Json) singletonCImpl.provideJsonProvider.get());

          case 11: // kotlinx.serialization.json.Json
          // The module needs no arguments. The result is cached by the DoubleCheck in
          // provideJsonProvider.
          return (T) NetworkModule_Companion_ProvideJsonFactory.provideJson();

          case 12: // com.landalix.core.storage.impl.secure.DefaultSecureStorage
          return (T) new DefaultSecureStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.landalix.core.storage.impl.preferences.DefaultPreferencesManager
          return (T) new DefaultPreferencesManager((DataStore) singletonCImpl.provideDataStoreProvider.get());

          case 14: // com.landalix.core.common.impl.di.DataStoreModule.provideDataStore
          // The DataStore is created from the Context. Cases 13 and 96 then share it through the
          // cached field.
          return (T) DataStoreModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.landalix.core.storage.impl.upload.DefaultFileUploadService
          // Upload needs the network client and UploadCacheManager (27). 27 in turn reads the
          // shared cache manager (6).
          return (T) new DefaultFileUploadService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (UploadCacheManager) singletonCImpl.provideUploadCacheManagerProvider.get());

          case 16: // com.landalix.core.network.impl.DefaultNetworkClient
          // Ten arguments, in this order: Context, config, monitor, Firebase integration, token
          // manager, refresher, app info, auth event bus, logger and locale manager. All except
          // the Context are cached singletons.
          return (T) new DefaultNetworkClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (NetworkConfig) singletonCImpl.provideNetworkConfigProvider.get(), (NetworkMonitor) singletonCImpl.defaultNetworkMonitorProvider.get(), (FirebaseIntegration) singletonCImpl.defaultFirebaseIntegrationProvider.get(), (TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (TokenRefresher) singletonCImpl.tokenRefresherProvider.get(), (AppInfo) singletonCImpl.appInfoProvider.get(), (AuthenticationEventBus) singletonCImpl.authenticationEventBusProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (LocaleManager) singletonCImpl.defaultLocaleManagerProvider.get());

          case 17: // com.landalix.core.network.api.NetworkConfig
          // Takes the base URL (18), environment (19) and logging flag (20), in that order, with
          // casts matching each provider's type.
          return (T) NetworkModule_Companion_ProvideNetworkConfigFactory.provideNetworkConfig((String) singletonCImpl.provideApiBaseUrlProvider.get(), (String) singletonCImpl.provideEnvironmentProvider.get(), (Boolean) singletonCImpl.provideEnableLoggingProvider.get());

          case 18: // java.lang.String
          return (T) AppModule_ProvideApiBaseUrlFactory.provideApiBaseUrl();

          case 19: // java.lang.String
          return (T) AppModule_ProvideEnvironmentFactory.provideEnvironment();

          case 20: // java.lang.Boolean
          // Called directly on AppModule.INSTANCE instead of through a factory class, then boxed
          // with Boolean.valueOf to fit the generic return.
          return (T) Boolean.valueOf(AppModule.INSTANCE.provideEnableLogging());

          case 21: // com.landalix.core.network.impl.DefaultNetworkMonitor
          return (T) new DefaultNetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.landalix.core.network.impl.DefaultTokenManager
          return (T) new DefaultTokenManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.landalix.core.network.impl.TokenRefresher
          // Needs the HeaderInterceptor (24), which in turn needs AppInfo (25) and the locale
          // manager. Building 23 therefore builds both of them.
          return (T) new TokenRefresher((TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (NetworkConfig) singletonCImpl.provideNetworkConfigProvider.get(), (HeaderInterceptor) singletonCImpl.headerInterceptorProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 24: // com.landalix.core.network.impl.interceptor.HeaderInterceptor
          return (T) new HeaderInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AppInfo) singletonCImpl.appInfoProvider.get(), (LocaleManager) singletonCImpl.defaultLocaleManagerProvider.get());

          case 25: // com.landalix.core.common.api.utils.AppInfo
          return (T) new AppInfo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // com.landalix.core.network.impl.AuthenticationEventBus
          return (T) new AuthenticationEventBus();

          case 27: // com.landalix.core.storage.impl.upload.cache.UploadCacheManager
          // The upload cache is derived from the shared cache manager, so upload caching runs
          // through the same CacheManager object as the rest of the app.
          return (T) FileUploadModule_Companion_ProvideUploadCacheManagerFactory.provideUploadCacheManager((CacheManager) singletonCImpl.defaultCacheManagerProvider.get());

          case 28: // com.landalix.core.storage.api.StorageMetrics
          return (T) StorageModule_Companion_ProvideStorageMetricsFactory.provideStorageMetrics();

          case 29: // com.landalix.core.storage.api.StorageConfig
          return (T) StorageModule_Companion_ProvideStorageConfigFactory.provideStorageConfig(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // com.landalix.core.common.impl.logging.ReleaseTree
          // The remote logger is cast to RemoteLogger before being passed to the LoggingModule
          // factory.
          return (T) LoggingModule_Companion_ProvideReleaseTreeFactory.provideReleaseTree((RemoteLogger) singletonCImpl.defaultRemoteLoggerProvider.get());

          case 31: // com.landalix.core.common.impl.logging.DefaultRemoteLogger
          return (T) new DefaultRemoteLogger();

          case 32: // com.landalix.core.common.impl.startup.DefaultStartupManager
          return (T) new DefaultStartupManager((Logger) singletonCImpl.configurableLoggerProvider.get());

          case 33: // com.landalix.core.common.impl.session.SessionManagerImpl
          // Gets the shared token manager, UserSessionManager (34), cache manager and logger.
          return (T) new SessionManagerImpl((TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (UserSessionManager) singletonCImpl.userSessionManagerProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 34: // com.landalix.core.common.api.session.UserSessionManager
          return (T) new UserSessionManager((TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 35: // com.landalix.features.shared.data.services.UserCenterImpl
          // UserRepository (36) comes first. Building it needs the network client, cache manager,
          // logger and UserSessionManager.
          return (T) new UserCenterImpl((UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (UserSessionManager) singletonCImpl.userSessionManagerProvider.get());

          case 36: // com.landalix.features.shared.data.repository.UserRepository
          return (T) SharedModule_Companion_ProvideUserRepositoryFactory.provideUserRepository((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (UserSessionManager) singletonCImpl.userSessionManagerProvider.get());

          case 37: // com.landalix.features.auth.ui.thirdparty.FacebookSignInManager
          return (T) ThirdPartyModule_ProvideFacebookSignInManagerFactory.provideFacebookSignInManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 38: // com.landalix.features.auth.ui.thirdparty.GoogleSignInManager
          return (T) ThirdPartyModule_ProvideGoogleSignInManagerFactory.provideGoogleSignInManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 39: // com.landalix.features.auth.domain.repository.AuthRepository
          // Nine arguments. The AuthMapper is the only one not read from a cached field:
          // AuthModule creates it here, once per AuthRepository construction, which happens once
          // because 39 is cached.
          return (T) new AuthRepository((AuthApi) singletonCImpl.provideAuthApiProvider.get(), (TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (SecureStorage) singletonCImpl.defaultSecureStorageProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), AuthModule_ProvideAuthMapperFactory.provideAuthMapper(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (UserSessionManager) singletonCImpl.userSessionManagerProvider.get(), (SessionManager) singletonCImpl.sessionManagerImplProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get());

          case 40: // com.landalix.features.auth.data.remote.AuthApi
          return (T) AuthModule_ProvideAuthApiFactory.provideAuthApi((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get());

          case 41: // com.landalix.features.user.domain.usecase.ManageUserSettingsUseCase
          return (T) new ManageUserSettingsUseCase((UserSettingsRepository) singletonCImpl.userSettingsRepositoryImplProvider.get(), (AuthRepository) singletonCImpl.authRepositoryProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get());

          case 42: // com.landalix.features.user.data.repository.UserSettingsRepositoryImpl
          return (T) new UserSettingsRepositoryImpl((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (UserMapper) singletonCImpl.userMapperProvider.get(), (TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (LocaleManager) singletonCImpl.defaultLocaleManagerProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (UserSessionManager) singletonCImpl.userSessionManagerProvider.get(), (Json) singletonCImpl.provideJsonProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 43: // com.landalix.features.user.data.mapper.UserMapper
          return (T) new UserMapper();

          case 44: // com.landalix.features.shared.domain.events.PaymentEventBus
          return (T) new PaymentEventBus();

          case 45: // com.landalix.features.agent.domain.usecase.AgentCreateUseCase
          return (T) new AgentCreateUseCase((AgentCreateRepository) singletonCImpl.provideAgentCreateRepositoryProvider.get(), (AgentCategoryRepository) singletonCImpl.agentCategoryRepositoryImplProvider.get(), (AIModelRepository) singletonCImpl.aIModelRepositoryImplProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 46: // com.landalix.features.agent.data.repository.AgentCreateRepository
          // The agent module is passed as the first argument, followed by the network client,
          // cache manager, mapper, i18n and cache keys.
          return (T) AgentDataModule_ProvideAgentCreateRepositoryFactory.provideAgentCreateRepository(singletonCImpl.agentDataModule, (NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (AgentCreateMapper) singletonCImpl.provideAgentCreateMapperProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (AgentCacheKeys) singletonCImpl.provideAgentCacheKeysProvider.get());

          case 47: // com.landalix.features.agent.data.mapper.AgentCreateMapper
          return (T) AgentDataModule_ProvideAgentCreateMapperFactory.provideAgentCreateMapper(singletonCImpl.agentDataModule);

          case 48: // com.landalix.core.common.impl.i18n.DefaultI18nProvider
          return (T) new DefaultI18nProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (LocaleManager) singletonCImpl.defaultLocaleManagerProvider.get());

          case 49: // com.landalix.features.agent.data.cache.AgentCacheKeys
          return (T) AgentDataModule_ProvideAgentCacheKeysFactory.provideAgentCacheKeys(singletonCImpl.agentDataModule, (UserSessionManager) singletonCImpl.userSessionManagerProvider.get());

          case 50: // com.landalix.features.shared.data.repository.AgentCategoryRepositoryImpl
          return (T) new AgentCategoryRepositoryImpl((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 51: // com.landalix.features.shared.data.repository.AIModelRepositoryImpl
          return (T) new AIModelRepositoryImpl((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 52: // com.landalix.features.agent.data.repository.AgentDetailRepository
          // Eight arguments, including ChatRepositoryImpl (56). Building the agent detail
          // repository can therefore build the whole chat repository stack.
          return (T) AgentDataModule_ProvideAgentDetailRepositoryFactory.provideAgentDetailRepository(singletonCImpl.agentDataModule, (NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (AgentReviewMapper) singletonCImpl.provideAgentReviewMapperProvider.get(), (CharacterBookMapper) singletonCImpl.provideCharacterBookMapperProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (AgentCacheKeys) singletonCImpl.provideAgentCacheKeysProvider.get());

          case 53: // com.landalix.features.agent.data.mapper.AgentReviewMapper
          return (T) AgentDataModule_ProvideAgentReviewMapperFactory.provideAgentReviewMapper(singletonCImpl.agentDataModule, (ChatContextMapper) singletonCImpl.provideChatContextMapperProvider.get());

          case 54: // com.landalix.features.agent.data.mapper.ChatContextMapper
          return (T) AgentDataModule_ProvideChatContextMapperFactory.provideChatContextMapper(singletonCImpl.agentDataModule);

          case 55: // com.landalix.features.agent.data.mapper.CharacterBookMapper
          return (T) AgentDataModule_ProvideCharacterBookMapperFactory.provideCharacterBookMapper(singletonCImpl.agentDataModule);

          case 56: // com.landalix.features.chat.data.repository.ChatRepositoryImpl
          // Ten arguments. The first three are the network (57), local (60) and stream (62)
          // repositories, each built on demand if not yet cached.
          return (T) new ChatRepositoryImpl((ChatNetworkRepository) singletonCImpl.chatNetworkRepositoryProvider.get(), (ChatLocalRepository) singletonCImpl.chatLocalRepositoryProvider.get(), (ChatStreamRepository) singletonCImpl.chatStreamRepositoryProvider.get(), (AgentCategoryRepository) singletonCImpl.agentCategoryRepositoryImplProvider.get(), (AIModelRepository) singletonCImpl.aIModelRepositoryImplProvider.get(), (ChatMapper) singletonCImpl.chatMapperProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (PreferencesManager) singletonCImpl.defaultPreferencesManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 57: // com.landalix.features.chat.data.repository.ChatNetworkRepository
          return (T) new ChatNetworkRepository((CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (ChatMapper) singletonCImpl.chatMapperProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (UserSessionManager) singletonCImpl.userSessionManagerProvider.get());

          case 58: // com.landalix.features.chat.data.mapper.ChatMapper
          return (T) new ChatMapper((Json) singletonCImpl.provideJsonProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (MessageIdGenerator) singletonCImpl.messageIdGeneratorProvider.get());

          case 59: // com.landalix.features.chat.domain.utils.MessageIdGenerator
          return (T) new MessageIdGenerator();

          case 60: // com.landalix.features.chat.data.repository.ChatLocalRepository
          // The three DAO methods are called here, once per construction. The DAOs therefore come
          // from the single ChatDatabase (61).
          return (T) new ChatLocalRepository((DatabaseManager) singletonCImpl.defaultDatabaseManagerProvider.get(), singletonCImpl.chatContextDao(), singletonCImpl.chatMessageDao(), singletonCImpl.agentDao(), (ChatMapper) singletonCImpl.chatMapperProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 61: // com.landalix.features.chat.data.local.ChatDatabase
          return (T) ChatModule_Companion_ProvideChatDatabaseFactory.provideChatDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 62: // com.landalix.features.chat.data.repository.ChatStreamRepository
          return (T) new ChatStreamRepository((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (ChatMapper) singletonCImpl.chatMapperProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (MessageIdGenerator) singletonCImpl.messageIdGeneratorProvider.get());

          case 63: // com.landalix.features.shared.data.services.AgentBlockServiceImpl
          return (T) new AgentBlockServiceImpl((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get());

          case 64: // com.landalix.features.agent.data.repository.AgentDiscoveryRepository
          return (T) AgentDataModule_ProvideAgentDiscoveryRepositoryFactory.provideAgentDiscoveryRepository(singletonCImpl.agentDataModule, (NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (AgentDiscoveryMapper) singletonCImpl.provideAgentDiscoveryMapperProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (AgentCacheKeys) singletonCImpl.provideAgentCacheKeysProvider.get());

          case 65: // com.landalix.features.agent.data.mapper.AgentDiscoveryMapper
          return (T) AgentDataModule_ProvideAgentDiscoveryMapperFactory.provideAgentDiscoveryMapper(singletonCImpl.agentDataModule);

          case 66: // com.landalix.features.chat.ui.detail.managers.ChatDetailLoader
          return (T) new ChatDetailLoader((ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (AgentCategoryRepository) singletonCImpl.agentCategoryRepositoryImplProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 67: // com.landalix.features.chat.ui.detail.managers.MessageManager
          // Takes its own chatMessageDao() call, besides the sync manager, ChatApi, id generator
          // and logger.
          return (T) new MessageManager((ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (ChatMessageSyncManager) singletonCImpl.chatMessageSyncManagerProvider.get(), singletonCImpl.chatMessageDao(), (ChatApi) singletonCImpl.provideChatApiProvider.get(), (MessageIdGenerator) singletonCImpl.messageIdGeneratorProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 68: // com.landalix.features.chat.domain.usecase.ChatMessageSyncManager
          return (T) new ChatMessageSyncManager((ChatApi) singletonCImpl.provideChatApiProvider.get(), singletonCImpl.chatMessageDao(), (ChatMapper) singletonCImpl.chatMapperProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (FileManager) singletonCImpl.defaultFileManagerProvider.get());

          case 69: // com.landalix.features.chat.data.api.ChatApi
          return (T) ChatApiModule_ProvideChatApiFactory.provideChatApi((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get());

          case 70: // com.landalix.features.chat.ui.detail.managers.MediaManager
          return (T) new MediaManager((FileUploadService) singletonCImpl.defaultFileUploadServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (FileManager) singletonCImpl.defaultFileManagerProvider.get());

          case 71: // com.landalix.features.chat.ui.detail.managers.ChatStreamManager
          // Reads messageManagerProvider, so ChatStreamManager and ChatDetailViewModel hold the
          // same MessageManager instance.
          return (T) new ChatStreamManager((ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (MessageIdGenerator) singletonCImpl.messageIdGeneratorProvider.get(), (MessageManager) singletonCImpl.messageManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 72: // com.landalix.features.chat.domain.usecase.ChatSessionManager
          return (T) new ChatSessionManager(singletonCImpl.chatMessageDao(), (ChatMessageSyncManager) singletonCImpl.chatMessageSyncManagerProvider.get(), (ChatMapper) singletonCImpl.chatMapperProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 73: // com.landalix.features.chat.ui.detail.managers.SmartMessageWindowManager
          return (T) ChatModule_Companion_ProvideSmartMessageWindowManagerFactory.provideSmartMessageWindowManager((Logger) singletonCImpl.configurableLoggerProvider.get(), (CoroutineScope) singletonCImpl.provideSyncCoroutineScopeProvider.get());

          case 74: // kotlinx.coroutines.CoroutineScope
          return (T) ChatModule_Companion_ProvideSyncCoroutineScopeFactory.provideSyncCoroutineScope();

          case 75: // com.landalix.features.pay.data.payment.GooglePlayBillingManager
          return (T) PayModule_Companion_ProvideGooglePlayBillingManagerFactory.provideGooglePlayBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 76: // com.landalix.features.pay.data.repository.DefaultPayRepository
          // Twelve arguments. The transaction DAO is the only one obtained through a factory
          // method instead of a cached field.
          return (T) new DefaultPayRepository((CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), singletonCImpl.transactionDao(), (PayMapper) singletonCImpl.providePayMapperProvider.get(), (PayApi) singletonCImpl.providePayApiProvider.get(), (LongRunningPayApi) singletonCImpl.provideLongRunningPayApiProvider.get(), (BackgroundPaymentManager) singletonCImpl.provideBackgroundPaymentManagerProvider.get(), (WalletAddressProvider) singletonCImpl.provideWalletAddressProvider.get(), (TransactionSyncManager) singletonCImpl.provideTransactionSyncManagerProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (UserSessionManager) singletonCImpl.userSessionManagerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 77: // com.landalix.features.pay.data.local.PayDatabase
          return (T) PayModule_Companion_ProvidePayDatabaseFactory.providePayDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 78: // com.landalix.features.pay.data.mapper.PayMapper
          return (T) PayModule_Companion_ProvidePayMapperFactory.providePayMapper((Json) singletonCImpl.provideJsonProvider.get());

          case 79: // com.landalix.features.pay.data.remote.api.PayApi
          return (T) PayModule_Companion_ProvidePayApiFactory.providePayApi((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get());

          case 80: // com.landalix.features.pay.data.remote.api.LongRunningPayApi
          return (T) PayModule_Companion_ProvideLongRunningPayApiFactory.provideLongRunningPayApi((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (LongRunningPaymentConfig) singletonCImpl.provideLongRunningPaymentConfigProvider.get());

          case 81: // com.landalix.features.pay.data.network.LongRunningPaymentConfig
          return (T) PayModule_Companion_ProvideLongRunningPaymentConfigFactory.provideLongRunningPaymentConfig();

          case 82: // com.landalix.features.pay.domain.manager.BackgroundPaymentManager
          return (T) PayModule_Companion_ProvideBackgroundPaymentManagerFactory.provideBackgroundPaymentManager((SecureStorage) singletonCImpl.defaultSecureStorageProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (Json) singletonCImpl.provideJsonProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 83: // com.landalix.features.pay.domain.repository.WalletAddressProvider
          // Built from the UserRepository and UserCenter singletons.
          return (T) AppModule_ProvideWalletAddressProviderFactory.provideWalletAddressProvider((UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get());

          case 84: // com.landalix.features.pay.domain.usecase.TransactionSyncManager
          // Building it needs 85, which uses the transaction DAO and PayMapper, and 86, which uses
          // PayApi, PayMapper and the DAO.
          return (T) PayModule_Companion_ProvideTransactionSyncManagerFactory.provideTransactionSyncManager((TransactionSyncStorage) singletonCImpl.provideTransactionSyncStorageProvider.get(), (TransactionRemoteDataSource) singletonCImpl.provideTransactionRemoteDataSourceProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 85: // com.landalix.features.pay.data.local.TransactionSyncStorage
          return (T) PayModule_Companion_ProvideTransactionSyncStorageFactory.provideTransactionSyncStorage(singletonCImpl.transactionDao(), (PayMapper) singletonCImpl.providePayMapperProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 86: // com.landalix.features.pay.data.remote.TransactionRemoteDataSource
          return (T) PayModule_Companion_ProvideTransactionRemoteDataSourceFactory.provideTransactionRemoteDataSource((PayApi) singletonCImpl.providePayApiProvider.get(), (PayMapper) singletonCImpl.providePayMapperProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), singletonCImpl.transactionDao());

          case 87: // com.landalix.features.auth.utils.AntiAbuseManager
          return (T) AuthUiModule_ProvideAntiAbuseManagerFactory.provideAntiAbuseManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 88: // com.landalix.features.auth.ui.thirdparty.FirebaseTokenManager
          return (T) ThirdPartyModule_ProvideFirebaseTokenManagerFactory.provideFirebaseTokenManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 89: // com.landalix.features.user.data.repository.MyAgentsRepositoryImpl
          return (T) new MyAgentsRepositoryImpl((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get(), (CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 90: // com.landalix.features.user.data.api.UserApi
          return (T) UserModule_Companion_ProvideUserApiFactory.provideUserApi((NetworkClient) singletonCImpl.defaultNetworkClientProvider.get());

          case 91: // com.landalix.core.common.impl.migration.UserDataMigrationServiceImpl
          // Gets the four-element migrator set here, so this is the point where the migrators 92
          // to 95 are first built.
          return (T) new UserDataMigrationServiceImpl((TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (UserSessionManager) singletonCImpl.userSessionManagerProvider.get(), singletonCImpl.setOfUserDataMigrator(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 92: // com.landalix.features.chat.data.migration.ChatDataMigrator
          return (T) new ChatDataMigrator((CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (ChatLocalRepository) singletonCImpl.chatLocalRepositoryProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 93: // com.landalix.features.pay.data.migration.PayDataMigrator
          return (T) new PayDataMigrator((CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), singletonCImpl.transactionDao(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 94: // com.landalix.features.shared.data.migration.SharedDataMigrator
          return (T) new SharedDataMigrator((CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 95: // com.landalix.features.user.data.migration.UserModuleMigrator
          return (T) new UserModuleMigrator((CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 96: // com.landalix.features.pay.data.repository.OrderTrackerRepositoryImpl
          return (T) new OrderTrackerRepositoryImpl((DataStore) singletonCImpl.provideDataStoreProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 97: // com.landalix.features.pay.data.repository.SubscriptionRepositoryImpl
          return (T) new SubscriptionRepositoryImpl((CacheManager) singletonCImpl.defaultCacheManagerProvider.get(), (PayApi) singletonCImpl.providePayApiProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 98: // com.landalix.features.pay.data.repository.TransactionRepositoryImpl
          return (T) new TransactionRepositoryImpl(singletonCImpl.transactionDao(), (PayMapper) singletonCImpl.providePayMapperProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (UserSessionManager) singletonCImpl.userSessionManagerProvider.get(), (TransactionSyncManager) singletonCImpl.provideTransactionSyncManagerProvider.get());

          // Reached only if a SwitchingProvider is created with an id that has no case. The
          // initialize methods use exactly 0 to 98.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the retained-activity component. The holder is required, and the component keeps a
   * reference to the singleton component.
   */
  public static final class ActivityRetainedCBuilder implements SiyaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until set. build() checks it with checkBuilderRequirement.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws IllegalStateException if savedStateHandleHolder was never set, and otherwise creates
     * a new retained component each call.
     */
    @Override
    public SiyaApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an activity component under a given retained component. The Activity is required.
   */
  public static final class ActivityCBuilder implements SiyaApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException without an activity. Each call creates a new ActivityCImpl that
     * shares the retained component passed in.
     */
    @Override
    public SiyaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component under an activity component. The Fragment is required.
   */
  public static final class FragmentCBuilder implements SiyaApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException without a fragment. The new FragmentCImpl shares the activity
     * component passed in.
     */
    @Override
    public SiyaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component nested under a fragment component. The View is required.
   */
  public static final class ViewWithFragmentCBuilder implements SiyaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException without a view, and otherwise creates a new
     * ViewWithFragmentCImpl each call.
     */
    @Override
    public SiyaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component directly under an activity component. The View is required.
   */
  public static final class ViewCBuilder implements SiyaApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException without a view, and otherwise creates a new ViewCImpl each
     * call.
     */
    @Override
    public SiyaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one ViewModelCImpl per request. Both the SavedStateHandle and the ViewModelLifecycle
   * must be set first.
   */
  public static final class ViewModelCBuilder implements SiyaApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    /**
     * The handle is checked before the lifecycle. When both are missing, the IllegalStateException
     * names SavedStateHandle.
     */
    @Override
    public SiyaApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component. Only the singleton component and the Service are involved; there
   * is no retained or activity parent.
   */
  public static final class ServiceCBuilder implements SiyaApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public SiyaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * View component under an activity. It declares no injection methods and only keeps references
   * to its parent components.
   */
  public static final class ViewCImpl extends SiyaApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Activity component. It injects MainActivity from singleton providers and supplies the view
   * model key map and builders used for view model creation.
   */
  public static final class ActivityCImpl extends SiyaApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Delegates to injectMainActivity2; the returned instance is not needed here.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Each call builds a new key map and a new ViewModelCBuilder tied to this activity's retained
     * component, then passes both to the Hilt factory-factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Keys are class-name strings from each KeyModule's lazyClassKeyName, and the values come from
     * each KeyModule.provide(). LazyClassKeyMap.of exposes the string-keyed map as Map<Class<?>,
     * Boolean>, matching Class lookups by class name. The 23 entries are listed alphabetically by
     * view model name.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The 23 here must match the number of put calls below, which is also the size passed to
      // newMapBuilder.
      Checks.checkNonNegative(23, "expectedSize");
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(23);
      mapBuilder.put(AccountTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountTabViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AgentCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AgentCreateViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AgentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AgentDetailViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AgentSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AgentSearchViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(BondSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BondSettingsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ChatDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatDetailViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ChatInstructionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatInstructionsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ChatSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatSearchViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ChatSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatSettingsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ChatTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatTabViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ExploreTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExploreTabViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(GooglePlayTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GooglePlayTestViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(MyAgentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyAgentsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ProfileEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileEditViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(StoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StoreViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SubscriptionViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ThemeSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThemeSettingsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TransactionHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TransactionHistoryViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(UserDataLoaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserDataLoaderViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(UserSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserSettingsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(UsernameSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UsernameSetupViewModel_HiltModules.KeyModule.provide());
      // The built map is then wrapped, so callers never see the raw string keys.
      Map builtMap = mapBuilder.build();
      return LazyClassKeyMap.of(builtMap);
    }

    /**
     * A new builder per call, tied to this activity's retained component rather than to the
     * activity itself.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * A new builder per call. Each view component shares this activity component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * A new builder per call. Each fragment component shares this activity component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * All nine members come from singleton providers. MainActivity therefore shares its
     * AuthRepository, token manager, event bus and logger with the network layer and the view
     * models.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectFacebookSignInManager(instance, (FacebookSignInManager) singletonCImpl.provideFacebookSignInManagerProvider.get());
      MainActivity_MembersInjector.injectGoogleSignInManager(instance, (GoogleSignInManager) singletonCImpl.provideGoogleSignInManagerProvider.get());
      MainActivity_MembersInjector.injectAuthRepository(instance, (AuthRepository) singletonCImpl.authRepositoryProvider.get());
      MainActivity_MembersInjector.injectUserRepository(instance, (UserRepository) singletonCImpl.provideUserRepositoryProvider.get());
      MainActivity_MembersInjector.injectLocaleManager(instance, (LocaleManager) singletonCImpl.defaultLocaleManagerProvider.get());
      MainActivity_MembersInjector.injectUserCenter(instance, (UserCenter) singletonCImpl.userCenterImplProvider.get());
      MainActivity_MembersInjector.injectTokenManager(instance, (TokenManager) singletonCImpl.defaultTokenManagerProvider.get());
      MainActivity_MembersInjector.injectAuthEventBus(instance, (AuthenticationEventBus) singletonCImpl.authenticationEventBusProvider.get());
      MainActivity_MembersInjector.injectLogger(instance, (Logger) singletonCImpl.configurableLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Fragment component. It adds no bindings of its own; view model requests go through the
   * activity component, and it can build nested view components.
   */
  public static final class FragmentCImpl extends SiyaApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the activity component. Fragments therefore use the same view model keys and
     * the same retained component as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder carrying all four ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * View component nested under a fragment. It keeps references to its ancestors only and has no
   * injection methods.
   */
  public static final class ViewWithFragmentCImpl extends SiyaApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * One instance per view model request. It holds 23 unscoped providers, one per view model, all
   * drawing their dependencies from the singleton component.
   */
  public static final class ViewModelCImpl extends SiyaApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Like the other 22 fields below, this is assigned once in initialize and then placed in the
     * map returned by getHiltViewModelMap.
     */
    Provider accountTabViewModelProvider;

    Provider agentCreateViewModelProvider;

    Provider agentDetailViewModelProvider;

    Provider agentSearchViewModelProvider;

    Provider bondSettingsViewModelProvider;

    Provider chatDetailViewModelProvider;

    Provider chatInstructionsViewModelProvider;

    Provider chatSearchViewModelProvider;

    Provider chatSettingsViewModelProvider;

    Provider chatTabViewModelProvider;

    Provider exploreTabViewModelProvider;

    Provider googlePlayTestViewModelProvider;

    Provider loginViewModelProvider;

    Provider mainViewModelProvider;

    Provider myAgentsViewModelProvider;

    Provider profileEditViewModelProvider;

    Provider storeViewModelProvider;

    Provider subscriptionViewModelProvider;

    Provider themeSettingsViewModelProvider;

    Provider transactionHistoryViewModelProvider;

    Provider userDataLoaderViewModelProvider;

    Provider userSettingsViewModelProvider;

    Provider usernameSetupViewModelProvider;

    /**
     * The handle and lifecycle are required by the builder and passed to initialize. The singleton
     * and retained components are stored for the providers.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each id matches the field's position in the alphabetical order, 0 to 22. That is the same
     * order used in getHiltViewModelMap and getViewModelKeys.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.agentCreateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.agentDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.agentSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bondSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.chatDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.chatInstructionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.chatSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.chatSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.chatTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.exploreTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.googlePlayTestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.myAgentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.profileEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.storeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.themeSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.transactionHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.userDataLoaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.userSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.usernameSetupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
    }

    /**
     * Keys are the BindsModule class-name strings, and values are the providers assigned in
     * initialize. LazyClassKeyMap.of exposes the map keyed by Class, as in getViewModelKeys, and a
     * new map is built on each call.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      Checks.checkNonNegative(23, "expectedSize");
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(23);
      mapBuilder.put(AccountTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountTabViewModelProvider);
      mapBuilder.put(AgentCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, agentCreateViewModelProvider);
      mapBuilder.put(AgentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, agentDetailViewModelProvider);
      mapBuilder.put(AgentSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, agentSearchViewModelProvider);
      mapBuilder.put(BondSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bondSettingsViewModelProvider);
      mapBuilder.put(ChatDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chatDetailViewModelProvider);
      mapBuilder.put(ChatInstructionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chatInstructionsViewModelProvider);
      mapBuilder.put(ChatSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chatSearchViewModelProvider);
      mapBuilder.put(ChatSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chatSettingsViewModelProvider);
      mapBuilder.put(ChatTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chatTabViewModelProvider);
      mapBuilder.put(ExploreTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, exploreTabViewModelProvider);
      mapBuilder.put(GooglePlayTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, googlePlayTestViewModelProvider);
      mapBuilder.put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider);
      mapBuilder.put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider);
      mapBuilder.put(MyAgentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myAgentsViewModelProvider);
      mapBuilder.put(ProfileEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileEditViewModelProvider);
      mapBuilder.put(StoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, storeViewModelProvider);
      mapBuilder.put(SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, subscriptionViewModelProvider);
      mapBuilder.put(ThemeSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, themeSettingsViewModelProvider);
      mapBuilder.put(TransactionHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, transactionHistoryViewModelProvider);
      mapBuilder.put(UserDataLoaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, userDataLoaderViewModelProvider);
      mapBuilder.put(UserSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, userSettingsViewModelProvider);
      mapBuilder.put(UsernameSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, usernameSetupViewModelProvider);
      Map builtMap = mapBuilder.build();
      return LazyClassKeyMap.of(builtMap);
    }

    /**
     * No view model here takes assisted arguments, so the map is always the immutable
     * Collections.emptyMap().
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }

    /**
     * Unlike the singleton providers, these are not passed through `DoubleCheck.provider`. Every
     * `get()` runs the switch again and constructs a new view model with `new`.
     */
    public static final class SwitchingProvider<T> implements Provider {
      /**
       * All constructor arguments of the view models are read through this reference to the
       * singleton providers.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects one of the 23 cases below. Any other value makes get() throw AssertionError.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls new directly. Two requests for the same view model therefore give two
        // objects that share every singleton dependency.
        switch (id) {
          case 0: // com.landalix.features.user.ui.account.AccountTabViewModel
          // Gets the shared user repository, settings use case, user center and payment event bus.
          return (T) new AccountTabViewModel((UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (ManageUserSettingsUseCase) singletonCImpl.manageUserSettingsUseCaseProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (PaymentEventBus) singletonCImpl.paymentEventBusProvider.get());

          case 1: // com.landalix.features.agent.ui.create.AgentCreateViewModel
          return (T) new AgentCreateViewModel((AgentCreateUseCase) singletonCImpl.agentCreateUseCaseProvider.get(), (FileUploadService) singletonCImpl.defaultFileUploadServiceProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 2: // com.landalix.features.agent.ui.detail.AgentDetailViewModel
          return (T) new AgentDetailViewModel((AgentDetailRepository) singletonCImpl.provideAgentDetailRepositoryProvider.get(), (AgentBlockService) singletonCImpl.agentBlockServiceImplProvider.get(), (AuthRepository) singletonCImpl.authRepositoryProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 3: // com.landalix.features.agent.ui.search.AgentSearchViewModel
          return (T) new AgentSearchViewModel((AgentDiscoveryRepository) singletonCImpl.provideAgentDiscoveryRepositoryProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.landalix.features.chat.ui.settings.BondSettingsViewModel
          return (T) new BondSettingsViewModel((ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 5: // com.landalix.features.chat.ui.detail.ChatDetailViewModel
          // Twelve arguments, all cached singletons. Any two ChatDetailViewModel instances hold
          // the same MessageManager, stream manager, session manager, sync manager and window
          // manager.
          return (T) new ChatDetailViewModel((ChatDetailLoader) singletonCImpl.chatDetailLoaderProvider.get(), (MessageManager) singletonCImpl.messageManagerProvider.get(), (MediaManager) singletonCImpl.mediaManagerProvider.get(), (ChatStreamManager) singletonCImpl.chatStreamManagerProvider.get(), (ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (ChatSessionManager) singletonCImpl.chatSessionManagerProvider.get(), (ChatMessageSyncManager) singletonCImpl.chatMessageSyncManagerProvider.get(), (SmartMessageWindowManager) singletonCImpl.provideSmartMessageWindowManagerProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (FileManager) singletonCImpl.defaultFileManagerProvider.get());

          case 6: // com.landalix.features.chat.ui.settings.ChatInstructionsViewModel
          return (T) new ChatInstructionsViewModel((ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 7: // com.landalix.features.chat.ui.search.ChatSearchViewModel
          return (T) new ChatSearchViewModel((ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get());

          case 8: // com.landalix.features.chat.ui.settings.ChatSettingsViewModel
          return (T) new ChatSettingsViewModel((ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (FileUploadService) singletonCImpl.defaultFileUploadServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (FileManager) singletonCImpl.defaultFileManagerProvider.get());

          case 9: // com.landalix.features.chat.ui.tab.ChatTabViewModel
          return (T) new ChatTabViewModel((ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 10: // com.landalix.features.agent.ui.explore.ExploreTabViewModel
          return (T) new ExploreTabViewModel((AgentDiscoveryRepository) singletonCImpl.provideAgentDiscoveryRepositoryProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 11: // com.landalix.features.pay.ui.test.GooglePlayTestViewModel
          // paymentFlowUseCaseImpl() is not cached, so each GooglePlayTestViewModel gets its own
          // flow object around the shared repository.
          return (T) new GooglePlayTestViewModel((GooglePlayBillingManager) singletonCImpl.provideGooglePlayBillingManagerProvider.get(), singletonCImpl.paymentFlowUseCaseImpl());

          case 12: // com.landalix.features.auth.ui.login.LoginViewModel
          return (T) new LoginViewModel((AuthRepository) singletonCImpl.authRepositoryProvider.get(), (AntiAbuseManager) singletonCImpl.provideAntiAbuseManagerProvider.get(), (FirebaseTokenManager) singletonCImpl.provideFirebaseTokenManagerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 13: // com.landalix.android.model.MainViewModel
          // Needs only the shared AuthRepository.
          return (T) new MainViewModel((AuthRepository) singletonCImpl.authRepositoryProvider.get());

          case 14: // com.landalix.features.user.ui.myagents.MyAgentsViewModel
          return (T) new MyAgentsViewModel((MyAgentsRepository) singletonCImpl.myAgentsRepositoryImplProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 15: // com.landalix.features.user.ui.profile.ProfileEditViewModel
          // The refresher singleton (23) is passed as TokenRefreshService, and the migration
          // service (91) as UserDataMigrationService. Constructing this view model can therefore
          // trigger creation of all four migrators.
          return (T) new ProfileEditViewModel((FileUploadService) singletonCImpl.defaultFileUploadServiceProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (UserApi) singletonCImpl.provideUserApiProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (TokenRefreshService) singletonCImpl.tokenRefresherProvider.get(), (UserDataMigrationService) singletonCImpl.userDataMigrationServiceImplProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 16: // com.landalix.features.pay.ui.store.StoreViewModel
          // Fourteen arguments. The first five are fresh use cases from the factory methods, and
          // the remaining nine come from cached providers.
          return (T) new StoreViewModel(singletonCImpl.getStoreHomepageUseCaseImpl(), singletonCImpl.purchaseProductUseCaseImpl(), singletonCImpl.googlePlayPaymentUseCaseImpl(), singletonCImpl.paymentFlowUseCaseImpl(), singletonCImpl.tokenTransferUseCaseImpl(), (OrderTrackerRepository) singletonCImpl.orderTrackerRepositoryImplProvider.get(), (PayRepository) singletonCImpl.defaultPayRepositoryProvider.get(), (SubscriptionRepository) singletonCImpl.subscriptionRepositoryImplProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (PaymentEventBus) singletonCImpl.paymentEventBusProvider.get(), (LocaleManager) singletonCImpl.defaultLocaleManagerProvider.get());

          case 17: // com.landalix.features.pay.ui.subscription.SubscriptionViewModel
          return (T) new SubscriptionViewModel((SubscriptionRepository) singletonCImpl.subscriptionRepositoryImplProvider.get(), (PayRepository) singletonCImpl.defaultPayRepositoryProvider.get(), (GooglePlayBillingManager) singletonCImpl.provideGooglePlayBillingManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 18: // com.landalix.features.chat.ui.settings.ThemeSettingsViewModel
          return (T) new ThemeSettingsViewModel((ChatRepository) singletonCImpl.chatRepositoryImplProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 19: // com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel
          // A fresh GetTransactionHistoryUseCaseImpl is combined with the cached
          // TransactionRepositoryImpl (98).
          return (T) new TransactionHistoryViewModel(singletonCImpl.getTransactionHistoryUseCaseImpl(), (TransactionRepository) singletonCImpl.transactionRepositoryImplProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get());

          case 20: // com.landalix.android.navigation.UserDataLoaderViewModel
          return (T) new UserDataLoaderViewModel((UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          case 21: // com.landalix.features.user.ui.settings.UserSettingsViewModel
          // Nine arguments. It is the only view model given AppInfo, and one of three that receive
          // the Context directly.
          return (T) new UserSettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ManageUserSettingsUseCase) singletonCImpl.manageUserSettingsUseCaseProvider.get(), (AgentBlockService) singletonCImpl.agentBlockServiceImplProvider.get(), (LocaleManager) singletonCImpl.defaultLocaleManagerProvider.get(), (AuthRepository) singletonCImpl.authRepositoryProvider.get(), (UserCenter) singletonCImpl.userCenterImplProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (AppInfo) singletonCImpl.appInfoProvider.get());

          case 22: // com.landalix.features.user.ui.username.UsernameSetupViewModel
          // Shares the token refresher and migration service singletons with ProfileEditViewModel.
          return (T) new UsernameSetupViewModel((UserApi) singletonCImpl.provideUserApiProvider.get(), (TokenManager) singletonCImpl.defaultTokenManagerProvider.get(), (TokenRefreshService) singletonCImpl.tokenRefresherProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (UserDataMigrationService) singletonCImpl.userDataMigrationServiceImplProvider.get(), (I18nProvider) singletonCImpl.defaultI18nProvider.get(), (Logger) singletonCImpl.configurableLoggerProvider.get());

          // Reached only for an id outside 0 to 22. initialize assigns exactly those ids.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component shared by the activity components created under it. It caches its own
   * lifecycle object and builds activity components.
   */
  public static final class ActivityRetainedCImpl extends SiyaApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize, so there is one lifecycle object per retained
     * component, unlike the unscoped view model providers.
     */
    Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The holder parameter is passed on to initialize. The only provider set up there is the
      // lifecycle provider.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * A new builder per call, sharing this retained component as parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the cached lifecycle. Repeated calls on the same retained component give the same
     * object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the singleton version, with one case. Here the caching comes from
     * the DoubleCheck wrapper in initialize.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Created through the Hilt lifecycle module's factory with no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only for an id other than 0, which is the only id used.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The service component. Its only injection is SiyaMessagingService, from singleton providers.
   */
  public static final class ServiceCImpl extends SiyaApplication_HiltComponents.ServiceC {
    /**
     * Only the singleton component is kept; the Service argument is not stored.
     */
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Delegates to injectSiyaMessagingService2; the returned instance is not needed here.
     */
    @Override
    public void injectSiyaMessagingService(SiyaMessagingService siyaMessagingService) {
      injectSiyaMessagingService2(siyaMessagingService);
    }

    /**
     * Injects the shared ConfigurableLogger, typed as Logger, which is the same logger instance
     * the rest of the graph uses.
     */
    private SiyaMessagingService injectSiyaMessagingService2(SiyaMessagingService instance) {
      SiyaMessagingService_MembersInjector.injectLogger(instance, (Logger) singletonCImpl.configurableLoggerProvider.get());
      return instance;
    }
  }
}
