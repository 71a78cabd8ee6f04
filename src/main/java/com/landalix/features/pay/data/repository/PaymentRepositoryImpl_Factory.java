/*
 * Supplies PaymentRepositoryImpl objects from four providers: the pay API, the PayMapper, a wallet
 * address provider and an I18nProvider. create captures them in fields. Each get resolves all four
 * and passes them to newInstance, which calls the repository constructor in the same order.
 */
package com.landalix.features.pay.data.repository;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.pay.data.mapper.PayMapper;
import com.landalix.features.pay.data.remote.api.PayApi;
import com.landalix.features.pay.domain.repository.WalletAddressProvider;

import dagger.internal.Factory;

public final class PaymentRepositoryImpl_Factory implements Factory {
  private final Factory payApiProvider;

  private final Factory payMapperProvider;

  /**
   * Holds a Factory whose get yields a WalletAddressProvider; the field name drops the usual
   * Provider suffix, but it is not the WalletAddressProvider itself.
   */
  private final Factory walletAddressProvider;

  private final Factory i18nProvider;

  @Override
  public PaymentRepositoryImpl get() {
    return newInstance((PayApi) payApiProvider.get(), (PayMapper) payMapperProvider.get(), (WalletAddressProvider) walletAddressProvider.get(), (I18nProvider) i18nProvider.get());
  }

  private PaymentRepositoryImpl_Factory(Factory payApiProvider,
      Factory payMapperProvider, Factory walletAddressProvider,
      Factory i18nProvider) {
    this.payApiProvider = payApiProvider;
    this.payMapperProvider = payMapperProvider;
    this.walletAddressProvider = walletAddressProvider;
    this.i18nProvider = i18nProvider;
  }

  public static PaymentRepositoryImpl_Factory create(Factory payApiProvider,
      Factory payMapperProvider, Factory walletAddressProvider,
      Factory i18nProvider) {
    return new PaymentRepositoryImpl_Factory(payApiProvider, payMapperProvider, walletAddressProvider, i18nProvider);
  }

  /**
   * Takes already built dependencies and bypasses the providers; the I18nProvider arrives here as
   * i18n.
   */
  public static PaymentRepositoryImpl newInstance(PayApi payApi, PayMapper mapper,
      WalletAddressProvider walletAddressProvider, I18nProvider i18n) {
    return new PaymentRepositoryImpl(payApi, mapper, walletAddressProvider, i18n);
  }
}
