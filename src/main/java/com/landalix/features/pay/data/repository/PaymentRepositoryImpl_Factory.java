package com.landalix.features.pay.data.repository;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.pay.data.mapper.PayMapper;
import com.landalix.features.pay.data.remote.api.PayApi;
import com.landalix.features.pay.domain.repository.WalletAddressProvider;

import g4.c_2;

public final class PaymentRepositoryImpl_Factory implements c_2 {
  private final c_2 payApiProvider;

  private final c_2 payMapperProvider;

  /**
   * Yields a WalletAddressProvider instance; the field is named after the type, not the
   * dependency-provider suffix.
   */
  private final c_2 walletAddressProvider;

  private final c_2 i18nProvider;

  @Override
  public PaymentRepositoryImpl get() {
    // New repository per call; values are cast in constructor order, so a provider of the wrong
    // type fails here.
    return newInstance((PayApi) payApiProvider.get(), (PayMapper) payMapperProvider.get(), (WalletAddressProvider) walletAddressProvider.get(), (I18nProvider) i18nProvider.get());
  }

  private PaymentRepositoryImpl_Factory(c_2 payApiProvider,
      c_2 payMapperProvider, c_2 walletAddressProvider,
      c_2 i18nProvider) {
    this.payApiProvider = payApiProvider;
    this.payMapperProvider = payMapperProvider;
    this.walletAddressProvider = walletAddressProvider;
    this.i18nProvider = i18nProvider;
  }

  /**
   * Untyped parameters: swapping the payApi and payMapper providers compiles and fails only at
   * get().
   */
  public static PaymentRepositoryImpl_Factory create(c_2 payApiProvider,
      c_2 payMapperProvider, c_2 walletAddressProvider,
      c_2 i18nProvider) {
    return new PaymentRepositoryImpl_Factory(payApiProvider, payMapperProvider, walletAddressProvider, i18nProvider);
  }

  public static PaymentRepositoryImpl newInstance(PayApi payApi, PayMapper mapper,
      WalletAddressProvider walletAddressProvider, I18nProvider i18n) {
    return new PaymentRepositoryImpl(payApi, mapper, walletAddressProvider, i18n);
  }
}
