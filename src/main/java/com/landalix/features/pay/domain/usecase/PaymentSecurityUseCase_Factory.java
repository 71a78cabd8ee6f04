/*
 * Supplies PaymentSecurityUseCase instances from a Context provider and an I18nProvider provider;
 * get() pulls both, casts them and constructs a new use case through newInstance on every call.
 */
package com.landalix.features.pay.domain.usecase;

import android.content.Context;

import com.landalix.core.common.api.i18n.I18nProvider;

import dagger.internal.Factory;

public final class PaymentSecurityUseCase_Factory implements Factory {
  private final Factory contextProvider;

  private final Factory i18nProvider;

  private PaymentSecurityUseCase_Factory(Factory contextProvider,
      Factory i18nProvider) {
    this.contextProvider = contextProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public PaymentSecurityUseCase get() {
    // The Context is fetched first; if its provider throws or yields a non-Context, the i18n
    // provider is never asked.
    return newInstance((Context) contextProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static PaymentSecurityUseCase_Factory create(Factory contextProvider,
      Factory i18nProvider) {
    return new PaymentSecurityUseCase_Factory(contextProvider, i18nProvider);
  }

  public static PaymentSecurityUseCase newInstance(Context context, I18nProvider i18nProvider) {
    return new PaymentSecurityUseCase(context, i18nProvider);
  }
}
