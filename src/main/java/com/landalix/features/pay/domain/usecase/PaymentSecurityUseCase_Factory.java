package com.landalix.features.pay.domain.usecase;

import android.content.Context;

import com.landalix.core.common.api.i18n.I18nProvider;

import inject.Provider2;

/**
 * Nothing is cached, so each get() returns a fresh PaymentSecurityUseCase.
 */
public final class PaymentSecurityUseCase_Factory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 i18nProvider;

  private PaymentSecurityUseCase_Factory(Provider2 contextProvider,
      Provider2 i18nProvider) {
    this.contextProvider = contextProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public PaymentSecurityUseCase get() {
    // A provider of the wrong type throws ClassCastException here.
    return newInstance((Context) contextProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static PaymentSecurityUseCase_Factory create(Provider2 contextProvider,
      Provider2 i18nProvider) {
    return new PaymentSecurityUseCase_Factory(contextProvider, i18nProvider);
  }

  public static PaymentSecurityUseCase newInstance(Context context, I18nProvider i18nProvider) {
    return new PaymentSecurityUseCase(context, i18nProvider);
  }
}
