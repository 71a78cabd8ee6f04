package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.domain.repository.PayRepository;
import com.landalix.features.pay.domain.usecase.ConsumeCreditsUseCase;
import com.landalix.features.pay.domain.usecase.GooglePlayPaymentUseCase;
import com.landalix.features.pay.domain.usecase.TokenTransferUseCase;

import inject.Provider2;

/**
 * Nothing is cached. Each get() asks all six providers again and builds a new
 * PurchaseProductUseCaseImpl.
 */
public final class PurchaseProductUseCaseImpl_Factory implements Provider2 {
  private final Provider2 payRepositoryProvider;

  private final Provider2 googlePlayPaymentUseCaseProvider;

  private final Provider2 tokenTransferUseCaseProvider;

  private final Provider2 consumeCreditsUseCaseProvider;

  private final Provider2 loggerProvider;

  private final Provider2 i18nProvider;

  private PurchaseProductUseCaseImpl_Factory(Provider2 payRepositoryProvider,
      Provider2 googlePlayPaymentUseCaseProvider,
      Provider2 tokenTransferUseCaseProvider,
      Provider2 consumeCreditsUseCaseProvider,
      Provider2 loggerProvider, Provider2 i18nProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
    this.googlePlayPaymentUseCaseProvider = googlePlayPaymentUseCaseProvider;
    this.tokenTransferUseCaseProvider = tokenTransferUseCaseProvider;
    this.consumeCreditsUseCaseProvider = consumeCreditsUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public PurchaseProductUseCaseImpl get() {
    // The providers are called left to right, starting with the repository and ending with the
    // i18n provider. If any cast fails, this throws ClassCastException before the object is built.
    return newInstance((PayRepository) payRepositoryProvider.get(), (GooglePlayPaymentUseCase) googlePlayPaymentUseCaseProvider.get(), (TokenTransferUseCase) tokenTransferUseCaseProvider.get(), (ConsumeCreditsUseCase) consumeCreditsUseCaseProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get());
  }

  /**
   * All six parameters are Provider2, so reordering them compiles. A swap would then fail only at
   * get(), or not at all if two providers yield the same type.
   */
  public static PurchaseProductUseCaseImpl_Factory create(
      Provider2 payRepositoryProvider,
      Provider2 googlePlayPaymentUseCaseProvider,
      Provider2 tokenTransferUseCaseProvider,
      Provider2 consumeCreditsUseCaseProvider,
      Provider2 loggerProvider, Provider2 i18nProvider) {
    return new PurchaseProductUseCaseImpl_Factory(payRepositoryProvider, googlePlayPaymentUseCaseProvider, tokenTransferUseCaseProvider, consumeCreditsUseCaseProvider, loggerProvider, i18nProvider);
  }

  /**
   * This must take the same order as the constructor. The distinct parameter types make a mismatch
   * a compile error here.
   */
  public static PurchaseProductUseCaseImpl newInstance(PayRepository payRepository,
      GooglePlayPaymentUseCase googlePlayPaymentUseCase, TokenTransferUseCase tokenTransferUseCase,
      ConsumeCreditsUseCase consumeCreditsUseCase, Logger logger, I18nProvider i18nProvider) {
    return new PurchaseProductUseCaseImpl(payRepository, googlePlayPaymentUseCase, tokenTransferUseCase, consumeCreditsUseCase, logger, i18nProvider);
  }
}
