/*
 * Holds one set of sign-in and user objects, built on a CoreGraph, for tests to share. Kotlin runs
 * property initializers and init blocks from top to bottom, so the stores are initialized before
 * any repository that uses them is built. The factory methods make a new view model on each call,
 * but all of them share userCenter, authRepository, the token manager and the cache, so a sign-in
 * made through one is visible to the others. awaitTrue advances the main looper's clock while it
 * polls.
 */
package com.landalix.features.auth

import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.common.impl.i18n.DefaultI18nProvider
import com.landalix.core.common.impl.migration.UserDataMigrationServiceImpl
import com.landalix.core.common.impl.session.SessionManagerImpl
import com.landalix.core.network.impl.di.NetworkModule_Companion_ProvideJsonFactory
import com.landalix.core.storage.api.StorageConfig
import com.landalix.core.storage.impl.secure.DefaultSecureStorage
import com.landalix.core.storage.impl.upload.DefaultFileUploadService
import com.landalix.core.storage.impl.upload.cache.UploadCacheManager
import com.landalix.core.testing.CoreGraph
import com.landalix.core.testing.WAIT_MS
import com.landalix.core.testing.afterGuestRefusal
import com.landalix.features.auth.di.AuthModule_ProvideAuthApiFactory
import com.landalix.features.auth.di.AuthModule_ProvideAuthMapperFactory
import com.landalix.features.auth.di.AuthUiModule_ProvideAntiAbuseManagerFactory
import com.landalix.features.auth.di.ThirdPartyModule_ProvideFirebaseTokenManagerFactory
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.auth.ui.login.LoginViewModel
import com.landalix.features.shared.data.services.AgentBlockServiceImpl
import com.landalix.features.shared.data.services.UserCenterImpl
import com.landalix.features.shared.di.SharedModule_Companion_ProvideUserRepositoryFactory
import com.landalix.features.user.data.mapper.UserMapper
import com.landalix.features.user.data.migration.UserModuleMigrator
import com.landalix.features.user.data.repository.UserSettingsRepositoryImpl
import com.landalix.features.user.di.UserModule_Companion_ProvideUserApiFactory
import com.landalix.features.user.domain.usecase.ManageUserSettingsUseCase
import com.landalix.features.user.ui.profile.ProfileEditViewModel
import com.landalix.features.user.ui.settings.UserSettingsViewModel
import com.landalix.features.user.ui.username.UsernameSetupViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/**
 * The sign-in and user-centre objects wired the way the app's singleton component (DaggerSiyaApplication_HiltComponents)
 * builds them, on top of [CoreGraph], against the stand-in server.
 */
class AuthUserGraph {
    val core = CoreGraph()
    /**
     * Default StorageConfig; its cacheConfig and secureConfig are the settings init uses.
     */
    private val storageConfig = StorageConfig()
    /**
     * The one secure storage handed to authRepository; it is initialized in init before
     * authRepository exists.
     */
    private val secureStorage = DefaultSecureStorage(core.app)

    init {
        // What the app's storage start-up task does for the stores used here.
        runBlocking {
            core.cacheManager.initialize(storageConfig.cacheConfig)
            secureStorage.initialize(storageConfig.secureConfig)
        }
    }

    val i18n = DefaultI18nProvider(core.app, core.localeManager)
    /**
     * Wraps the core token manager, so every component given userSession sees the same signed-in
     * user.
     */
    val userSession = UserSessionManager(core.tokenManager, core.logger)
    val userRepository = SharedModule_Companion_ProvideUserRepositoryFactory.provideUserRepository(
        core.networkClient, core.cacheManager, core.logger, userSession
    )
    /**
     * UserCenterImpl is built inside afterGuestRefusal, which is given core.authEventBus. The
     * result is the single userCenter shared by authRepository and the view models.
     */
    val userCenter = afterGuestRefusal(core.authEventBus) { UserCenterImpl(userRepository, core.tokenManager, core.logger, userSession) }
    /**
     * AuthRepository gets the shared userCenter and a SessionManagerImpl over the same token
     * manager, session and cache, so what it stores is what the other objects read.
     */
    val authRepository = AuthRepository(
        AuthModule_ProvideAuthApiFactory.provideAuthApi(core.networkClient), core.tokenManager, secureStorage,
        userCenter, AuthModule_ProvideAuthMapperFactory.provideAuthMapper(), core.logger, userSession,
        SessionManagerImpl(core.tokenManager, userSession, core.cacheManager, core.logger), core.cacheManager
    )
    val userApi = UserModule_Companion_ProvideUserApiFactory.provideUserApi(core.networkClient)
    /**
     * Only UserModuleMigrator is registered. The profile-edit and username view models share this
     * migration service.
     */
    private val migration = UserDataMigrationServiceImpl(
        core.tokenManager, userSession, setOf(UserModuleMigrator(core.cacheManager, core.logger)), core.logger
    )

    /**
     * Each call builds new anti-abuse and Firebase token managers. authRepository and i18n are
     * shared.
     */
    fun loginViewModel() = LoginViewModel(
        authRepository, AuthUiModule_ProvideAntiAbuseManagerFactory.provideAntiAbuseManager(core.app, i18n),
        ThirdPartyModule_ProvideFirebaseTokenManagerFactory.provideFirebaseTokenManager(core.app, core.logger), i18n, core.logger
    )

    /**
     * Each call builds a new DefaultFileUploadService, whose UploadCacheManager wraps the shared
     * cache.
     */
    fun profileEditViewModel() = ProfileEditViewModel(
        DefaultFileUploadService(core.app, core.networkClient, UploadCacheManager(core.cacheManager)), userCenter, userApi,
        userRepository, core.tokenManager, core.tokenRefresher, migration, i18n
    )

    /**
     * ManageUserSettingsUseCase combines a new UserSettingsRepositoryImpl with authRepository and
     * the cache. The view model also receives authRepository and userCenter directly.
     */
    fun userSettingsViewModel() = UserSettingsViewModel(
        core.app,
        ManageUserSettingsUseCase(
            UserSettingsRepositoryImpl(
                core.networkClient, core.cacheManager, UserMapper(), core.tokenManager, core.localeManager, userCenter,
                userSession, NetworkModule_Companion_ProvideJsonFactory.provideJson(), core.logger
            ),
            authRepository, core.cacheManager
        ),
        AgentBlockServiceImpl(core.networkClient, core.cacheManager), core.localeManager, authRepository, userCenter,
        core.logger, i18n, core.appInfo
    )

    fun usernameSetupViewModel() = UsernameSetupViewModel(
        userApi, core.tokenManager, core.tokenRefresher, userRepository, migration, i18n, core.logger
    )

    /** Signs [account] in through AuthRepository, as the login screen does; tokens are stored and the user centre loaded. */
    fun signIn(account: String, password: String) = runBlocking {
        // getOrThrow rethrows a failed login, so bad credentials fail the calling test; on success
        // the login result is returned.
        authRepository.loginWithPassword(account, password).getOrThrow()
    }

    /** Runs the main looper (where view models resume) until [condition] holds. */
    fun awaitTrue(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + WAIT_MS
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Main-looper time moves on too, so debounces and other delays come due.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // The sleep lets network threads make progress between looper runs.
            Thread.sleep(20)
        }
    }
}
