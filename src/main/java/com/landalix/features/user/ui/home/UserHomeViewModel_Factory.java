/*
 * Builds UserHomeViewModel instances for Dagger. The factory holds four dependency factories, and
 * each get() call resolves all of them, casts them and passes them to newInstance, which calls the
 * constructor. Callers reach the factory only through create, since the constructor is private.
 * The four arguments are matched by position, so their order must stay the same in every method.
 */
package com.landalix.features.user.ui.home;

import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.events.PaymentEventBus;
import com.landalix.features.shared.domain.services.UserCenter;
import com.landalix.features.user.domain.usecase.ManageUserSettingsUseCase;
import dagger.internal.Factory;

public final class UserHomeViewModel_Factory implements Factory {
  private final Factory userRepositoryProvider;

  private final Factory manageUserSettingsUseCaseProvider;

  private final Factory userCenterProvider;

  private final Factory paymentEventBusProvider;

  private UserHomeViewModel_Factory(Factory userRepositoryProvider,
      Factory manageUserSettingsUseCaseProvider,
      Factory userCenterProvider, Factory paymentEventBusProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.manageUserSettingsUseCaseProvider = manageUserSettingsUseCaseProvider;
    this.userCenterProvider = userCenterProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  @Override
  public UserHomeViewModel get() {
    // Each call resolves all four factories again, from the user repository first to the event bus
    // last; a factory that yields the wrong type throws ClassCastException here.
    return newInstance((UserRepository) userRepositoryProvider.get(), (ManageUserSettingsUseCase) manageUserSettingsUseCaseProvider.get(), (UserCenter) userCenterProvider.get(), (PaymentEventBus) paymentEventBusProvider.get());
  }

  public static UserHomeViewModel_Factory create(
      Factory userRepositoryProvider,
      Factory manageUserSettingsUseCaseProvider,
      Factory userCenterProvider, Factory paymentEventBusProvider) {
    return new UserHomeViewModel_Factory(userRepositoryProvider, manageUserSettingsUseCaseProvider, userCenterProvider, paymentEventBusProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved; get() uses this
   * same path.
   */
  public static UserHomeViewModel newInstance(UserRepository userRepository,
      ManageUserSettingsUseCase manageUserSettingsUseCase, UserCenter userCenter,
      PaymentEventBus paymentEventBus) {
    return new UserHomeViewModel(userRepository, manageUserSettingsUseCase, userCenter, paymentEventBus);
  }
}
