/*
 * Builds AccountTabViewModel instances for Dagger from four providers: a user repository, a
 * settings use case, a user center and a payment event bus. create stores the providers, and each
 * get call asks every provider for a value and hands the four to newInstance, which calls the view
 * model constructor. Nothing is cached here, so whether two view models share a dependency depends
 * only on what the providers return.
 */
package com.landalix.features.user.ui.account;

import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.events.PaymentEventBus;
import com.landalix.features.shared.domain.services.UserCenter;
import com.landalix.features.user.domain.usecase.ManageUserSettingsUseCase;

import dagger.internal.Factory;

public final class AccountTabViewModel_Factory implements Factory {
  private final Factory userRepositoryProvider;

  private final Factory manageUserSettingsUseCaseProvider;

  private final Factory userCenterProvider;

  private final Factory paymentEventBusProvider;

  /**
   * Private, so instances come only from create.
   */
  private AccountTabViewModel_Factory(Factory userRepositoryProvider,
      Factory manageUserSettingsUseCaseProvider,
      Factory userCenterProvider,
      Factory paymentEventBusProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.manageUserSettingsUseCaseProvider = manageUserSettingsUseCaseProvider;
    this.userCenterProvider = userCenterProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  @Override
  public AccountTabViewModel get() {
    // Each cast assumes its provider yields the matching dependency type; a mismatch surfaces as a
    // ClassCastException here on get, not when create is called.
    return newInstance((UserRepository) userRepositoryProvider.get(), (ManageUserSettingsUseCase) manageUserSettingsUseCaseProvider.get(), (UserCenter) userCenterProvider.get(), (PaymentEventBus) paymentEventBusProvider.get());
  }

  public static AccountTabViewModel_Factory create(
      Factory userRepositoryProvider,
      Factory manageUserSettingsUseCaseProvider,
      Factory userCenterProvider,
      Factory paymentEventBusProvider) {
    return new AccountTabViewModel_Factory(userRepositoryProvider, manageUserSettingsUseCaseProvider, userCenterProvider, paymentEventBusProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, without going through any
   * provider.
   */
  public static AccountTabViewModel newInstance(UserRepository userRepository,
      ManageUserSettingsUseCase manageUserSettingsUseCase, UserCenter userCenter,
      PaymentEventBus paymentEventBus) {
    return new AccountTabViewModel(userRepository, manageUserSettingsUseCase, userCenter, paymentEventBus);
  }
}
