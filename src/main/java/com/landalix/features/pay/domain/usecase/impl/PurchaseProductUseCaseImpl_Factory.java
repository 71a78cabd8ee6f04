/*
 * Assembles PurchaseProductUseCaseImpl from six providers: a PayRepository, three use-case
 * interfaces, a Logger and an I18nProvider. create stores the providers, and each get() pulls one
 * value from every provider, casts it to the matching constructor type and hands all six to
 * newInstance. Because nothing is cached, every get() builds a new use case; whether its
 * collaborators are shared depends on the providers passed to create.
 */
package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.domain.repository.PayRepository;
import com.landalix.features.pay.domain.usecase.ConsumeCreditsUseCase;
import com.landalix.features.pay.domain.usecase.GooglePlayPaymentUseCase;
import com.landalix.features.pay.domain.usecase.TokenTransferUseCase;

import dagger.internal.Factory;

public final class PurchaseProductUseCaseImpl_Factory implements Factory {
  private final Factory payRepositoryProvider;

  private final Factory googlePlayPaymentUseCaseProvider;

  private final Factory tokenTransferUseCaseProvider;

  private final Factory consumeCreditsUseCaseProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  /**
   * Private, so create is the only way to build the factory; the providers are kept as given, with
   * no null checks.
   */
  private PurchaseProductUseCaseImpl_Factory(Factory payRepositoryProvider,
      Factory googlePlayPaymentUseCaseProvider,
      Factory tokenTransferUseCaseProvider,
      Factory consumeCreditsUseCaseProvider,
      Factory loggerProvider, Factory i18nProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
    this.googlePlayPaymentUseCaseProvider = googlePlayPaymentUseCaseProvider;
    this.tokenTransferUseCaseProvider = tokenTransferUseCaseProvider;
    this.consumeCreditsUseCaseProvider = consumeCreditsUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public PurchaseProductUseCaseImpl get() {
    // Arguments are evaluated left to right, so the repository provider is asked first and the
    // i18n provider last; the first provider that throws or fails its cast stops the call, and
    // later providers are never asked.
    return newInstance((PayRepository) payRepositoryProvider.get(), (GooglePlayPaymentUseCase) googlePlayPaymentUseCaseProvider.get(), (TokenTransferUseCase) tokenTransferUseCaseProvider.get(), (ConsumeCreditsUseCase) consumeCreditsUseCaseProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get());
  }

  /**
   * All six parameters are Factory, so reordering them compiles. A swap would then fail only at
   * get(), or not at all if two providers yield the same type.
   */
  public static PurchaseProductUseCaseImpl_Factory create(
      Factory payRepositoryProvider,
      Factory googlePlayPaymentUseCaseProvider,
      Factory tokenTransferUseCaseProvider,
      Factory consumeCreditsUseCaseProvider,
      Factory loggerProvider, Factory i18nProvider) {
    return new PurchaseProductUseCaseImpl_Factory(payRepositoryProvider, googlePlayPaymentUseCaseProvider, tokenTransferUseCaseProvider, consumeCreditsUseCaseProvider, loggerProvider, i18nProvider);
  }

  /**
   * Typed counterpart of create: a wrong argument order here is a compile error.
   */
  public static PurchaseProductUseCaseImpl newInstance(PayRepository payRepository,
      GooglePlayPaymentUseCase googlePlayPaymentUseCase, TokenTransferUseCase tokenTransferUseCase,
      ConsumeCreditsUseCase consumeCreditsUseCase, Logger logger, I18nProvider i18nProvider) {
    return new PurchaseProductUseCaseImpl(payRepository, googlePlayPaymentUseCase, tokenTransferUseCase, consumeCreditsUseCase, logger, i18nProvider);
  }
}
