/*
 * Builds CurrencyDetailViewModel instances for Dagger. The factory holds eleven dependency
 * factories, and each get() call asks every one of them for a value, casts it to the constructor's
 * parameter type and passes the eleven values to newInstance, which calls the constructor. Callers
 * reach the factory only through create, because the constructor is private. The eleven arguments
 * are matched by position alone, so their order must stay the same in create, the constructor, get
 * and newInstance.
 */
package com.landalix.features.pay.ui.currency;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.domain.repository.PayRepository;
import com.landalix.features.pay.domain.usecase.GetStoreHomepageUseCase;
import com.landalix.features.pay.domain.usecase.GooglePlayPaymentUseCase;
import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase;
import com.landalix.features.pay.domain.usecase.PurchaseProductUseCase;
import com.landalix.features.pay.domain.usecase.TokenTransferUseCase;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.events.PaymentEventBus;
import com.landalix.features.shared.domain.services.UserCenter;
import dagger.internal.Factory;

public final class CurrencyDetailViewModel_Factory implements Factory {
  /**
   * Factories are kept unresolved, so no dependency is built until get() runs; each get() call
   * resolves them again, so whether repeated calls share instances depends on how each supplied
   * factory scopes its value.
   */
  private final Factory getStoreHomepageUseCaseProvider;

  private final Factory purchaseProductUseCaseProvider;

  private final Factory googlePlayPaymentUseCaseProvider;

  private final Factory paymentFlowUseCaseProvider;

  private final Factory tokenTransferUseCaseProvider;

  private final Factory payRepositoryProvider;

  private final Factory userCenterProvider;

  private final Factory userRepositoryProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  private final Factory paymentEventBusProvider;

  private CurrencyDetailViewModel_Factory(
      Factory getStoreHomepageUseCaseProvider,
      Factory purchaseProductUseCaseProvider,
      Factory googlePlayPaymentUseCaseProvider,
      Factory paymentFlowUseCaseProvider,
      Factory tokenTransferUseCaseProvider,
      Factory payRepositoryProvider, Factory userCenterProvider,
      Factory userRepositoryProvider, Factory loggerProvider,
      Factory i18nProvider, Factory paymentEventBusProvider) {
    this.getStoreHomepageUseCaseProvider = getStoreHomepageUseCaseProvider;
    this.purchaseProductUseCaseProvider = purchaseProductUseCaseProvider;
    this.googlePlayPaymentUseCaseProvider = googlePlayPaymentUseCaseProvider;
    this.paymentFlowUseCaseProvider = paymentFlowUseCaseProvider;
    this.tokenTransferUseCaseProvider = tokenTransferUseCaseProvider;
    this.payRepositoryProvider = payRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  @Override
  public CurrencyDetailViewModel get() {
    // The fields are raw Factory types, so these casts are checked only at run time: a factory
    // that yields the wrong type throws ClassCastException here, before any view model exists.
    // Arguments are evaluated left to right, so the homepage use case factory is called first and
    // the event bus factory last.
    return newInstance((GetStoreHomepageUseCase) getStoreHomepageUseCaseProvider.get(), (PurchaseProductUseCase) purchaseProductUseCaseProvider.get(), (GooglePlayPaymentUseCase) googlePlayPaymentUseCaseProvider.get(), (PaymentFlowUseCase) paymentFlowUseCaseProvider.get(), (TokenTransferUseCase) tokenTransferUseCaseProvider.get(), (PayRepository) payRepositoryProvider.get(), (UserCenter) userCenterProvider.get(), (UserRepository) userRepositoryProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get(), (PaymentEventBus) paymentEventBusProvider.get());
  }

  /**
   * This is the only way to build the factory, since the constructor is private; it does no null
   * checks, so a null factory fails later, on the first get() call, with a NullPointerException.
   */
  public static CurrencyDetailViewModel_Factory create(
      Factory getStoreHomepageUseCaseProvider,
      Factory purchaseProductUseCaseProvider,
      Factory googlePlayPaymentUseCaseProvider,
      Factory paymentFlowUseCaseProvider,
      Factory tokenTransferUseCaseProvider,
      Factory payRepositoryProvider, Factory userCenterProvider,
      Factory userRepositoryProvider, Factory loggerProvider,
      Factory i18nProvider, Factory paymentEventBusProvider) {
    return new CurrencyDetailViewModel_Factory(getStoreHomepageUseCaseProvider, purchaseProductUseCaseProvider, googlePlayPaymentUseCaseProvider, paymentFlowUseCaseProvider, tokenTransferUseCaseProvider, payRepositoryProvider, userCenterProvider, userRepositoryProvider, loggerProvider, i18nProvider, paymentEventBusProvider);
  }

  /**
   * Lets a caller that already holds the resolved dependencies build the view model directly,
   * without factories; get() also goes through here, so both paths share one constructor call.
   */
  public static CurrencyDetailViewModel newInstance(
      GetStoreHomepageUseCase getStoreHomepageUseCase,
      PurchaseProductUseCase purchaseProductUseCase,
      GooglePlayPaymentUseCase googlePlayPaymentUseCase, PaymentFlowUseCase paymentFlowUseCase,
      TokenTransferUseCase tokenTransferUseCase, PayRepository payRepository,
      UserCenter userCenter, UserRepository userRepository, Logger logger, I18nProvider i18nProvider,
      PaymentEventBus paymentEventBus) {
    return new CurrencyDetailViewModel(getStoreHomepageUseCase, purchaseProductUseCase, googlePlayPaymentUseCase, paymentFlowUseCase, tokenTransferUseCase, payRepository, userCenter, userRepository, logger, i18nProvider, paymentEventBus);
  }
}
