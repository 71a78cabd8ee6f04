/*
 * Dagger builds GetUserHomeUseCase through this factory: create stores one factory for
 * UserRepository and one for UserCenter, and get pulls a value from each and passes both to
 * newInstance.
 */
package com.landalix.features.user.domain.usecase;

import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

public final class GetUserHomeUseCase_Factory implements Factory<GetUserHomeUseCase> {
  private final Factory<UserRepository> userRepositoryProvider;

  private final Factory<UserCenter> userCenterProvider;

  private GetUserHomeUseCase_Factory(Factory<UserRepository> userRepositoryProvider,
      Factory<UserCenter> userCenterProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public GetUserHomeUseCase get() {
    // Java evaluates arguments left to right, so the repository factory is queried before the
    // user-center factory on every call, and each call constructs a new use case.
    return newInstance(userRepositoryProvider.get(), userCenterProvider.get());
  }

  public static GetUserHomeUseCase_Factory create(
      Factory<UserRepository> userRepositoryProvider, Factory<UserCenter> userCenterProvider) {
    return new GetUserHomeUseCase_Factory(userRepositoryProvider, userCenterProvider);
  }

  public static GetUserHomeUseCase newInstance(UserRepository userRepository,
      UserCenter userCenter) {
    return new GetUserHomeUseCase(userRepository, userCenter);
  }
}
