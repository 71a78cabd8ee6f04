package com.landalix.features.user.ui.myagents;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.shared.domain.services.UserCenter;
import com.landalix.features.user.domain.repository.MyAgentsRepository;

public final class MyAgentsViewModel_Factory implements g4.c_2 {
  private final g4.c_2 myAgentsRepositoryProvider;

  private final g4.c_2 userCenterProvider;

  private final g4.c_2 loggerProvider;

  private MyAgentsViewModel_Factory(g4.c_2 myAgentsRepositoryProvider,
      g4.c_2 userCenterProvider, g4.c_2 loggerProvider) {
    this.myAgentsRepositoryProvider = myAgentsRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Every call fetches all three dependencies again and builds a separate view model. A provider
   * that yields the wrong type fails at this cast.
   */
  @Override
  public MyAgentsViewModel get() {
    return newInstance((MyAgentsRepository) myAgentsRepositoryProvider.get(), (UserCenter) userCenterProvider.get(), (Logger) loggerProvider.get());
  }

  public static MyAgentsViewModel_Factory create(
      g4.c_2 myAgentsRepositoryProvider,
      g4.c_2 userCenterProvider, g4.c_2 loggerProvider) {
    return new MyAgentsViewModel_Factory(myAgentsRepositoryProvider, userCenterProvider, loggerProvider);
  }

  /**
   * Argument order must match the MyAgentsViewModel constructor. create() only wraps the providers
   * and builds nothing.
   */
  public static MyAgentsViewModel newInstance(MyAgentsRepository myAgentsRepository,
      UserCenter userCenter, Logger logger) {
    return new MyAgentsViewModel(myAgentsRepository, userCenter, logger);
  }
}
