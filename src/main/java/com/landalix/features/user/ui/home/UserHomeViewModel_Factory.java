package com.landalix.features.user.ui.home;

import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.events.PaymentEventBus;
import com.landalix.features.shared.domain.services.UserCenter;
import com.landalix.features.user.domain.usecase.ManageUserSettingsUseCase;

/**
 * Builds UserHomeViewModel from four dependency sources, resolved again on every get(); no
 * instance is cached.
 */
public final class UserHomeViewModel_Factory implements g4.c_2 {
  private final g4.c_2 userRepositoryProvider;

  private final g4.c_2 manageUserSettingsUseCaseProvider;

  private final g4.c_2 userCenterProvider;

  private final g4.c_2 paymentEventBusProvider;

  /**
   * All four sources share one static type, so the order here, in create() and in newInstance must
   * stay aligned. A swap compiles and fails only at the casts in get().
   */
  private UserHomeViewModel_Factory(g4.c_2 userRepositoryProvider,
      g4.c_2 manageUserSettingsUseCaseProvider,
      g4.c_2 userCenterProvider, g4.c_2 paymentEventBusProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.manageUserSettingsUseCaseProvider = manageUserSettingsUseCaseProvider;
    this.userCenterProvider = userCenterProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  @Override
  public UserHomeViewModel get() {
    return newInstance((UserRepository) userRepositoryProvider.get(), (ManageUserSettingsUseCase) manageUserSettingsUseCaseProvider.get(), (UserCenter) userCenterProvider.get(), (PaymentEventBus) paymentEventBusProvider.get());
  }

  public static UserHomeViewModel_Factory create(
      g4.c_2 userRepositoryProvider,
      g4.c_2 manageUserSettingsUseCaseProvider,
      g4.c_2 userCenterProvider, g4.c_2 paymentEventBusProvider) {
    return new UserHomeViewModel_Factory(userRepositoryProvider, manageUserSettingsUseCaseProvider, userCenterProvider, paymentEventBusProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, bypassing the sources.
   */
  public static UserHomeViewModel newInstance(UserRepository userRepository,
      ManageUserSettingsUseCase manageUserSettingsUseCase, UserCenter userCenter,
      PaymentEventBus paymentEventBus) {
    return new UserHomeViewModel(userRepository, manageUserSettingsUseCase, userCenter, paymentEventBus);
  }
}
