/*
 * Copies nine dependencies into MainActivity's fields, each taken from its own Factory. create()
 * hands the providers straight to the private constructor; injectMembers(Object) casts to
 * MainActivity and delegates to the typed overload, which calls get() on each provider, casts the
 * result and assigns it through a static inject helper. The static helpers take the value
 * directly, so they also work without an instance of this class. Providers are held as raw
 * Factory, so type checks happen only at the casts inside injectMembers.
 */
package com.landalix.android;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.network.impl.AuthenticationEventBus;
import com.landalix.features.auth.domain.repository.AuthRepository;
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager;
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class MainActivity_MembersInjector implements MembersInjector {

    /**
     * One provider per injected field; each is queried on every injectMembers call, so whether two
     * activities share an object depends on the provider, not on this class.
     */
    private final Factory facebookSignInManagerProvider;

    private final Factory googleSignInManagerProvider;

    private final Factory authRepositoryProvider;

    private final Factory userRepositoryProvider;

    private final Factory localeManagerProvider;

    private final Factory userCenterProvider;

    private final Factory tokenManagerProvider;

    private final Factory authEventBusProvider;

    private final Factory loggerProvider;

    /**
     * Reached only through create; stores each argument as given with no null check, so a null
     * provider fails later at its get() call.
     */
    private MainActivity_MembersInjector(Factory facebookSignInManagerProvider, Factory googleSignInManagerProvider, Factory authRepositoryProvider, Factory userRepositoryProvider, Factory localeManagerProvider, Factory userCenterProvider, Factory tokenManagerProvider, Factory authEventBusProvider, Factory loggerProvider) {
        this.facebookSignInManagerProvider = facebookSignInManagerProvider;
        this.googleSignInManagerProvider = googleSignInManagerProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.localeManagerProvider = localeManagerProvider;
        this.userCenterProvider = userCenterProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.authEventBusProvider = authEventBusProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each helper writes a field of MainActivity directly, so that field must be visible from this
     * package and accept the parameter's type.
     */
    public static void injectAuthEventBus(MainActivity instance, AuthenticationEventBus authEventBus) {
        instance.authEventBus = authEventBus;
    }

    public static void injectAuthRepository(MainActivity instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }

    public static void injectFacebookSignInManager(MainActivity instance, FacebookSignInManager facebookSignInManager) {
        instance.facebookSignInManager = facebookSignInManager;
    }

    public static void injectGoogleSignInManager(MainActivity instance, GoogleSignInManager googleSignInManager) {
        instance.googleSignInManager = googleSignInManager;
    }

    public static void injectLocaleManager(MainActivity instance, LocaleManager localeManager) {
        instance.localeManager = localeManager;
    }

    public static void injectLogger(MainActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectTokenManager(MainActivity instance, TokenManager tokenManager) {
        instance.tokenManager = tokenManager;
    }

    public static void injectUserCenter(MainActivity instance, UserCenter userCenter) {
        instance.userCenter = userCenter;
    }

    public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    /**
     * Bridge for the raw MembersInjector interface; anything other than a MainActivity throws
     * ClassCastException here before any field is set.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((MainActivity) instance);
    }

    /**
     * Fields are filled in a fixed order, Facebook sign-in manager first and logger last; if a
     * get() or cast throws partway, earlier fields stay assigned and later ones keep their
     * previous values.
     */
    public void injectMembers(MainActivity instance) {
        injectFacebookSignInManager(instance, (FacebookSignInManager) this.facebookSignInManagerProvider.get());
        injectGoogleSignInManager(instance, (GoogleSignInManager) this.googleSignInManagerProvider.get());
        injectAuthRepository(instance, (AuthRepository) this.authRepositoryProvider.get());
        injectUserRepository(instance, (UserRepository) this.userRepositoryProvider.get());
        injectLocaleManager(instance, (LocaleManager) this.localeManagerProvider.get());
        injectUserCenter(instance, (UserCenter) this.userCenterProvider.get());
        injectTokenManager(instance, (TokenManager) this.tokenManagerProvider.get());
        injectAuthEventBus(instance, (AuthenticationEventBus) this.authEventBusProvider.get());
        injectLogger(instance, (Logger) this.loggerProvider.get());
    }

    /**
     * Argument order must match the constructor. All nine are Factory, so a swapped pair still
     * compiles and only fails as a ClassCastException during injection.
     */
    public static MembersInjector create(Factory facebookSignInManagerProvider, Factory googleSignInManagerProvider, Factory authRepositoryProvider, Factory userRepositoryProvider, Factory localeManagerProvider, Factory userCenterProvider, Factory tokenManagerProvider, Factory authEventBusProvider, Factory loggerProvider) {
        return new MainActivity_MembersInjector(facebookSignInManagerProvider, googleSignInManagerProvider, authRepositoryProvider, userRepositoryProvider, localeManagerProvider, userCenterProvider, tokenManagerProvider, authEventBusProvider, loggerProvider);
    }
}
