/*
 * Dagger factory for StoreViewModel that holds one provider per constructor dependency, fourteen
 * in all. get() pulls a value from each provider on every call and passes them to newInstance.
 * newInstance calls the constructor in a fixed order: use cases first, then repositories, user
 * services, logger, i18n, payment event bus and locale manager. The constructor is private, so
 * create() is the only way to build the factory from outside.
 */
package com.landalix.features.pay.ui.store;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.domain.repository.OrderTrackerRepository;
import com.landalix.features.pay.domain.repository.PayRepository;
import com.landalix.features.pay.domain.repository.SubscriptionRepository;
import com.landalix.features.pay.domain.usecase.GetStoreHomepageUseCase;
import com.landalix.features.pay.domain.usecase.GooglePlayPaymentUseCase;
import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase;
import com.landalix.features.pay.domain.usecase.PurchaseProductUseCase;
import com.landalix.features.pay.domain.usecase.TokenTransferUseCase;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.events.PaymentEventBus;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

/**
 * Fields are listed alphabetically, but the constructor and newInstance take their parameters in
 * the StoreViewModel constructor's order. Match fields to parameters by name, not by position.
 */
public final class StoreViewModel_Factory implements Factory {
    private final Factory getStoreHomepageUseCaseProvider;
    private final Factory googlePlayPaymentUseCaseProvider;
    private final Factory i18nProvider;
    private final Factory loggerProvider;
    private final Factory localeManagerProvider;
    private final Factory orderTrackerRepositoryProvider;
    private final Factory paymentEventBusProvider;
    private final Factory paymentFlowUseCaseProvider;
    private final Factory payRepositoryProvider;
    private final Factory purchaseProductUseCaseProvider;
    private final Factory subscriptionRepositoryProvider;
    private final Factory tokenTransferUseCaseProvider;
    private final Factory userCenterProvider;
    private final Factory userRepositoryProvider;

    @Override
    public StoreViewModel get() {
        // Casts each provider result to its expected type, so a provider that yields the wrong
        // type fails here with ClassCastException. Every get() call asks all fourteen providers
        // again and builds a new StoreViewModel; any sharing of dependencies comes only from what
        // each provider returns.
        return newInstance((GetStoreHomepageUseCase) this.getStoreHomepageUseCaseProvider.get(), (PurchaseProductUseCase) this.purchaseProductUseCaseProvider.get(), (GooglePlayPaymentUseCase) this.googlePlayPaymentUseCaseProvider.get(), (PaymentFlowUseCase) this.paymentFlowUseCaseProvider.get(), (TokenTransferUseCase) this.tokenTransferUseCaseProvider.get(), (OrderTrackerRepository) this.orderTrackerRepositoryProvider.get(), (PayRepository) this.payRepositoryProvider.get(), (SubscriptionRepository) this.subscriptionRepositoryProvider.get(), (UserCenter) this.userCenterProvider.get(), (UserRepository) this.userRepositoryProvider.get(), (Logger) this.loggerProvider.get(), (I18nProvider) this.i18nProvider.get(), (PaymentEventBus) this.paymentEventBusProvider.get(), (LocaleManager) this.localeManagerProvider.get());
    }

    /**
     * Parameter order matches create() and newInstance(). Adding a dependency means updating all
     * three signatures and get() together, at the same position in each.
     */
    private StoreViewModel_Factory(Factory getStoreHomepageUseCaseProvider, Factory purchaseProductUseCaseProvider, Factory googlePlayPaymentUseCaseProvider, Factory paymentFlowUseCaseProvider, Factory tokenTransferUseCaseProvider, Factory orderTrackerRepositoryProvider, Factory payRepositoryProvider, Factory subscriptionRepositoryProvider, Factory userCenterProvider, Factory userRepositoryProvider, Factory loggerProvider, Factory i18nProvider, Factory paymentEventBusProvider, Factory localeManagerProvider) {
        // Each assignment stores the provider itself, not its value, so no dependency is resolved
        // until get() runs.
        this.getStoreHomepageUseCaseProvider = getStoreHomepageUseCaseProvider;
        this.purchaseProductUseCaseProvider = purchaseProductUseCaseProvider;
        this.googlePlayPaymentUseCaseProvider = googlePlayPaymentUseCaseProvider;
        this.paymentFlowUseCaseProvider = paymentFlowUseCaseProvider;
        this.tokenTransferUseCaseProvider = tokenTransferUseCaseProvider;
        this.orderTrackerRepositoryProvider = orderTrackerRepositoryProvider;
        this.payRepositoryProvider = payRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.userCenterProvider = userCenterProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.loggerProvider = loggerProvider;
        this.i18nProvider = i18nProvider;
        this.paymentEventBusProvider = paymentEventBusProvider;
        this.localeManagerProvider = localeManagerProvider;
    }

    /**
     * Forwards all fourteen providers to the private constructor in the same order. It does no
     * caching, so each call yields a new factory.
     */
    public static StoreViewModel_Factory create(Factory getStoreHomepageUseCaseProvider, Factory purchaseProductUseCaseProvider, Factory googlePlayPaymentUseCaseProvider, Factory paymentFlowUseCaseProvider, Factory tokenTransferUseCaseProvider, Factory orderTrackerRepositoryProvider, Factory payRepositoryProvider, Factory subscriptionRepositoryProvider, Factory userCenterProvider, Factory userRepositoryProvider, Factory loggerProvider, Factory i18nProvider, Factory paymentEventBusProvider, Factory localeManagerProvider) {
        return new StoreViewModel_Factory(getStoreHomepageUseCaseProvider, purchaseProductUseCaseProvider, googlePlayPaymentUseCaseProvider, paymentFlowUseCaseProvider, tokenTransferUseCaseProvider, orderTrackerRepositoryProvider, payRepositoryProvider, subscriptionRepositoryProvider, userCenterProvider, userRepositoryProvider, loggerProvider, i18nProvider, paymentEventBusProvider, localeManagerProvider);
    }

    /**
     * All fourteen parameter types differ, so a misordered argument in this constructor call fails
     * to compile instead of silently swapping two dependencies.
     */
    public static StoreViewModel newInstance(GetStoreHomepageUseCase getStoreHomepageUseCase, PurchaseProductUseCase purchaseProductUseCase, GooglePlayPaymentUseCase googlePlayPaymentUseCase, PaymentFlowUseCase paymentFlowUseCase, TokenTransferUseCase tokenTransferUseCase, OrderTrackerRepository orderTrackerRepository, PayRepository payRepository, SubscriptionRepository subscriptionRepository, UserCenter userCenter, UserRepository userRepository, Logger logger, I18nProvider i18nProvider, PaymentEventBus paymentEventBus, LocaleManager localeManager) {
        return new StoreViewModel(getStoreHomepageUseCase, purchaseProductUseCase, googlePlayPaymentUseCase, paymentFlowUseCase, tokenTransferUseCase, orderTrackerRepository, payRepository, subscriptionRepository, userCenter, userRepository, logger, i18nProvider, paymentEventBus, localeManager);
    }
}
