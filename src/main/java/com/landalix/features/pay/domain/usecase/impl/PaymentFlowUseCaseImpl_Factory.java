/*
 * Supplies PaymentFlowUseCaseImpl from a PayRepository provider and an I18nProvider provider;
 * get() reads both per call and builds a fresh use case via newInstance.
 */
package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.pay.domain.repository.PayRepository;

import dagger.internal.Factory;

public final class PaymentFlowUseCaseImpl_Factory implements Factory {
  private final Factory payRepositoryProvider;

  private final Factory i18nProvider;

  private PaymentFlowUseCaseImpl_Factory(Factory payRepositoryProvider,
      Factory i18nProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public PaymentFlowUseCaseImpl get() {
    // Each value is cast to its constructor parameter type; a provider yielding the wrong type
    // throws ClassCastException before construction, and a throwing repository provider keeps the
    // i18n provider from being called.
    return newInstance((PayRepository) payRepositoryProvider.get(), (I18nProvider) i18nProvider.get());
  }

  /**
   * Both parameters are Factory, so swapped arguments compile and fail only at get().
   */
  public static PaymentFlowUseCaseImpl_Factory create(
      Factory payRepositoryProvider, Factory i18nProvider) {
    return new PaymentFlowUseCaseImpl_Factory(payRepositoryProvider, i18nProvider);
  }

  public static PaymentFlowUseCaseImpl newInstance(PayRepository payRepository,
      I18nProvider i18nProvider) {
    return new PaymentFlowUseCaseImpl(payRepository, i18nProvider);
  }
}
