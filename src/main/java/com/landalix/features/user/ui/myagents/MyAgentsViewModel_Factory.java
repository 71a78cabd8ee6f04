/*
 * Builds MyAgentsViewModel instances for Dagger from three providers. get() pulls a repository, a
 * user center and a logger, casts each to its type and passes them to newInstance, which calls the
 * constructor. The constructor is private, so create is the only way to obtain a factory.
 */
package com.landalix.features.user.ui.myagents;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.shared.domain.services.UserCenter;
import com.landalix.features.user.domain.repository.MyAgentsRepository;
import dagger.internal.Factory;

public final class MyAgentsViewModel_Factory implements Factory {
  private final Factory myAgentsRepositoryProvider;

  private final Factory userCenterProvider;

  private final Factory loggerProvider;

  private MyAgentsViewModel_Factory(Factory myAgentsRepositoryProvider,
      Factory userCenterProvider, Factory loggerProvider) {
    this.myAgentsRepositoryProvider = myAgentsRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MyAgentsViewModel get() {
    // Each call asks every provider again and builds a new view model; this class caches no
    // instance. A provider that yields the wrong type throws ClassCastException at its cast.
    return newInstance((MyAgentsRepository) myAgentsRepositoryProvider.get(), (UserCenter) userCenterProvider.get(), (Logger) loggerProvider.get());
  }

  public static MyAgentsViewModel_Factory create(
      Factory myAgentsRepositoryProvider,
      Factory userCenterProvider, Factory loggerProvider) {
    return new MyAgentsViewModel_Factory(myAgentsRepositoryProvider, userCenterProvider, loggerProvider);
  }

  public static MyAgentsViewModel newInstance(MyAgentsRepository myAgentsRepository,
      UserCenter userCenter, Logger logger) {
    return new MyAgentsViewModel(myAgentsRepository, userCenter, logger);
  }
}
