/*
 * Supplies GetStoreHomepageUseCaseImpl from a single PayRepository provider: create wraps the
 * provider, and every get() pulls a repository and passes it to newInstance for a new use case.
 */
package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.features.pay.domain.repository.PayRepository;

import dagger.internal.Factory;

public final class GetStoreHomepageUseCaseImpl_Factory implements Factory {
  private final Factory payRepositoryProvider;

  private GetStoreHomepageUseCaseImpl_Factory(Factory payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public GetStoreHomepageUseCaseImpl get() {
    return newInstance((PayRepository) payRepositoryProvider.get());
  }

  public static GetStoreHomepageUseCaseImpl_Factory create(
      Factory payRepositoryProvider) {
    return new GetStoreHomepageUseCaseImpl_Factory(payRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a PayRepository, skipping the provider.
   */
  public static GetStoreHomepageUseCaseImpl newInstance(PayRepository payRepository) {
    return new GetStoreHomepageUseCaseImpl(payRepository);
  }
}
